package base.ixnomex.com.business.device.control;

import java.util.List;

/**
 * 单位的控制分区，各分区下为控制系统及其通道
 */
public class ControlAgencyPartition {

    private List<ControlPartition> unitChannelList;

    public List<ControlPartition> getUnitChannelList() {
        return unitChannelList;
    }
}
