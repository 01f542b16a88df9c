/*
 * Agency task counts with two percentages derived from agencyCount.
 */
package base.ixnomex.com.business.inspect.major.model;

/**
 *
 * 辖区情况
 */
public class CitySituation {
    public String agencyName;
    public int agencyUnitCount; //单位数
    public int agencyCount; //监管单位数
    public int agencyTaskCount; //已派发任务数
    public int agencyBindCount; //关联报警数
    public int agencyUnfinishCount; //签收未完成数
    public int agencyFinishCount; //签收完成数


    /**
     * Both methods divide in float. For example, 3 finished out of 12 gives 25.0. When agencyCount
     * is 0 the result is Infinity, or NaN if the numerator is also 0.
     */
    public float getFinishRate(){
        return 100f * agencyFinishCount / agencyCount;
    }

    public float getStartTaskRate(){
        return 100f * agencyTaskCount / agencyCount;
    }
}
