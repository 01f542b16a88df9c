package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.cusviews.FormItemView;

import java.util.List;

/**
 * A maintenance test of a facility, with the record forms to fill in for it.
 */
public class RepairTest {

    private long maintainId;

    private String maintainName;

    private String maintainDesc;

    private List<FormItemView.FormItem> formList;

    public long getMaintainId() {
        return maintainId;
    }

    public void setMaintainId(long maintainId) {
        this.maintainId = maintainId;
    }

    public String getMaintainName() {
        return maintainName;
    }

    public void setMaintainName(String maintainName) {
        this.maintainName = maintainName;
    }

    public String getMaintainDesc() {
        return maintainDesc;
    }

    public void setMaintainDesc(String maintainDesc) {
        this.maintainDesc = maintainDesc;
    }

    public List<FormItemView.FormItem> getFormList() {
        return formList;
    }

    public void setFormList(List<FormItemView.FormItem> formList) {
        this.formList = formList;
    }
}
