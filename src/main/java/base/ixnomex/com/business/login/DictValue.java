/*
 * Holds dictionary ids that other code reads through getters, each starting at a fixed default;
 * the class has no setters and never changes the values itself.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.model.base.BaseModel;

public class DictValue extends BaseModel {

    private long deviceDictValue = 999;
    /**
     * Alert and warning both default to 229.
     */
    private long alertDictValue = 229;
    private long warningDictValue = 229;
    private long faultDictValue = 234;
    private long deviceIconDictValue = 666;


    private long checkPointTypeDictValue = 111;
    private long inspectAbnormalTypeDictValue = 1230;

    /**
     * 控制主机型号字典
     * **/
    private long fireHostModelDictValue = 120;
    private long fireElectricalModelDictValue = 122;


    public long getDeviceDictValue() {
        return deviceDictValue;
    }

    public long getAlertDictValue() {
        return alertDictValue;
    }

    public long getWarningDictValue() {
        return warningDictValue;
    }

    public long getFaultDictValue() {
        return faultDictValue;
    }

    public long getDeviceIconDictValue() {
        return deviceIconDictValue;
    }

    public long getCheckPointTypeDictValue() {
        return checkPointTypeDictValue;
    }

    public long getInspectAbnormalTypeDictValue() {
        return inspectAbnormalTypeDictValue;
    }

    public long getFireHostModelDictValue() {
        return fireHostModelDictValue;
    }

    public long getFireElectricalModelDictValue() {
        return fireElectricalModelDictValue;
    }
}
