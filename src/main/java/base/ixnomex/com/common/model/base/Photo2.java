package base.ixnomex.com.common.model.base;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A photo of a repair step; StringUtil.toStringList reads it as its address.
 */
public class Photo2 extends BaseModel implements StringUtil.StringReader {
    private long photoId;
    private String url;

    @Override
    public String getReadString() {
        return url;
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
}
