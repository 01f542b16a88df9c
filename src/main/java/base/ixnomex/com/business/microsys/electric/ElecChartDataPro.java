/*
 * Holds one chart series, with its name, unit and list of points, plus the overall lowest and
 * highest values across those points. setDataMap stores the points and at once recomputes both
 * bounds through calMinMaxValue.
 */
package base.ixnomex.com.business.microsys.electric;

import base.ixnomex.com.business.utils.ChartUtil;

import java.util.List;

/**
 * @Description 图表数据及其最大最小值
 */
public class ElecChartDataPro {

    private String mapName;
    private String unit;
    private float maxValue;
    private float minValue;
    private List<ChartUtil.ChartMap> dataMap;

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public List<ChartUtil.ChartMap> getDataMap() {
        return dataMap;
    }

    public void setDataMap(List<ChartUtil.ChartMap> dataMap) {
        this.dataMap = dataMap;
        // The bounds are refreshed on every set; calling setMaxValue or setMinValue afterwards
        // overrides them.
        calMinMaxValue();
    }


    /**
     * 计算最大最小值
     */
    public void calMinMaxValue() {
        // A null or empty list leaves the previous bounds untouched, which are 0 if never set.
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }

        float minValue = dataMap.get(0).minValue;
        float maxValue = dataMap.get(0).maxValue;

        int size = dataMap.size();

        // Scans every point, taking the smallest minValue and the largest maxValue. For example,
        // points (2, 5) and (-1, 3) give min -1 and max 5.
        for (int index = 0; index < size; index++) {
            if (minValue > dataMap.get(index).minValue) {
                minValue = dataMap.get(index).minValue;
            }
            if (maxValue < dataMap.get(index).maxValue) {
                maxValue = dataMap.get(index).maxValue;
            }
        }

        this.maxValue = maxValue;
        this.minValue = minValue;
    }
}
