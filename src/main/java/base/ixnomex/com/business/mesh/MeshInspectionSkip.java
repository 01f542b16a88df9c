package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 关门/未检查记录 (grid/submitInspectionSkip)
 */
public class MeshInspectionSkip extends BaseModel {

    private String abnormalDesc;//未检查原因
    private String companion;//陪同人员
    private String desc;//说明
    private List<Photo> photos;

    public String getAbnormalDesc() {
        return abnormalDesc;
    }

    public String getCompanion() {
        return companion;
    }

    public String getDesc() {
        return desc;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
