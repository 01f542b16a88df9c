/*
 * Public fields for one duty holder's contact details and agency statistics, with the rates kept
 * as text and the average score as a float.
 */
package base.ixnomex.com.business.inspect.major.model;

// 勤务
public class CityDuty {
    public String userName;
    public String mobile;
    public String agencyName;
    public int agencyOnlineCount;
    public int agencyOfflineCount;
    public float agencyMonitorAvgScore; //平均得分
    public String taskFinishedPer;
    public String alarmEventManagePer;
    public int agencySuperviseMeetCount;
    public int agencySuperviseAlertCount;
    public String agencyStartTaskPer; //接收任务率
}
