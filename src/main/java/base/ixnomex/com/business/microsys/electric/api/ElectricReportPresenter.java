/*
 * Fetches an electric-fire report for a search scope and date range and flattens it into a
 * ChartUtil.ChartMap of labeled values. The dates come from BaseCondPresenter; searchId and
 * searchType must be set before the task runs. On success doTask replaces the parsed
 * ElectricReport with the ChartMap, so consumers receive the map, not the raw report.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElectricReport;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ElectricReportPresenter extends BaseCondPresenter {
    private long searchId;
    private int searchType;

    public ElectricReportPresenter(ILifeOwner lifeOwner, OnLoadDataListener l) {
        super(lifeOwner, l);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // startDate and endDate are the inherited condition fields, read when the task runs, so
        // the request uses the range set most recently before it starts.
        ApiResponse obj = callApi(new ApiElectricImpl().getDeviceEleFireReport(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId,
                searchType,
                startDate, endDate));
        if (obj.isSuccess()) {
            // The cast relies on preferResultType declaring ApiResponse<ElectricReport>.
            ElectricReport rawData = (ElectricReport) obj.getObj();
            ChartUtil.ChartMap chartMap = handle(rawData);
            obj.setObj(chartMap);
        }
        return obj;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<ElectricReport>>() {
        }.getType();
    }

    private ChartUtil.ChartMap handle(ElectricReport rawData) {
        // Entries keep a fixed order: device count, online count, alert plus warning, fault count,
        // alarm count, then one per alarm detail.
        List<ChartUtil.ChartValue> list = new ArrayList<>();
        ChartUtil.ChartValue chartValue;

        chartValue = new ChartUtil.ChartValue(
                ResourceUtil.getString(R.string.electric_report_device_count),
                rawData.getDeviceCount(),
                ResourceUtil.getColor(R.color.line_color1)
        );
        list.add(chartValue);

        chartValue = new ChartUtil.ChartValue(
                ResourceUtil.getString(R.string.electric_report_online_count),
                rawData.getDeviceOnlineCount(),
                ResourceUtil.getColor(R.color.line_color2)
        );
        list.add(chartValue);

        // For example, 3 alerts and 2 warnings give a single entry of 5.
        chartValue = new ChartUtil.ChartValue(
                ResourceUtil.getString(R.string.electric_report_alert_count),
                rawData.getAlertCount() + rawData.getWarningCount(), // 为报警 + 预警
                ResourceUtil.getColor(R.color.line_color3)
        );
        list.add(chartValue);

        chartValue = new ChartUtil.ChartValue(
                ResourceUtil.getString(R.string.electric_report_fault_count),
                rawData.getFaultCount(),
                ResourceUtil.getColor(R.color.line_color4)
        );
        list.add(chartValue);

        chartValue = new ChartUtil.ChartValue(
                ResourceUtil.getString(R.string.electric_report_alarm_count),
                rawData.getAlarmCount(),
                0
        );
        list.add(chartValue);

        // 报警详情列表
        List<ElectricReport.ElectricAlarm> list1 = rawData.getList();
        // With a null or empty detail list the result holds exactly the five summary entries.
        if (list1 != null && !list1.isEmpty()) {
            for (ElectricReport.ElectricAlarm alarm : list1) {
                chartValue = new ChartUtil.ChartValue(
                        alarm.getName(),
                        alarm.getCount(),
                        0
                );
                list.add(chartValue);
            }
        }
        // The title joins the two dates with " ~ ", read through the getters rather than the
        // fields used in doTask.
        String date = getStartDate() + " ~ " + getEndDate();
        return new ChartUtil.ChartMap(date, "", 0, 0, list);
    }
}
