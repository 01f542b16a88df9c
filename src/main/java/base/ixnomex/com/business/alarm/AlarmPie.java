package base.ixnomex.com.business.alarm;

/**
 * 当前警情饼图的一块：某类设备的警情数，total 为全部警情数
 */
public class AlarmPie {

    private String unitTypeName;
    private int count;
    private int total;
    private int argb;//块的颜色

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public int getArgb() {
        return argb;
    }
}
