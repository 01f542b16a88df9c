/*
 * Plain data holder for today's alarm statistics: totals, handled and unhandled counts for each of
 * the three alarm kinds, plus a to-do count, a device online rate and a device count string, each
 * exposed through a getter and setter.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * Every field starts at Java's default of zero or null until a setter is called.
 */
public class AlarmsCount extends BaseModel{
    /**
     * Setters store values as given; nothing here checks that the handled and unhandled counts add
     * up to these totals.
     */
    private int alert;//已待处理警情
    private int warning;//已待处理警告
    private int fault;//已待处理故障

    private int fixAlert;//处理警情
    private int fixWarning;//处理警告
    private int fixFault;//处理故障

    private int unFixAlert;//未处理警情
    private int unFixWarning;//未处理警告
    private int unFixFault;//未处理故障

    private int todoCount;//今日待办事项
    /**
     * Stored exactly as passed in; this class applies no range or scale to it.
     */
    private float onLineRate;//设备在线率
    /**
     * Kept as text; this class never parses it.
     */
    private String deviceCountStr;

    public int getAlert() {
        return alert;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getFault() {
        return fault;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public int getFixAlert() {
        return fixAlert;
    }

    public void setFixAlert(int fixAlert) {
        this.fixAlert = fixAlert;
    }

    public int getFixWarning() {
        return fixWarning;
    }

    public void setFixWarning(int fixWarning) {
        this.fixWarning = fixWarning;
    }

    public int getFixFault() {
        return fixFault;
    }

    public void setFixFault(int fixFault) {
        this.fixFault = fixFault;
    }

    public int getUnFixAlert() {
        return unFixAlert;
    }

    public void setUnFixAlert(int unFixAlert) {
        this.unFixAlert = unFixAlert;
    }

    public int getUnFixWarning() {
        return unFixWarning;
    }

    public void setUnFixWarning(int unFixWarning) {
        this.unFixWarning = unFixWarning;
    }

    public int getUnFixFault() {
        return unFixFault;
    }

    public void setUnFixFault(int unFixFault) {
        this.unFixFault = unFixFault;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }

    public String getDeviceCountStr() {
        return deviceCountStr;
    }

    public void setDeviceCountStr(String deviceCountStr) {
        this.deviceCountStr = deviceCountStr;
    }

    public float getOnLineRate() {
        return onLineRate;
    }

    public void setOnLineRate(float onLineRate) {
        this.onLineRate = onLineRate;
    }
}
