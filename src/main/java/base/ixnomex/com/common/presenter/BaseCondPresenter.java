/*
 * Keeps the list filter conditions: a start and end date string, flags for whether date filtering
 * and reset are offered, and a search keyword. setDateType computes both dates from today for a
 * day, week, month or year range, while the setters let callers set them directly.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.utils.DateFmtUtil;

import java.util.Calendar;

/** BaseCondPresenter :
 * 添加时间限制选择  同时是否搜索选项
 */
public abstract class BaseCondPresenter extends BasePresenter {

    /** 按天 **/
    public static final int DATE_TYPE_DAY = 1;
    /** 按周 **/
    public static final int DATE_TYPE_WEEK = 2;
    /** 按月 **/
    public static final int DATE_TYPE_MONTH = 3;
    /** 按年 **/
    public static final int DATE_TYPE_YEAR = 4;

    /**
     * These are formatted by DateFmtUtil.formatSim when they come from setDateType. They stay null
     * until a date type or a value is set.
     */
    protected String startDate;
    protected String endDate;

    /** 是否启用时间限制 **/
    private boolean enableDateFilter = false;
    /** 是否启用重置 **/
    private boolean enableDateReset = false;
    /** 搜索关键字 **/
    protected String searchKey;


    protected BaseCondPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    public void setDateType(int dateType){
        setDateType(dateType,0,0);
    }

    public void setDateType(int dateType,int startBefore){
        setDateType(dateType,startBefore,0);
    }

    /**
     * endBefore shifts the end date by that many days from today, and the start is then derived
     * from the same shifted calendar. A startBefore of 0 snaps the start to the first day of the
     * year, month or week; any other value is added in units of that type. For example, month type
     * with startBefore -3 gives a start three months before the end, on the same day of the month.
     */
    public void setDateType(int dateType,int startBefore,int endBefore){
        Calendar startCal = Calendar.getInstance();
        if (endBefore!=0){
            startCal.add(Calendar.DAY_OF_YEAR,endBefore);
        }
        endDate = DateFmtUtil.formatSim(startCal.getTime());
        switch (dateType){
            case DATE_TYPE_YEAR:
                if (startBefore==0) {
                    startCal.set(Calendar.DAY_OF_YEAR, 1);
                }else{
                    startCal.add(Calendar.YEAR,startBefore);
                }
                break;
            case DATE_TYPE_MONTH:
                if (startBefore==0) {
                    startCal.set(Calendar.DAY_OF_MONTH, 1);
                }else{
                    startCal.add(Calendar.MONTH,startBefore);
                }
                break;
            case DATE_TYPE_WEEK:
                if (startBefore==0) {
                    // Snaps to the locale's first day of the week containing the shifted date.
                    startCal.set(Calendar.DAY_OF_WEEK, startCal.getFirstDayOfWeek());
                }else{
                    startCal.add(Calendar.WEEK_OF_YEAR,startBefore);
                }
                break;
            // Day type, and any unknown type, only add startBefore days, so a startBefore of 0
            // makes the start date equal the end date.
            case DATE_TYPE_DAY:
            default:
                startCal.add(Calendar.DAY_OF_YEAR,startBefore);
                break;
        }
        startDate = DateFmtUtil.formatSim(startCal.getTime());
    }

    /**
     * Sets both flags at once; each one-argument setter changes only its own flag.
     */
    public void setEnableDateFilter(boolean enableDateFilter,boolean enableDateReset) {
        this.enableDateFilter = enableDateFilter;
        this.enableDateReset = enableDateReset;
    }

    public void setEnableDateFilter(boolean enableDateFilter) {
        this.enableDateFilter = enableDateFilter;
    }

    public void setEnableDateReset(boolean enableDateReset) {
        this.enableDateReset = enableDateReset;
    }

    public boolean enableDateFilter() {
        return enableDateFilter;
    }

    public boolean enableDateReset() {
        return enableDateReset;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
