/*
 * Carries the basic information of a service guide as plain fields, each with a getter and a
 * setter, with no validation or conversion. Text items such as names, departments, time limits,
 * locations and contact methods are Strings that default to null. Most items whose comments ask
 * whether something is offered, such as online payment, self review, local service, proxy
 * handling, nearby handling, credit punishment, intermediaries and the review fee, are ints that
 * default to 0.
 */
package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * Because the flags are primitives, an item never set and one set to 0 both read 0; the shown code
 * gives no meaning to any other value.
 */
public class GuideInfo extends BaseModel {
    // 服务名称
    private String serviceName;
    // 服务序号
    private String serviceNo;
    // 服务类别
    private String serviceType;
    // 信息来源，原部门
    private String departmentSource;
    // 办理部门
    private String department;
    // 服务对象
    private String serviceObject;
    // 办理项类型
    private String serviceItemType;
    // 法定办结限制时限
    private String timeLimit;
    // 承诺办结时限
    private String timePromise;
    // 许可内容，描述业务的许可事项
    private String permission;
    // 办理地点
    private String businessWindows;
    // 办理时间
    private String processingTime;
    /**
     * Has no comment of its own; like the other text fields it is returned exactly as set and is
     * null until set.
     */
    private String onlineService;
    /**
     * Also a String that defaults to null, set and read only through its pair of accessors below.
     */
    private String onSite;
    //办理流程及环节
    private String serviceStep;
    //已开通的办理方式
    private String serviceForm;
    // 异地协同办理
    private String cooperration;
    //是否开展网上收费
    private int onlinePay;
    //是否开展网上自助审批
    private int autoReview;
    //是否支持本地化
    private int localService;
    //是否支持代办
    private int substitute;
    //是否支持就近办理
    private int proximity;
    //是否实行信用记录和失信惩戒机制
    private int creditPunishment;
    //是否有第三方中介机构提供服务
    private int intermediary;
    //年检情况
    private String annualReview;
    //审批材料是否共享
    private String materialSharing;
    //审批结果是否共享
    private String resultSharing;
    //是否实施中标费
    private int reviewPay;
    //中标费标准
    private String reviewPayStandard;
    //中标费描述
    private String reviewPayDesc;

    // 服务信息是否公开
    private String serviceDisclosure;
    // 服务查询方式
    private String serviceQuery;
    // 服务咨询方式
    private String serviceConsult;
    // 服务投诉方式
    private String complaint;
    // 诉讼方式
    private String litigation;

    /**
     * Getters return the stored field directly; setters overwrite it with no null check, so null
     * can replace an earlier value.
     */
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getDepartmentSource() {
        return departmentSource;
    }

    public void setDepartmentSource(String departmentSource) {
        this.departmentSource = departmentSource;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(String serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public String getServiceObject() {
        return serviceObject;
    }

    public void setServiceObject(String serviceObject) {
        this.serviceObject = serviceObject;
    }

    /**
     * Time limits are kept as text, so no unit or number is parsed here, and any arithmetic on
     * them needs the string parsed first.
     */
    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTimePromise() {
        return timePromise;
    }

    public void setTimePromise(String timePromise) {
        this.timePromise = timePromise;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getBusinessWindows() {
        return businessWindows;
    }

    public void setBusinessWindows(String businessWindows) {
        this.businessWindows = businessWindows;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    public String getOnlineService() {
        return onlineService;
    }

    public void setOnlineService(String onlineService) {
        this.onlineService = onlineService;
    }

    public String getOnSite() {
        return onSite;
    }

    public void setOnSite(String onSite) {
        this.onSite = onSite;
    }

    public String getServiceStep() {
        return serviceStep;
    }

    public void setServiceStep(String serviceStep) {
        this.serviceStep = serviceStep;
    }

    public String getServiceForm() {
        return serviceForm;
    }

    public void setServiceForm(String serviceForm) {
        this.serviceForm = serviceForm;
    }

    public String getCooperration() {
        return cooperration;
    }

    public void setCooperration(String cooperration) {
        this.cooperration = cooperration;
    }

    /**
     * Returns the raw int; the setter accepts any value, including negatives, without checking a
     * range.
     */
    public int getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
    }

    public int getAutoReview() {
        return autoReview;
    }

    public void setAutoReview(int autoReview) {
        this.autoReview = autoReview;
    }

    public int getLocalService() {
        return localService;
    }

    public void setLocalService(int localService) {
        this.localService = localService;
    }

    public int getSubstitute() {
        return substitute;
    }

    public void setSubstitute(int substitute) {
        this.substitute = substitute;
    }

    public int getProximity() {
        return proximity;
    }

    public void setProximity(int proximity) {
        this.proximity = proximity;
    }

    public int getCreditPunishment() {
        return creditPunishment;
    }

    public void setCreditPunishment(int creditPunishment) {
        this.creditPunishment = creditPunishment;
    }

    public int getIntermediary() {
        return intermediary;
    }

    public void setIntermediary(int intermediary) {
        this.intermediary = intermediary;
    }

    public String getAnnualReview() {
        return annualReview;
    }

    public void setAnnualReview(String annualReview) {
        this.annualReview = annualReview;
    }

    /**
     * Unlike the int flags, the two sharing answers are Strings, so they can be null and must be
     * read as text rather than as numbers.
     */
    public String getMaterialSharing() {
        return materialSharing;
    }

    public void setMaterialSharing(String materialSharing) {
        this.materialSharing = materialSharing;
    }

    public String getResultSharing() {
        return resultSharing;
    }

    public void setResultSharing(String resultSharing) {
        this.resultSharing = resultSharing;
    }

    /**
     * The review fee item is an int flag, while its standard and description are separate Strings,
     * so a nonzero flag does not ensure the text fields are set.
     */
    public int getReviewPay() {
        return reviewPay;
    }

    public void setReviewPay(int reviewPay) {
        this.reviewPay = reviewPay;
    }

    public String getReviewPayStandard() {
        return reviewPayStandard;
    }

    public void setReviewPayStandard(String reviewPayStandard) {
        this.reviewPayStandard = reviewPayStandard;
    }

    public String getReviewPayDesc() {
        return reviewPayDesc;
    }

    public void setReviewPayDesc(String reviewPayDesc) {
        this.reviewPayDesc = reviewPayDesc;
    }

    /**
     * The five disclosure, query, consultation, complaint and litigation fields below are
     * independent Strings defaulting to null, with nothing tying one to another.
     */
    public String getServiceDisclosure() {
        return serviceDisclosure;
    }

    public void setServiceDisclosure(String serviceDisclosure) {
        this.serviceDisclosure = serviceDisclosure;
    }

    public String getServiceQuery() {
        return serviceQuery;
    }

    public void setServiceQuery(String serviceQuery) {
        this.serviceQuery = serviceQuery;
    }

    public String getServiceConsult() {
        return serviceConsult;
    }

    public void setServiceConsult(String serviceConsult) {
        this.serviceConsult = serviceConsult;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getLitigation() {
        return litigation;
    }

    public void setLitigation(String litigation) {
        this.litigation = litigation;
    }

}
