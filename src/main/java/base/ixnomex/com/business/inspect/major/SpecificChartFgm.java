/*
 * Draws a combined chart of patrol results per group: bars show the valid check count on the left
 * axis and a line shows the valid check percentage on the right axis. The statistics type (day,
 * week or month) and the optional group filter live in the presenter, and the chosen year and
 * month live in selectYear and selectMonth. Every change path (type buttons, year arrows, month
 * grid, reset and the group search result) updates the presenter and restarts its task. Type and
 * date changes also recompute the date range through updatePresenterDate first. The presenter's
 * success callback hands the loaded list to udpateChart, which rebuilds the whole chart. The
 * search button opens ListGroupFgm, whose result supplies the group filter.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.IsmajorItemPatrolMonthTextBinding;
import base.ixnomex.com.business.databinding.IsmajorViewSpecificChartBinding;
import base.ixnomex.com.business.inspect.major.api.define.SpecificPartorlPresenter;
import base.ixnomex.com.business.inspect.major.model.SpecificPartrol;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.business.utils.MpChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class SpecificChartFgm extends BaseTitleFgm<IsmajorViewSpecificChartBinding> implements OnResultListener {
    /**
     * Type codes passed to the presenter through setType and compared with its getType.
     */
    public static final int SPECIFIC_TYPE_DAY = 1;
    public static final int SPECIFIC_TYPE_MONTH = 2;
    public static final int SPECIFIC_TYPE_WEEK = 4;

    private SpecificPartorlPresenter mPresenter;
    private MonthAdapter mMonthAdapter;
    private int selectYear;
    /**
     * Holds 1 to 12, the same numbers as the month grid items. It is converted from
     * DateFmtUtil.getMonth() by adding 1 and converted back by subtracting 1 in
     * updatePresenterDate.
     */
    private int selectMonth;
    private int defType = SPECIFIC_TYPE_DAY;

    /**
     * Takes effect only if called before onInitViewBinding, which applies defType through
     * onTypeChanged.
     */
    public void setDefType(int defType) {
        this.defType = defType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The month grid always lists months 1 to 12, whatever year is selected.
        List<Integer> months = new ArrayList<>();
        for(int i = 1; i <= 12; i++) {
            months.add(i);
        }
        mMonthAdapter = new MonthAdapter(this, this);
        mMonthAdapter.setData(months);
        selectYear = DateFmtUtil.getYear();
        selectMonth = DateFmtUtil.getMonth() + 1;
        mPresenter = new SpecificPartorlPresenter(this, this);
        // A very large page size requests all rows in one page, because the chart is drawn from a
        // single result list.
        mPresenter.setPageSize(9999);
        mPresenter.setGetDataListener(new OnGetDataSuccessListener<List<SpecificPartrol>>() {
            @Override
            public void onSuccess(String toast, List<SpecificPartrol> models) {
                udpateChart(models);
            }
        });
    }

    @Override
    protected void onActionBarInit() {
        setTitle(R.string.inspect_major_analyse_patrol_chart);
        // Button id 1 is the search button that onRightBtnClick checks for.
        setRightBtn(1, R.drawable.barbtn_search, true);
    }

    @Override
    protected void onRightBtnClick(int id) {
        if(id == 1) {
            startFragmentForResult(new ListGroupFgm(), this);
        }
    }

    @Override
    protected void onInitViewBinding(IsmajorViewSpecificChartBinding viewBinding, ILifeOwner lifeOwner) {
        ChartUtil.initChart(viewBinding.chartPatrol);
        viewBinding.dateGroup.setVisibility(View.GONE);
        viewBinding.btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeChanged(SPECIFIC_TYPE_DAY);
            }
        });
        viewBinding.btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeChanged(SPECIFIC_TYPE_WEEK);
            }
        });
        viewBinding.btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeChanged(SPECIFIC_TYPE_MONTH);
            }
        });

        viewBinding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetParam();
            }
        });

        // The year arrows shift the year by one and keep the selected month.
        mViewBinding.ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateChanged(selectYear - 1, selectMonth);
            }
        });
        mViewBinding.ivNextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateChanged(selectYear + 1, selectMonth);
            }
        });
        // Applied here, after all bindings exist, so the matching button can be highlighted and
        // the presenter's date range set.
        onTypeChanged(defType);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        mPresenter.startTask();
    }

    @Override
    public boolean onResult(ILifeOwner life, int requestCode, int resultCode, boolean isOk, Intent data) {
        if(isOk) {
            String groups = data.getStringExtra("INTENT_KEY_SELECT_GROUP");
            LogUtil.logd("onResult " + groups);
            mPresenter.setGroups(groups);
            mPresenter.startTask();
        }
        return false;
    }

    /**
     * Does nothing when the type is unchanged. Otherwise the previous type's button goes back to
     * the title colour and the new one is selected in white. Example: switching from day to month
     * unselects btnDay, selects btnMonth and widens the range to the whole of selectYear. The old
     * chart is cleared only when startTask does not return -1.
     */
    public void onTypeChanged(int type) {
        int preType = mPresenter.getType();
        if(type != preType) {
            switch (preType) {
                case SPECIFIC_TYPE_DAY:
                    mViewBinding.btnDay.setSelected(false);
                    mViewBinding.btnDay.setTextColor(ResourceUtil.getColor(R.color.text_title));
                    break;
                case SPECIFIC_TYPE_MONTH:
                    mViewBinding.btnMonth.setSelected(false);
                    mViewBinding.btnMonth.setTextColor(ResourceUtil.getColor(R.color.text_title));
                    break;
                case SPECIFIC_TYPE_WEEK:
                    mViewBinding.btnWeek.setSelected(false);
                    mViewBinding.btnWeek.setTextColor(ResourceUtil.getColor(R.color.text_title));
                    break;
            }

            switch (type) {
                case SPECIFIC_TYPE_DAY:
                    mViewBinding.btnDay.setSelected(true);
                    mViewBinding.btnDay.setTextColor(ResourceUtil.getColor(R.color.white));
                    break;
                case SPECIFIC_TYPE_MONTH:
                    mViewBinding.btnMonth.setSelected(true);
                    mViewBinding.btnMonth.setTextColor(ResourceUtil.getColor(R.color.white));
                    break;
                case SPECIFIC_TYPE_WEEK:
                    mViewBinding.btnWeek.setSelected(true);
                    mViewBinding.btnWeek.setTextColor(ResourceUtil.getColor(R.color.white));
                    break;
            }

            mPresenter.setType(type);
            updatePresenterDate();
            if(mPresenter.startTask() != -1) {
                mViewBinding.chartPatrol.setData(null);
                mViewBinding.chartPatrol.invalidate();
            }
        }
    }

    /**
     * Updates only the part that changed: the year label, or the month grid selection. Both
     * changes together still cause one reload. If neither changed, nothing is reloaded.
     */
    public void onDateChanged(int year, int month) {
        boolean needRefresh = false;
        if(year != selectYear) {
            needRefresh = true;
            selectYear = year;
            mViewBinding.tvYear.setText(Integer.toString(selectYear));
        }
        if(month != selectMonth) {
            needRefresh = true;
            selectMonth = month;
            // The grid is flagged and the adapter notified so each MonthHolder redraws its
            // selection against the new selectMonth.
            mViewBinding.gridLayout.setViewStatusChanged(true);
            mMonthAdapter.notifyDataSetChanged();
        }

        if(needRefresh) {
            updatePresenterDate();
            if(mPresenter.startTask() != -1) {
                mViewBinding.chartPatrol.setData(null);
                mViewBinding.chartPatrol.invalidate();
            }
        }
    }

    /**
     * Returns to the current year and month and clears any group filter. The groups are cleared
     * before onDateChanged runs, so its reload already uses no filter. When only the filter
     * changed, the reload happens here. When neither changed, nothing is done.
     */
    public void onResetParam() {
        int year = DateFmtUtil.getYear();
        int month = DateFmtUtil.getMonth() + 1;
        boolean needRefresh = false;
        if(!TextUtils.isEmpty(mPresenter.getGroups())) {
            needRefresh = true;
            mPresenter.setGroups(null);
        }
        if(year != selectYear || month != selectMonth) {
            onDateChanged(year, month);
        } else {
            if(needRefresh) {
                if(mPresenter.startTask() != -1) {
                    mViewBinding.chartPatrol.setData(null);
                    mViewBinding.chartPatrol.invalidate();
                }
            }
        }
    }

    /**
     * Day and week types both query the selected month, while month type queries the selected
     * year. Example: selectMonth 3 passes month index 2 to the DateFmtUtil helpers. Any other type
     * leaves the presenter's dates untouched.
     */
    private void updatePresenterDate() {
        switch (mPresenter.getType()) {
            case SPECIFIC_TYPE_DAY:
            case SPECIFIC_TYPE_WEEK:
                mPresenter.setStartDate(DateFmtUtil.getMonthStartSim(selectYear, selectMonth- 1));
                mPresenter.setEndDate(DateFmtUtil.getMonthEndSim(selectYear, selectMonth - 1));
                break;
            case SPECIFIC_TYPE_MONTH:
                mPresenter.setStartDate(DateFmtUtil.getYearStartSim(selectYear));
                mPresenter.setEndDate(DateFmtUtil.getYearEndSim(selectYear));
                break;
            default:
                break;
        }
    }

    /**
     * The x axis runs from -0.5 to size - 0.5 so each group is centred on its integer index; 4
     * groups give a range of -0.5 to 3.5. Right axis labels are rounded to one decimal and shown
     * as percentages, while left axis labels are plain numbers.
     */
    private void udpateChart(List<SpecificPartrol> models) {
        int size = models.size();

        MpChartUtil.ChartAttr chartAttr = new MpChartUtil.ChartAttr();
        chartAttr.xAxisRotation = -60;
        chartAttr.xAxisWidth = 1;
        chartAttr.xAxisColor = 0xffEDEFF3;
        chartAttr.xAxisMin = -0.5f;
        chartAttr.xAxisMax = size - 0.5f;
        chartAttr.yAxisWidth = 1;
        chartAttr.yAxisColor = 0xffEDEFF3;
        chartAttr.yAxisRightEnable = true;
        chartAttr.drawYAxisRight = true;

        chartAttr.lineMode = LineDataSet.Mode.LINEAR;
        chartAttr.lineFill = false;
        chartAttr.lineColor = ResourceUtil.getColor(R.color.line_color5);
        chartAttr.barStartColor = ResourceUtil.getColor(R.color.bar_color1);
        chartAttr.barEndColor = ResourceUtil.getColor(R.color.bar_color2);

        MpChartUtil.setChartAttr(mViewBinding.chartPatrol, "", chartAttr);
        mViewBinding.chartPatrol.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return NumberUtil.getPrettyNumber(NumberUtil.decimalPlaces(value, 1)) + "%";
            }
        });
        mViewBinding.chartPatrol.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return NumberUtil.getPrettyNumber(NumberUtil.decimalPlaces(value, 1));
            }
        });

        final List<ChartUtil.ChartValue> chartValues1 = new ArrayList<>();
        for(SpecificPartrol model : models) {
            float value = model.getValidCheckPer();
            chartValues1.add(new ChartUtil.ChartValue(model.getGroupName(), value, model));
        }
        // Each point carries its SpecificPartrol as tag, so the marker shows the name, percentage,
        // valid count and task count. The plain line format is used only for values without such a
        // tag.
        final LineDataSet lineDataSet = MpChartUtil.getLineDataSet(mViewBinding.chartPatrol, chartValues1, "lineData", true, new ChartUtil.MarkerFormatter() {
            @Override
            public String getMarkFormat(int index, String name, float value, Object tag) {
                if(tag instanceof SpecificPartrol) {
                    SpecificPartrol model = (SpecificPartrol) tag;
                    return ResourceUtil.getString(R.string.inspect_major_analyse_patrol_marker_detail,
                            name, model.getValidCheckPer(), model.getValidCheckCount(), model.getTaskCount());
                } else {
                    return String.format(ResourceUtil.getString(R.string.inspect_major_analyse_patrol_marker_line), name, NumberUtil.getPrettyNumber(value));
                }
            }
        });
        // The percentage line is bound to the right axis and the count bars to the left, matching
        // the two label formatters above.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        MpChartUtil.setLineDataAttr(lineDataSet, chartAttr);
        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);

        final List<ChartUtil.ChartValue> chartValues2 = new ArrayList<>();
        for(SpecificPartrol model : models) {
            float value = model.getValidCheckCount();
            chartValues2.add(new ChartUtil.ChartValue(model.getGroupName(), value, model));
        }
        final BarDataSet barDataSet = MpChartUtil.getBarDataSet(mViewBinding.chartPatrol, chartValues2, "barData", false, null);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        MpChartUtil.setBarDataAttr(barDataSet, chartAttr);
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        // Returns the horizontal zoom factor for this number of bars.
        float zoomPos = MpChartUtil.setBarDataAttr(barData, chartAttr, size);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setData(barData);
        mViewBinding.chartPatrol.setData(combinedData);
        // Zoom is relative to the current scale. Zooming by 0 first brings the scale down to its
        // lower limit, so zoomPos is not multiplied onto the zoom left over from the previous
        // chart.
        mViewBinding.chartPatrol.zoom(0, 1, 0, 0);
        mViewBinding.chartPatrol.zoom(zoomPos, 1, 0, 0);
        mViewBinding.chartPatrol.invalidate();
    }

    /**
     * Items are the month numbers 1 to 12, and each is drawn by a MonthHolder.
     */
    private class MonthAdapter extends BaseListAdapter<Integer> {

        protected MonthAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... reqAndRetCodes) {
            super(lifeOwner, loadDataListener, reqAndRetCodes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int pos) {
            return new MonthHolder(IsmajorItemPatrolMonthTextBinding.inflate(getLayoutInflater()));
        }
    }

    private class MonthHolder extends BaseViewBindHolder<Integer, IsmajorItemPatrolMonthTextBinding> {

        public MonthHolder(IsmajorItemPatrolMonthTextBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {

        }

        @Override
        protected void update(Integer model) {
            mViewBinding.tvMonth.setText(model + ResourceUtil.getString(R.string.inspect_major_analyse_patrol_type_month));
            // The highlighted month always follows selectMonth and is refreshed whenever
            // onDateChanged notifies the adapter.
            if(model == selectMonth) {
                mViewBinding.tvMonth.setSelected(true);
                mViewBinding.tvMonth.setTextColor(ResourceUtil.getColor(R.color.white));
            } else {
                mViewBinding.tvMonth.setSelected(false);
                mViewBinding.tvMonth.setTextColor(ResourceUtil.getColor(R.color.text_title));
            }
        }

        @Override
        public void onItemClick(View view, Integer model) {
            // Month clicks are ignored in month type, because that type's range already covers the
            // whole selected year.
            if(mPresenter.getType() != SPECIFIC_TYPE_MONTH) {
                onDateChanged(selectYear, model);
            }
        }
    }
}
