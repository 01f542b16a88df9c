package base.ixnomex.com.common.model.base;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A photo of a record: its id, address and kind (type). It reads as its address, as StringUtil's
 * lists of photos expect.
 */
public class Photo extends BaseModel implements StringUtil.StringReader {
    private long photoId;
    private String url;
    private int type;

    public Photo() {
    }

    public Photo(String url) {
        this.url = url;
    }

    public Photo(long photoId, String url) {
        this.photoId = photoId;
        this.url = url;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getReadString() {
        return url;
    }
}
