package base.ixnomex.com.business.device.control;

import java.util.List;

/**
 * 控制设备的一路通道（按钮）。channelType 1 按钮，2 开关（按 statusList 切换），其它为标题
 */
public class CmdChannel {

    private long channelId;
    private long unitId;
    private String channelName;
    private int channelType;
    private int channelStatus;//当前状态
    private int fastStatus;//一键执行时发送的状态
    private String icon;
    private int showIcon;//1 显示图标
    private List<CmdStatus> statusList;

    public long getChannelId() {
        return channelId;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(int channelStatus) {
        this.channelStatus = channelStatus;
    }

    public int getFastStatus() {
        return fastStatus;
    }

    public String getIcon() {
        return icon;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public List<CmdStatus> getStatusList() {
        return statusList;
    }
}
