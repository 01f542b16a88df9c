/*
 * Interface for a date bar that holds a start date and an end date as strings, with setters,
 * getters, a reset option and a listener meant to receive the bar and both dates.
 */
package base.ixnomex.com.common.cusviews;

/**
 * 日期条抽象
 */

public interface IDateBar {
    /**
     * 监听日期变化
     */
    void setOnDateChangeListener(OnDateChangeListener listener);

    /**
     * 在日期上按下的功能是否可重置
     * @param resetable 是否可重置
     */
    void setResetable(boolean resetable);

    void setEndDate(String endDate);

    void setStartDate(String startDate);

    String getStartDate();

    String getEndDate();

    interface OnDateChangeListener {
        void onDateChanged(IDateBar dateBar, String startDate, String endDate);
    }
}
