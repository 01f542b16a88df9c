/*
 * Plain data holder for a device label: a display name, the text DeviceLabelFgm puts on its
 * reverse button and confirm dialog, a type number used there as the record search type, and the
 * ControlCmdInfo.ControlGate list handed to ControlMakeFgm.
 */
package base.ixnomex.com.business.device.control;

import java.util.List;

public class DeviceLabel {
    private String labelName;
    private String reverseName;
    private int labelType;
    private List<ControlCmdInfo.ControlGate> labelCmd;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getReverseName() {
        return reverseName;
    }

    public void setReverseName(String reverseName) {
        this.reverseName = reverseName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public List<ControlCmdInfo.ControlGate> getLabelCmd() {
        return labelCmd;
    }

    public void setLabelCmd(List<ControlCmdInfo.ControlGate> labelCmd) {
        this.labelCmd = labelCmd;
    }
}
