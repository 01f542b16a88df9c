package base.ixnomex.com.business.device;

import java.util.List;

/**
 * 设备一路模拟量在一段时间内的数据曲线
 */
public class DeviceData {

    private String title;
    private String analogValueUnits;
    private float avg;
    private float max;
    private float min;
    private List<DeviceDataPoint> countList;

    public String getTitle() {
        return title;
    }

    public String getAnalogValueUnits() {
        return analogValueUnits;
    }

    public float getAvg() {
        return avg;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public List<DeviceDataPoint> getCountList() {
        return countList;
    }

    /**
     * 曲线上的一点：时间 + 数值
     */
    public static class DeviceDataPoint {
        private String time;
        private float count;

        public String getTime() {
            return time;
        }

        public float getCount() {
            return count;
        }
    }
}
