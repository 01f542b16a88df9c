/*
 * Describes one inspection action button, adding to Ident a vital flag, whether a hazard must be
 * added, and the minimum number of photos to submit. It only stores values; any checks on them are
 * left to callers.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.Ident;

/**
 * 巡检动作
 */
public class WorkButton extends Ident {

    private int vital;
    /**
     * New instances start at 1, not 0, unless a setter changes it.
     */
    private int addition = 1;   //是否需要添加隐患
    private int minPhotoCount;  //最少提交图片数量，为0不需提交

    public int getVital() {
        return vital;
    }

    public void setVital(int vital) {
        this.vital = vital;
    }

    public int getAddition() {
        return addition;
    }

    public void setAddition(int addition) {
        this.addition = addition;
    }

    public int getMinPhotoCount() {
        return minPhotoCount;
    }

    public void setMinPhotoCount(int minPhotoCount) {
        this.minPhotoCount = minPhotoCount;
    }
}
