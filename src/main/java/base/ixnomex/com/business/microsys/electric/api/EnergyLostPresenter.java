/*
 * Loads energy-loss data for one unit and dateType and converts it into chart-ready
 * ElecChartDataPro. TabLinechart3 creates one instance per tab and starts each when its page first
 * appears. The setters must be called before the task runs, because doTask reads the fields at
 * that moment; on success the parsed LineData is replaced by the converted chart data.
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

public class EnergyLostPresenter extends BasePresenter {
    private long unitId;
    private int dateType;
    private String dateTypeFormat;

    public EnergyLostPresenter(ILifeOwner lifeOwner, OnLoadDataListener l) {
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
        // SessionProxy ids are read at run time; unitId and dateType are whatever the setters last
        // stored, 0 if never set.
        ApiResponse obj = callApi(new ApiElectricImpl().getEleFireEnergyLostByDate(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                unitId,
                dateType
        ));
        if (obj.isSuccess()) {
            // The cast relies on preferResultType declaring ApiResponse<LineData>; change both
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
        // A null units string becomes non-null through StringUtil.notNull.
        data.setUnit(StringUtil.notNull(lineData.units));
        List<String> lableOfLines = new ArrayList<>();
        // First series: the data name with line_color1; second: the loss-comparison label with
        // line_color4, list order matching color order.
        lableOfLines.add(lineData.name);
        lableOfLines.add(ResourceUtil.getString(R.string.electric_wastage_cmp));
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
