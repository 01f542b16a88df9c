/*
 * Describes one required application material: its name, whether an original or a copy is needed,
 * the submission requirement, the charging standard, and attached files. The four text fields
 * start as empty strings and the attachment list starts as null. A material built without
 * attachments therefore returns null from getAtts, not an empty list.
 */
package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * 
 * 申请材料
 * 
 */
public class GuideMaterial extends BaseModel {
    // 材料名称
    private String materialName = "";
    // 原件/复印件
    private String materialSource = "";
    // 提交材料要求
    private String materialRequirement = "";
    // 收取标准
    private String materialDesc = "";
    //附件
    private List<Attachment> atts;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSource() {
        return materialSource;
    }

    public void setMaterialSource(String materialSource) {
        this.materialSource = materialSource;
    }

    public String getMaterialRequirement() {
        return materialRequirement;
    }

    public void setMaterialRequirement(String materialRequirement) {
        this.materialRequirement = materialRequirement;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it affect this
     * material.
     */
    public List<Attachment> getAtts() {
        return atts;
    }

    public void setAtts(List<Attachment> atts) {
        this.atts = atts;
    }
}
