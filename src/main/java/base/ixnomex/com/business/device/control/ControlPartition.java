/*
 * Holds one partition as listed for an agency: id, number, name, counts and its systems.
 * getReadString renders it as the number in brackets followed by the name; for example, number
 * "01" and name "Hall" give "(01)Hall". ControlMakeFgm also builds instances with only partitionId
 * set, leaving the other fields null or zero.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

class ControlPartition implements StringUtil.StringReader {
    private long partitionId;
    private String partitionNo;
    private String partitionName;
    private int filterable;
    private int total;
    private int operationalTotal;
    private List<ControlSystem> systemList;

    public long getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public String getPartitionNo() {
        return partitionNo;
    }

    public void setPartitionNo(String partitionNo) {
        this.partitionNo = partitionNo;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public int getFilterable() {
        return filterable;
    }

    public void setFilterable(int filterable) {
        this.filterable = filterable;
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

    public List<ControlSystem> getSystemList() {
        return systemList;
    }

    public void setSystemList(List<ControlSystem> systemList) {
        this.systemList = systemList;
    }

    @Override
    public String getReadString() {
        // String.format prints a null number or name as the text "null", so an instance holding
        // only an id reads "(null)null".
        return String.format("(%s)%s", partitionNo, partitionName);
    }
}
