/*
 * Plain holder that groups command channels under one button type, with its numeric type, display
 * name and channel list. There is no logic or validation.
 */
package base.ixnomex.com.business.device.control;

import java.util.List;

public class CmdChannelWrapper {
    private int buttonType;
    private String buttonTypeName;
    /**
     * May be null until setButtons is called.
     */
    private List<CmdChannel> buttons;

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getButtonTypeName() {
        return buttonTypeName;
    }

    public void setButtonTypeName(String buttonTypeName) {
        this.buttonTypeName = buttonTypeName;
    }

    public List<CmdChannel> getButtons() {
        return buttons;
    }

    public void setButtons(List<CmdChannel> buttons) {
        this.buttons = buttons;
    }
}
