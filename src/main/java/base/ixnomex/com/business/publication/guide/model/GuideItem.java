package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * One guide of the guide list; Guide adds its sections.
 */
public class GuideItem extends BaseModel {
    private long guideId;
    private String guideName;
    private String source;
    private String stamp;

    public long getGuideId() {
        return guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public String getSource() {
        return source;
    }

    public String getStamp() {
        return stamp;
    }
}
