package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

/**
 * 任务处理环节：一个环节的说明、处理意见和照片
 */
public class ManageStep extends BaseModel implements StringUtil.StringReader {

    private String readString;//环节说明
    private String manageOpinions;//处理意见
    private List<Photo> photos;

    /**
     * The step line shown in the task detail and in the step list dialog.
     */
    @Override
    public String getReadString() {
        return readString;
    }

    public String getManageOpinions() {
        return manageOpinions;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
