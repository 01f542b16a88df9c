/*
 * Data model for one entry in the command history list. It holds when the command ran, the
 * operator, the channel and remarks, the button type name, an optional icon, and the mobile number
 * and auth time shown in the authorization dialog. compareKey returns historyId, so BaseModel
 * identifies entries by that id alone.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.model.base.BaseModel;

class CmdHistory extends BaseModel {

    /**
     * The only value compareKey uses. Two entries with the same id count as the same entry even if
     * other fields differ.
     */
    private long historyId;
    private String updateStamp;
    private long agencyId;
    /**
     * CmdHistoryAdapter hides the auth link when this is empty and shows it together with authTime
     * in the auth dialog.
     */
    private String mobile;
    private String authTime;
    private String userName;
    private String channelName;
    private String controlRemarks;
    private String buttonTypeName;
    private String icon;
    /**
     * In CmdHistoryAdapter, only the value 1 shows the icon loaded from icon. Any other value
     * makes the image invisible.
     */
    private int showIcon;

    /**
     * Entries are keyed by history id, not by timestamp or channel.
     */
    @Override
    protected long compareKey() {
        return historyId;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public String getUpdateStamp() {
        return updateStamp;
    }

    public void setUpdateStamp(String updateStamp) {
        this.updateStamp = updateStamp;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getControlRemarks() {
        return controlRemarks;
    }

    public void setControlRemarks(String controlRemarks) {
        this.controlRemarks = controlRemarks;
    }

    public String getButtonTypeName() {
        return buttonTypeName;
    }

    public void setButtonTypeName(String buttonTypeName) {
        this.buttonTypeName = buttonTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(int showIcon) {
        this.showIcon = showIcon;
    }
}
