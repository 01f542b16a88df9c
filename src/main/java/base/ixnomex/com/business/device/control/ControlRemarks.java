package base.ixnomex.com.business.device.control;

/**
 * 绑定到单位的一个控制设备及其备注；保存时整个列表作为 JSON 发回
 */
public class ControlRemarks {

    private long unitId;//发回时标明是哪个设备的备注
    private String unitTypeName;
    private String userCode;
    private String position;
    private String remarks;

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getPosition() {
        return position;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
