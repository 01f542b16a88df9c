/*
 * One chart point: start and end stamps and dates, plus a count.
 */
package base.ixnomex.com.business.chart;

public class LineCount {
    public String per;
    public long startStamp;
    public long endStamp;
    public String startDate;
    public String endDate;
    public float count;
}
