package base.ixnomex.com.business.device.control;

import java.util.List;

/**
 * 单位绑定的视频设备、现场照片和各控制设备的备注
 */
public class BindInfo {

    private String videoUserCode;
    private String videoUrl;
    private String photoUrl;
    private List<ControlRemarks> unitList;

    public String getVideoUserCode() {
        return videoUserCode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<ControlRemarks> getUnitList() {
        return unitList;
    }
}
