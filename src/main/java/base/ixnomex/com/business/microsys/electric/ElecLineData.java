/*
 * Carries the unit labels for leakage current, voltage, current and temperature, together with the
 * list of ElecLineValue rows they apply to, with no logic of its own.
 */
package base.ixnomex.com.business.microsys.electric;

import java.util.List;

public class ElecLineData {
    private String leakageUnits; //剩余电流单位
    private String voltageUnits; //电压单位
    private String currentUnits; //电流单位
    private String temperatureUnits; //温度单位

    /**
     * This stays null until setList is called, and setList and getList pass the same list
     * reference through without copying.
     */
    private List<ElecLineValue> list;

    public String getLeakageUnits() {
        return leakageUnits;
    }

    public void setLeakageUnits(String leakageUnits) {
        this.leakageUnits = leakageUnits;
    }

    public String getVoltageUnits() {
        return voltageUnits;
    }

    public void setVoltageUnits(String voltageUnits) {
        this.voltageUnits = voltageUnits;
    }

    public String getCurrentUnits() {
        return currentUnits;
    }

    public void setCurrentUnits(String currentUnits) {
        this.currentUnits = currentUnits;
    }

    public String getTemperatureUnits() {
        return temperatureUnits;
    }

    public void setTemperatureUnits(String temperatureUnits) {
        this.temperatureUnits = temperatureUnits;
    }

    public List<ElecLineValue> getList() {
        return list;
    }

    public void setList(List<ElecLineValue> list) {
        this.list = list;
    }
}
