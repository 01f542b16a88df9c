package base.ixnomex.com.business.device.cmd;

/**
 * 一个可设置的命令参数：name 为显示名，value 为发送和读取阈值时用的键
 */
public class CmdParams {

    private String name;
    private String value;
    private String units;
    private CmdRange range;//取值范围，可为空

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnits() {
        return units;
    }

    public CmdRange getRange() {
        return range;
    }
}
