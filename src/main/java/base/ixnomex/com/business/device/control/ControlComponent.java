package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * 控制命令所用的部件类型，在选择列表中显示其名称
 */
public class ControlComponent implements StringUtil.StringReader {

    private long componentTypeId;
    private String componentTypeName;
    private String icon;

    public long getComponentTypeId() {
        return componentTypeId;
    }

    public void setComponentTypeId(long componentTypeId) {
        this.componentTypeId = componentTypeId;
    }

    public String getComponentTypeName() {
        return componentTypeName;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String getReadString() {
        return componentTypeName;
    }
}
