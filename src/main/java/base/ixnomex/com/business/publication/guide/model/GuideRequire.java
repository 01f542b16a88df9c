/*
 * Wraps the application requirement text, which is null until set and which ElementRequire
 * displays.
 */
package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class GuideRequire extends BaseModel {
    //申请条件描述
    private String requirementDesc;

    public String getRequirementDesc() {
        return requirementDesc;
    }

    public void setRequirementDesc(String requirementDesc) {
        this.requirementDesc = requirementDesc;
    }
}
