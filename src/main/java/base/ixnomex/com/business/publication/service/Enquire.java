/*
 * Holds one business record for the query screens as plain fields with getters and setters, and
 * checks nothing. EnquirePresenter and ListEnquirePresenter name it as the result type of their
 * API responses. EnquireAdapter reads it to choose each row's layout and fill it. Timestamps and
 * the payment amount are kept as text, so nothing here parses or formats them.
 */
package base.ixnomex.com.business.publication.service;

/**
 * 描    述：业务查询
 */

public class Enquire {

    /**
     * EnquireAdapter sends this value as the "INTENT_KEY_SERVICE_ID" extra to ReceiveAty when a
     * row whose isDeliver is nonzero is tapped.
     */
    private long serviceId;//业务id
    private String projectNo;//申报号
    private String projectAgencyName;//项目名称
    private String buildAgencyName;//建设单位
    /**
     * EnquireAdapter chooses the layout from this value: 1509 or 1510 gives row type 1, and any
     * other value, including the default 0, gives row type 0.
     */
    private int businessType;//业务类型
    private String businessTypeName;//业务名称
    /**
     * Shown in the type column only for 1509 and 1510 rows; other rows show businessTypeName there
     * instead.
     */
    private String businessTypeSubclass;//业务类型
    /**
     * Both row layouts show this text unchanged in their first date field.
     */
    private String manageStamp;//预申报时间
    /**
     * Only type 0 rows show this date, as their second date.
     */
    private String businessStamp;//正申报日期
    private String status;//状态
    /**
     * Only rows of type 1509 or 1510 show this text.
     */
    private String manageResult;//预申报意见
    /**
     * Read as a flag. Any nonzero value shows the "yes" string and lets a tap open ReceiveAty,
     * while 0 shows "no" and a tap does nothing.
     */
    private int isDeliver;//可领取
    /**
     * In type 0 rows this is the first name in the undertaker field.
     */
    private String receiveUserName;//领取人员
    /**
     * Added after receiveUserName with "、" only when it is neither null nor empty. For example,
     * "A" and "B" display as "A、B", while "A" and "" display as "A".
     */
    private String receiveUserName2;
    private String deliverFileName;//文件名
    private String deliverNo;//编号
    private String stamp;//领取日期
    private String address;//地址
    private String payment;//缴费金额
    private String receiver;//收件人

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getProjectAgencyName() {
        return projectAgencyName;
    }

    public void setProjectAgencyName(String projectAgencyName) {
        this.projectAgencyName = projectAgencyName;
    }

    public String getBuildAgencyName() {
        return buildAgencyName;
    }

    public void setBuildAgencyName(String buildAgencyName) {
        this.buildAgencyName = buildAgencyName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getBusinessTypeSubclass() {
        return businessTypeSubclass;
    }

    public void setBusinessTypeSubclass(String businessTypeSubclass) {
        this.businessTypeSubclass = businessTypeSubclass;
    }

    public String getManageStamp() {
        return manageStamp;
    }

    public void setManageStamp(String manageStamp) {
        this.manageStamp = manageStamp;
    }

    public String getBusinessStamp() {
        return businessStamp;
    }

    public void setBusinessStamp(String businessStamp) {
        this.businessStamp = businessStamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getManageResult() {
        return manageResult;
    }

    public void setManageResult(String manageResult) {
        this.manageResult = manageResult;
    }

    public int getIsDeliver() {
        return isDeliver;
    }

    public void setIsDeliver(int isDeliver) {
        this.isDeliver = isDeliver;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserName2() {
        return receiveUserName2;
    }

    public void setReceiveUserName2(String receiveUserName2) {
        this.receiveUserName2 = receiveUserName2;
    }

    public String getDeliverFileName() {
        return deliverFileName;
    }

    public void setDeliverFileName(String deliverFileName) {
        this.deliverFileName = deliverFileName;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
