/*
 * One set of chart series with units, holding up to four lists of points.
 */
package base.ixnomex.com.business.chart;

import java.util.List;

public class LineData {
    public String name;
    public String units;
    public List<LineCount> list1;
    public List<LineCount> list2;
    public List<LineCount> list3;
    public List<LineCount> list4;
}
