/*
 * Describes one fee item of a guide: its name, a pay indicator, a processing time and two
 * description texts. The text fields start empty and pay starts at 0. The setters store any value
 * given, including null text, without checks.
 */
package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 办理收费
 * 
 */
public class GuidePaticular extends BaseModel {
    // 费用名称
    private String paticularName = "";
    // 是否收费
    private int pay;
    // 办理时间
    private String takeTime = "";
    // 收费描述
    private String paticularDesc = "";
    // 收费标准
    private String payDesc = "";

    public String getPaticularName() {
        return paticularName;
    }

    public void setPaticularName(String paticularName) {
        this.paticularName = paticularName;
    }

    public int getPay() {
        return pay;
    }

    /**
     * No range check is made, so any int is kept exactly as given.
     */
    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getPaticularDesc() {
        return paticularDesc;
    }

    public void setPaticularDesc(String paticularDesc) {
        this.paticularDesc = paticularDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }
}
