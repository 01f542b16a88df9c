/*
 * Loads energy-cost comparison data for one unit and converts it into chart-ready
 * ElecChartDataPro. The setters must be called before the task runs, because doTask reads unitId,
 * dateType and dateTypeFormat at that moment. preferResultType declares the response as LineData,
 * and on success doTask swaps that object for the converted chart data.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.chart.LineData;
import base.ixnomex.com.business.chart.LineDataParser;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElecChartDataPro;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CostComparePresenter extends BasePresenter {
    private long unitId;
    private int dateType;
    private String dateTypeFormat;

    public CostComparePresenter(ILifeOwner lifeOwner, OnLoadDataListener l) {
        super(lifeOwner, l);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDateTypeFormat(String dateTypeFormat) {
        this.dateTypeFormat = dateTypeFormat;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // A new ApiElectricImpl per run; user and agency ids are read from SessionProxy when the
        // task runs, not when the presenter is built.
        ApiResponse obj = callApi(new ApiElectricImpl().getEleFireEnergyCostStatCompare(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                unitId,
                dateType
        ));
        // Only successful responses are converted; a failed one is returned as callApi produced
        // it.
        if (obj.isSuccess()) {
            // This cast relies on preferResultType declaring ApiResponse<LineData>; change both
            // together.
            LineData lineData = (LineData) obj.getObj();
            ElecChartDataPro data = handle(lineData);
            obj.setObj(data);
        }
        return obj;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<LineData>>() {
        }.getType();
    }

    private ElecChartDataPro handle(LineData lineData) {
        ElecChartDataPro data = new ElecChartDataPro();
        data.setMapName(lineData.name);
        // A null units string is replaced through StringUtil.notNull before it reaches the chart.
        data.setUnit(StringUtil.notNull(lineData.units));
        List<String> lableOfLines = new ArrayList<>();
        // Labels and colors go in matching order: the first series gets the data name and
        // line_color1, the second the comparison label and line_color4.
        lableOfLines.add(lineData.name);
        lableOfLines.add(ResourceUtil.getString(R.string.electric_energy_cmp));
        int[] colors = {
                ResourceUtil.getColor(R.color.line_color1),
                ResourceUtil.getColor(R.color.line_color4)
        };
        LineDataParser parser = LineDataParser.from(lineData)
                .setColors(colors)
                .setLables(lableOfLines).setTimeFormat(dateTypeFormat);
        data.setDataMap(parser.convert());
        return data;
    }
}
