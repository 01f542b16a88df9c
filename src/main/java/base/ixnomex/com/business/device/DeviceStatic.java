package base.ixnomex.com.business.device;

/**
 * 某类设备的数量统计
 */
public class DeviceStatic {

    private int deviceType;
    private String deviceTypeName;
    private String type;//类型代码，可为空
    private String count;
    private String unitIcon;

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getUnitIcon() {
        return unitIcon;
    }
}
