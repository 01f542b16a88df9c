package base.ixnomex.com.business.device.cmd;

/**
 * 待发送的一个参数：参数键 + 新值
 */
public class CmdSendFmt {

    private String name;
    private Float value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }
}
