/*
 * Per-region alarm and patrol item tallies kept in public fields with no accessors. Callers read
 * and write them directly, and nothing enforces that the category counts add up to the totals.
 */
package base.ixnomex.com.business.inspect.major.model;

public class AnalyseRegion {
    public String name;
    public int count;//单位数

    public int alarmEventManageAlertCount; //报警处理数(误报)
    public int alarmEventManagefalseCount; //报警处理数(虚报)
    public int alarmEventManagefaultCount; //报警处理数(故障)
    public int alarmEventManageCount;
    public int alarmEventManageTestCount; //报警处理数(测试)

    public int alarmInnerDealCount; //报警内部解决数
    public int alarmOuterDealCount;//报警外部解决数

    public int itemCorrectCount;

    public int itemInnerDealCount; //巡查项内部处理
    public int itemOuterDealCount;//巡查项外部处理

}
