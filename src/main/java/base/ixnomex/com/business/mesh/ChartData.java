/*
 * A chart entry holding a name, a count, a total, a percentage, an ARGB color and a leaf flag;
 * when no percentage has been set, it derives one from count and total.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;

public class ChartData extends BaseModel{

    private int id;
    private String name;
    private int count;
    private int total;
    private float percent;
    private int argb;

    private int isLeaf;//=1时为最底层

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getPercent() {
        // An unset percent of 0 falls back to count over total, truncated to whole percent and
        // returned as a fraction: count 1 and total 3 give 100/3 = 33, then 0.33. A zero total or
        // count returns 0 before any division happens.
        if(percent == 0){
            if(total == 0 || count == 0){
                return 0;
            }else{
                return (((((count *100)/total) /100f)));
            }
        }

        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getArgb() {
        return argb;
    }

    public void setArgb(int argb) {
        this.argb = argb;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public boolean isLeaf() {
        return isLeaf == 1;
    }

    @Override
    public String toString() {
        // Fields that are null or 0 are left out of the string, so an empty entry prints as just
        // the brackets.
        return "ChartData ["
                + (name != null ? "name=" + name + ", " : "")
                + (count != 0 ? "count=" + count + ", " : "")
                + (total != 0 ? "total=" + total + ", " : "")
                + (argb != 0 ? "argb=" + argb  : "")
                + "]";
    }
}
