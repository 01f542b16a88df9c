/*
 * Holds one hazard reported against a work order: the inspection group, inspection type and item
 * it belongs to, its display name, the order it came from and whether it is a repeat report. The
 * class only stores values through getters and setters and checks none of them, so the 0 and 1
 * meanings of repeat are kept by whoever sets it, not by this code. TaskPoint carries a list of
 * these as the hazards reported for a point.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class InspectDanger extends BaseModel {
    private long ruleId;        //巡检分组号
    private int typeId;         //巡检项目Id
    private int staItemId;      //巡检类型Id
    private long itemId;     //隐患Id
    private String staItemName; //隐患项目
    private long taskId;        //工单Id
    /**
     * An int rather than a boolean, so any value can be stored; a field never set reads as 0.
     */
    private int repeat;         //同一个项目上报也是  0:非重复上报，1:重复上报。重复上报场景：同一工单，相同巡检事项，相同临时隐患事项，上报了多次。

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStaItemId() {
        return staItemId;
    }

    public void setStaItemId(int staItemId) {
        this.staItemId = staItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getStaItemName() {
        return staItemName;
    }

    public void setStaItemName(String staItemName) {
        this.staItemName = staItemName;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
