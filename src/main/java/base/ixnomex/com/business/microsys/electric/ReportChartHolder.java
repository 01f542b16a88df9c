/*
 * Shows a horizontal bar chart for report data loaded by ElectricReportPresenter. The lifecycle
 * constructor creates the presenter and then calls initView itself. initView sets up the chart,
 * searches by the session agency id with type 1, and routes each successful result into update.
 * update writes the presenter's date range and redraws the bars. getPresenter lets callers start
 * or adjust the query.
 */
package base.ixnomex.com.business.microsys.electric;

import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.ElectricReportPresenter;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ReportChartHolder extends BaseViewHolder<ChartUtil.ChartMap> {

    private HorizontalBarChart bar_chart;
    private TextView tv_start_date,tv_end_date;
    private ElectricReportPresenter presenter;

    /**
     * The order matters: this(...) inflates the view first, then the presenter is assigned, and
     * only then can initView use it.
     */
    public ReportChartHolder(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        this(ResourceUtil.inflate(lifeOwner.getContext(), R.layout.microsys_electric_report));
        presenter = new ElectricReportPresenter(lifeOwner,listener);
        initView();
    }

    /**
     * The presenter stays null on this path, and both initView and update dereference it.
     */
    public ReportChartHolder(View view) {
        super(view);
    }

    public ElectricReportPresenter getPresenter(){
        return presenter;
    }

    @Override
    public void initView() {
        bar_chart = findViewById(R.id.bar_chart);
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        ChartUtil.initChart(bar_chart);

        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setSearchType(1);
        presenter.setGetDataListener(new OnGetDataSuccessListener<ChartUtil.ChartMap>() {
            @Override
            public void onSuccess(String msg, ChartUtil.ChartMap data) {
                update(data);
            }
        });
    }

    @Override
    protected void update(ChartUtil.ChartMap data) {
        // The dates are read again on each result, so the labels match the range of the data just
        // drawn.
        tv_start_date.setText(presenter.getStartDate());
        tv_end_date.setText(presenter.getEndDate());
        ChartUtil.setBarChart(bar_chart, null, data.datas, data.dataName,false);
    }
}
