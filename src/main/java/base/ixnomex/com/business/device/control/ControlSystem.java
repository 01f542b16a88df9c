/*
 * Holds one control system of a partition: its id, name, counts and command channels.
 * ControlSendFgm reads it to build dialogs and titles, and writes status into its channels.
 */
package base.ixnomex.com.business.device.control;

import java.util.List;

class ControlSystem {
    private int systemId;
    private String systemName;
    private int total;
    /**
     * ControlSendFgm offers a system command only when this value is above zero, while total only
     * appears in the channel page title.
     */
    private int operationalTotal;
    private List<CmdChannel> channelList;

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOperationalTotal() {
        return operationalTotal;
    }

    public void setOperationalTotal(int operationalTotal) {
        this.operationalTotal = operationalTotal;
    }

    public List<CmdChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<CmdChannel> channelList) {
        this.channelList = channelList;
    }
}
