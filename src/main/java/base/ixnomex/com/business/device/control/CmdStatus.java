package base.ixnomex.com.business.device.control;

/**
 * 开关通道的一个可选状态
 */
public class CmdStatus {

    private int status;
    private String statusName;

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
