/*
 * Describes one device type's attributes: ids, type name, unit names, flags, and the extension
 * codes that decide which extra fields a device screen shows. It is a plain bean with one derived
 * check, hasProperty, and extendInfo and extendUnits are paired by index.
 */
package base.ixnomex.com.business.device.attr;

public class DeviceProperty {

    public final static int ACTIVE_TYPE_MUTE        = 1;   //消音
    public final static int ACTIVE_TYPE_CONTROL     = 2;   //控制

    private int pid;                    //属性id
    private int unitTypeId;             //设备类型id
    private String unitTypeName;        //设备类型名称
    private int property;               //设备性质
    private boolean threshold;          //设备是否有阈值
    private String units;               //单位名称
    private String[] extendUnits;       //附加单位，例如设备类型扩展属性为[3,4]，对应此数组索引0、1的单位名称
    private int classify;               //手机端是否显示在列表
    private int activeConnected;        //选中为点击查看联网
    /**
     * Codes read by ExtendDevAttr.parserProperty: 1 adds a validation code field, 2 a vendor
     * field, 3 and 4 threshold max and min, and 5 to 7 length, width and height. A code's index
     * here selects its unit in extendUnits.
     */
    private int[] extendInfo;           //扩展属性数组
    private boolean certificate;        //选择设备下方显示上传证件

    /**
     * True when the property id is positive or the type has a threshold. For example, pid 0 with
     * threshold true gives true, while pid 0 with no threshold gives false.
     */
    public boolean hasProperty() {
        return pid > 0 || threshold;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUnitTypeId() {
        return unitTypeId;
    }

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public boolean isThreshold() {
        return threshold;
    }

    public void setThreshold(boolean threshold) {
        this.threshold = threshold;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getActiveConnected() {
        return activeConnected;
    }

    public void setActiveConnected(int activeConnected) {
        this.activeConnected = activeConnected;
    }

    public int[] getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(int[] extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String[] getExtendUnits() {
        return extendUnits;
    }

    public void setExtendUnits(String[] extendUnits) {
        this.extendUnits = extendUnits;
    }

    public boolean isCertificate() {
        return certificate;
    }

    public void setCertificate(boolean certificate) {
        this.certificate = certificate;
    }
}
