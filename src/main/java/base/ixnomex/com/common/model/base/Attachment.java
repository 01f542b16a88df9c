/*
 * Holds an attachment's id, display name and url as a serializable model, and exposes the name as
 * its read string through StringUtil's reader interface.
 */
package base.ixnomex.com.common.model.base;

import base.ixnomex.com.common.utils.StringUtil;

/** Attachment :
 * 参数依赖Model
 */
public class Attachment extends BaseModel implements StringUtil.StringReader {

    private long attId; //附件id
    private String attName; //附件名称
    private String url;

    /**
     * Returns the name, not the url, so anything that reads this as a string shows the attachment
     * name, or null if no name is set.
     */
    @Override
    public String getReadString() {
        return attName;
    }

    public long getAttId() {
        return attId;
    }

    public void setAttId(long attId) {
        this.attId = attId;
    }

    public String getAttName() {
        return attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }




}
