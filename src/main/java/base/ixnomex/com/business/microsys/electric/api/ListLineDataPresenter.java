/*
 * Fetches electric readings for a unit over the date range held by BaseCondPresenter and turns
 * them into chart data. doTask calls getDeviceEleFireDataList, which preferResultType types as one
 * ElecLineData. On success the response object is replaced by a list of four ElecChartDataPro, one
 * each for leakage, voltage, current and temperature, so listeners receive that list rather than
 * the raw ElecLineData. Each chart holds one series per channel, built by scanning every reading
 * for that channel's value, time, bounds and colour. The channel keys returned by getLabels must
 * match those tested in getValue, getUserLabel and getColor.
 */
package base.ixnomex.com.business.microsys.electric.api;

import android.graphics.Color;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElecChartDataPro;
import base.ixnomex.com.business.microsys.electric.ElecLineData;
import base.ixnomex.com.business.microsys.electric.ElecLineValue;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListLineDataPresenter extends BaseCondPresenter {

    private long unitId;

    public ListLineDataPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long localThreadId) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        ApiResponse apiResp = callApi(api.getDeviceEleFireDataList(userId, agencyId, unitId, startDate, endDate));
        // On failure the object is left as it came back from callApi, so only successful responses
        // change type.
        if (apiResp.isSuccess()) {
            ElecLineData lineData = (ElecLineData) apiResp.getObj();
            List<ElecChartDataPro> dataPros = handle(lineData);
            // Replaces the parsed ElecLineData in place; code reading this response must cast the
            // object to a list of ElecChartDataPro.
            apiResp.setObj(dataPros);
        }
        return apiResp;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<ElecLineData>>(){}.getType();
    }

    private List<ElecChartDataPro> handle(ElecLineData lineData) {
        // Four matches the cases 0 to 3 in getChartName, getUnit and getLabels; each index picks
        // the same measure in all three.
        final int TOTAL_CHARTS = 4;
        List<ElecChartDataPro> list = new ArrayList<>();
        for (int i = 0 ; i < TOTAL_CHARTS ; i++) {
            ElecChartDataPro pro = new ElecChartDataPro();
            pro.setMapName(getChartName(i));
            pro.setUnit(getUnit(i, lineData));
            pro.setDataMap(getChartValue(i, lineData));
            list.add(pro);
        }
        return list;
    }

    private String getChartName(int position) {
        switch (position) {
            case 0: return ResourceUtil.getString(R.string.electric_leakage);
            case 1: return ResourceUtil.getString(R.string.electric_voltage);
            case 2: return ResourceUtil.getString(R.string.electric_current);
            case 3: return ResourceUtil.getString(R.string.electric_temp);
        }
        // Reached only for a position outside 0 to 3, which handle never passes; the temperature
        // name is the fallback.
        return ResourceUtil.getString(R.string.electric_temp);
    }

    /**
     * Takes the unit string for the position's measure straight from the response, with
     * temperature as the fallback, like getChartName.
     */
    private String getUnit(int position, ElecLineData lineData) {
        switch (position) {
            case 0:
                return lineData.getLeakageUnits();
            case 1:
                return lineData.getVoltageUnits();
            case 2:
                return lineData.getCurrentUnits();
            case 3:
                return lineData.getTemperatureUnits();
            default:
                return lineData.getTemperatureUnits();
        }
    }

    private List<ChartUtil.ChartMap> getChartValue(int position, ElecLineData lineData) {
        List<ChartUtil.ChartMap> maps = new ArrayList<>();
        // One ChartMap is built per channel label; for example, position 1 gives three maps, for
        // VoltageA, VoltageB and VoltageC.
        String[] userLabels = getLabels(position);
        List<ElecLineValue> values = lineData.getList();
        for (String one : userLabels) {
            // Bounds start at the int extremes so the first reading replaces both.
            float maxValue = Integer.MIN_VALUE;
            float minValue = Integer.MAX_VALUE;
            List<ChartUtil.ChartValue> chartValues = new ArrayList<>();
            for (int i = 0 ; i < values.size() ; i++) {
                ElecLineValue value = values.get(i);
                float tempValue = getValue(one, value);
                if (tempValue > maxValue) {
                    maxValue = tempValue;
                }
                if (tempValue < minValue) {
                    minValue = tempValue;
                }
                ChartUtil.ChartValue chartValue;
                // Only the first point of a series carries the channel colour and the extra 0
                // argument; later points use the short constructor.
                if (i == 0) {
                    int color = getColor(one);
                    chartValue = new ChartUtil.ChartValue(getTime(value.getStamp()), tempValue, color, 0);
                } else {
                    chartValue = new ChartUtil.ChartValue(getTime(value.getStamp()), tempValue);
                }
                chartValues.add(chartValue);
            }
            // Holds only when no readings were scanned. With an empty list, maxValue stays near
            // -2.1e9 and minValue near 2.1e9, so both are reset to 0. With readings 3.5 and 1.0
            // the bounds are 3.5 and 1.0, and this branch is skipped.
            if (maxValue < minValue) {
                maxValue = 0;
                minValue = 0;
            }
            // getUnit is called again here so every map carries its chart's unit.
            maps.add(new ChartUtil.ChartMap(getUserLabel(one), getUnit(position, lineData), maxValue, minValue, chartValues));
        }
        return maps;
    }

    /**
     * Turns a reading's stamp into hour and minute; for example, a stamp parsed as 14:05 gives
     * "14:05". An unparsable stamp is shown unchanged rather than dropped.
     */
    private String getTime(String stamp) {
        Date date = DateFmtUtil.parserString2Date(stamp);
        if (date == null)
            return stamp;
        return DateFmtUtil.formatDate(date, "HH:mm");
    }

    /**
     * Leakage and temperature have four channels, voltage and current three; these keys are the
     * only ones getValue, getUserLabel and getColor recognise.
     */
    private String[] getLabels(int position) {
        switch (position){
            case 0:
                return new String[]{ "Leakage1", "Leakage2", "Leakage3", "Leakage4" };
            case 1:
                return new String[]{ "VoltageA", "VoltageB", "VoltageC" };
            case 2:
                return new String[]{ "CurrentA", "CurrentB", "CurrentC" };
            case 3:
                return new String[]{ "TempA", "TempB", "TempC", "TempN" };
        }
        return new String[]{ "TempA", "TempB", "TempC", "TempN" };
    }

    /**
     * Maps a channel key to the matching reading field. An unknown key returns 0, so a misspelt
     * key gives a flat zero line instead of an error.
     */
    private float getValue(String label, ElecLineValue value) {
        if ("VoltageA".equals(label)) {
            return value.getVoltageA();
        }
        if ("VoltageB".equals(label)) {
            return value.getVoltageB();
        }
        if ("VoltageC".equals(label)) {
            return value.getVoltageC();
        }
        if ("Leakage1".equals(label)) {
            return value.getLeakage1();
        }
        if ("Leakage2".equals(label)) {
            return value.getLeakage2();
        }
        if ("Leakage3".equals(label)) {
            return value.getLeakage3();
        }
        if ("Leakage4".equals(label)) {
            return value.getLeakage4();
        }
        if ("CurrentA".equals(label)) {
            return value.getCurrentA();
        }
        if ("CurrentB".equals(label)) {
            return value.getCurrentB();
        }
        if ("CurrentC".equals(label)) {
            return value.getCurrentC();
        }
        if ("TempA".equals(label)) {
            return value.getTemperatureA();
        }
        if ("TempB".equals(label)) {
            return value.getTemperatureB();
        }
        if ("TempC".equals(label)) {
            return value.getTemperatureC();
        }
        if ("TempN".equals(label)) {
            return value.getTemperatureN();
        }
        return 0;
    }

    /**
     * Builds the legend text from the localised measure name plus the channel suffix; for example,
     * TempN gives the temperature string followed by N. An unknown key is shown as is.
     */
    private String getUserLabel(String label) {
        if ("VoltageA".equals(label)) {
            return ResourceUtil.getString(R.string.electric_voltage) + "A";
        }
        if ("VoltageB".equals(label)) {
            return ResourceUtil.getString(R.string.electric_voltage) + "B";
        }
        if ("VoltageC".equals(label)) {
            return ResourceUtil.getString(R.string.electric_voltage) + "C";
        }
        if ("Leakage1".equals(label)) {
            return ResourceUtil.getString(R.string.electric_leakage) + "1";
        }
        if ("Leakage2".equals(label)) {
            return ResourceUtil.getString(R.string.electric_leakage) + "2";
        }
        if ("Leakage3".equals(label)) {
            return ResourceUtil.getString(R.string.electric_leakage) + "3";
        }
        if ("Leakage4".equals(label)) {
            return ResourceUtil.getString(R.string.electric_leakage) + "4";
        }
        if ("CurrentA".equals(label)) {
            return ResourceUtil.getString(R.string.electric_current) + "A";
        }
        if ("CurrentB".equals(label)) {
            return ResourceUtil.getString(R.string.electric_current) + "B";
        }
        if ("CurrentC".equals(label)) {
            return ResourceUtil.getString(R.string.electric_current) + "C";
        }
        if ("TempA".equals(label)) {
            return ResourceUtil.getString(R.string.electric_temp) + "A";
        }
        if ("TempB".equals(label)) {
            return ResourceUtil.getString(R.string.electric_temp) + "B";
        }
        if ("TempC".equals(label)) {
            return ResourceUtil.getString(R.string.electric_temp) + "C";
        }
        if ("TempN".equals(label)) {
            return ResourceUtil.getString(R.string.electric_temp) + "N";
        }
        return label;
    }

    /**
     * Channel position picks the colour across measures. VoltageA, Leakage1, CurrentA and TempA
     * share line_color1, and so on up to line_color4 for Leakage4 and TempN; any other key draws
     * black.
     */
    private int getColor(String label) {
        if ("VoltageA".equals(label) || "Leakage1".equals(label) ||
                "CurrentA".equals(label) || "TempA".equals(label)) {
            return ResourceUtil.getColor(R.color.line_color1);
        }
        if ("VoltageB".equals(label) || "Leakage2".equals(label) ||
                "CurrentB".equals(label) || "TempB".equals(label)) {
            return ResourceUtil.getColor(R.color.line_color2);
        }
        if ("VoltageC".equals(label) || "Leakage3".equals(label) ||
                "CurrentC".equals(label) || "TempC".equals(label)) {
            return ResourceUtil.getColor(R.color.line_color3);
        }
        if ("Leakage4".equals(label) || "TempN".equals(label)) {
            return ResourceUtil.getColor(R.color.line_color4);
        }
        return Color.BLACK;
    }
}
