/*
 * Shows a two-page analysis home element for the current agency: page 0 is a list of per-agency
 * situation rows, and page 1 is a horizontal bar chart of three percentage series per agency. Each
 * page loads only when the pager reports its first appearance, which calls refresh with that
 * page's index. That tracking stays off until the element itself first appears. On an agency
 * change the list gets a new presenter, the analysis presenter is pointed at the new agency, and
 * the appear flags are reset so the pages load again. The inner holder keeps the last chart data
 * and redraws from it when a series is toggled.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.BaseAgencyHomeElement;
import base.ixnomex.com.business.inspect.major.adapter.CityAgencySituationAdapter;
import base.ixnomex.com.business.inspect.major.api.CityAgencySituationPresenter;
import base.ixnomex.com.business.inspect.major.api.CityAnalysePresenter;
import base.ixnomex.com.business.inspect.major.model.CityDuty;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAnalyseCity1 extends BaseAgencyHomeElement
{

	private GuideViewPager mGuideViewPager;
	private CityAnalysePresenter mCityAnalysePresenter;
	private CityAgencySituationAdapter mCityAgencyAdapter;
	private AnalyseDangerHolder mAnalyseHolder;

	public HomeAnalyseCity1(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener)
	{
		super(lifeOwner, loadDataListener);
		Activity activity = lifeOwner.getContext();

		mGuideViewPager = new GuideViewPager(activity);
		// Off at construction so no page loads before the element is shown; onFirstAppear turns it
		// on.
		mGuideViewPager.setFirstApperEnable(false);

		SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
		List<String> tabTitles = Arrays.asList(
				ResourceUtil.getString(R.string.inspect_major_analyse_super_join),
				ResourceUtil.getString(R.string.inspect_major_analyse_patrol_analyse));

		pagerAdapter.setTabTitles(tabTitles);

		SliceListStyle listStyle = new SliceListStyle();
		LinearLayout wrapLayout = listStyle.getListViewWrapLayout(activity);
		View headerView = ResourceUtil.inflate(activity, R.layout.ismajor_header_city_situation);
		ResourceUtil.setPadding(headerView, R.dimen.edge_distance_middle, R.dimen.edge_distance_small);
		// The header goes in at index 0 so it sits above the list inside the wrap layout.
		wrapLayout.addView(headerView, 0);
		pagerAdapter.addView(wrapLayout);

		CityAgencySituationPresenter mCityAgencySituationPresenter = new CityAgencySituationPresenter
				(lifeOwner, loadDataListener);
		mCityAgencySituationPresenter.setSearchId(getCurrent().getAgencyId());
		mCityAgencyAdapter = new CityAgencySituationAdapter(lifeOwner, loadDataListener);
		mCityAgencyAdapter.setListPresenter(mCityAgencySituationPresenter);
		BaseListAty.prepareListView(listStyle.bindAdapterActions(wrapLayout, mCityAgencyAdapter),
				mCityAgencyAdapter);

		View analyseDangerView = ResourceUtil
				.inflate(activity, R.layout.ismajor_view_analyse_danger_city);
		mAnalyseHolder = new AnalyseDangerHolder(analyseDangerView);
		mAnalyseHolder.initView();
		pagerAdapter.addView(mAnalyseHolder.mRootView);

		mCityAnalysePresenter = new CityAnalysePresenter(lifeOwner, loadDataListener);
		mCityAnalysePresenter.setSearchId(getCurrent().getAgencyId());
		mCityAnalysePresenter.setSearchType(1);
		mCityAnalysePresenter.setDateType(3);
		// Success hands the rows to the chart holder. Failure shows the message in place of the
		// chart, drops the cached rows, and then falls through to the default failure handling.
		mCityAnalysePresenter.setGetDataListener(new OnGetDataSuccessListener<List<CityDuty>>()
		{
			@Override
			public void onSuccess(String message, List<CityDuty> cityDutyList)
			{
				HomeAnalyseCity1.this.setBarChartData(cityDutyList);
			}

			@Override
			public boolean onFailed(String message, int errorCode, List<CityDuty>
					cityDutyList)
			{
				mAnalyseHolder.onError(message);
				return super.onFailed(message, errorCode, cityDutyList);
			}
		});

		mGuideViewPager.setAdapter(pagerAdapter);

		setRootView(mGuideViewPager);
		mGuideViewPager.setOnViewChangeListener(new GuideViewPager.onViewChangeListener()
		{
			@Override
			public void onViewFirstAppear(int whichScreen)
			{
				HomeAnalyseCity1.this.refresh(whichScreen);
			}

			@Override
			public void onTopGuideChanged(int before, int now)
			{
			}
		});
	}

	@Override
	protected void onFirstAppear(int whichScreen)
	{
		mGuideViewPager.setFirstApperEnable(true);
		// Clears the pages' appeared flags with true here, while onAgencyChanged passes whether
		// the owner is currently resumed.
		mGuideViewPager.resetApperedFlag(true);
	}

	private void refresh(int whichScreen)
	{
		// Page 0 is the situation list; any other index runs the analysis task for the chart page.
		if(whichScreen == 0)
		{
			mCityAgencyAdapter.refresh();
		}
		else
		{
			mCityAnalysePresenter.startTask();
		}
	}

	@Override
	public void onAgencyChanged(Agency agency)
	{
		super.onAgencyChanged(agency);
		// A new presenter for the new agency replaces the adapter's old one instead of changing
		// the old one's search id.
		CityAgencySituationPresenter mCityAgencySituationPresenter = new CityAgencySituationPresenter(mLifeOwner,
				mOnLoadDataListener);
		mCityAgencySituationPresenter.setSearchId(getCurrent().getAgencyId());
		mCityAgencyAdapter.setListPresenter(mCityAgencySituationPresenter);

		mCityAnalysePresenter.setSearchId(getCurrent().getAgencyId());
		mGuideViewPager.resetApperedFlag(mLifeOwner.getLifeManager().isInLife(LifeManager.LifeState.LIFE_RESUME));
	}

	private void setBarChartData(List<CityDuty> mCityDuties)
	{
		// Fills the holder's mData, which onClick redraws from and onError clears.
		mAnalyseHolder.setData(0, mCityDuties);
	}


	private class AnalyseDangerHolder extends BaseViewHolder<List<CityDuty>> implements View.OnClickListener
	{

		private HorizontalBarChart bar_chart; //图形控件
		private TextView tv_alarm;
		private TextView tv_patrol;
		private TextView tv_rectify;

		public AnalyseDangerHolder(View itemView)
		{
			super(itemView);
		}

		@Override
		public void initView()
		{
			tv_alarm = (TextView) findViewById(R.id.tv_alarm);
			tv_patrol = (TextView) findViewById(R.id.tv_patrol);
			tv_rectify = (TextView) findViewById(R.id.tv_rectify);
			bar_chart = (HorizontalBarChart) findViewById(R.id.bar_chart);
			ChartUtil.initChart(bar_chart);

			tv_alarm.setOnClickListener(this);
			tv_patrol.setOnClickListener(this);
			tv_rectify.setOnClickListener(this);
			// All three series start selected, so the first chart drawn shows all three.
			tv_alarm.setSelected(true);
			tv_patrol.setSelected(true);
			tv_rectify.setSelected(true);
			upDateTextColor();
		}

		/**
		 * Draws one bar set per selected series, always in the order alarm, patrol, rectify. The
		 * count is passed so the sets share each category: with two series selected, size is 2.
		 * When all three are deselected the chart is cleared and stays empty.
		 */
		@Override
		protected void update(List<CityDuty> alarmEventStatistics)
		{
			List<List<ChartUtil.ChartValue>> totalList = new ArrayList<>();

			final TextView textViews[] = new TextView[]{tv_alarm, tv_patrol, tv_rectify};

			for(TextView textView : textViews)
			{
				if(textView.isSelected())
				{
					totalList.add(getDataSet(textView));
				}
			}

			bar_chart.clear(); //调用该方法彻底刷新图表
			if(!totalList.isEmpty())
			{
				ChartUtil.setBarChart(bar_chart, "", null, null, false);
				int size = totalList.size();
				for(List<ChartUtil.ChartValue> totalDataSet : totalList)
				{
					ChartUtil.addBarChartData(bar_chart, totalDataSet, size, "");
				}
			}

		}


		/**
		 * With mData null, later series toggles only recolour the labels and draw nothing until
		 * new data arrives.
		 */
		public void onError(String errorMessage)
		{
			bar_chart.clear();
			bar_chart.setNoDataText(errorMessage);
			mData = null;
		}


		@Override
		public void onClick(View v)
		{
			// Toggles one series. The chart is redrawn only when data is held, so after an error
			// or before the first load only the label colour changes.
			v.setSelected(!v.isSelected());
			upDateTextColor();
			if(mData != null)
			{
				update(mData);
			}
		}

		private void upDateTextColor()
		{
			// Each series has its own colour and turns grey when off. getDataSet reads the label's
			// current text colour back as the bar colour, so this step must run before update.
			ResourceUtil.setTextColor(tv_alarm,
					tv_alarm.isSelected() ? R.color.line_color1 : R.color.disable_gray);
			ResourceUtil.setTextColor(tv_patrol,
					tv_patrol.isSelected() ? R.color.line_color3 : R.color.disable_gray);
			ResourceUtil.setTextColor(tv_rectify,
					tv_rectify.isSelected() ? R.color.line_color2 : R.color.disable_gray);
		}

		private List<ChartUtil.ChartValue> getDataSet(TextView textView)
		{
			List<ChartUtil.ChartValue> dataList = new ArrayList<>();
			for(CityDuty cityDuty : mData)
			{
				// One bar per agency, labelled by agency name and coloured with the toggle's
				// current text colour.
				String key = cityDuty.agencyName;
				float value = getValueForCityDuty(textView, cityDuty);
				dataList.add(new ChartUtil.ChartValue(key, value, textView.getCurrentTextColor()));
			}
			return dataList;
		}

		/**
		 * Matches the label by identity to pick which percentage field of the row to parse into a
		 * float.
		 */
		private float getValueForCityDuty(TextView textView, CityDuty cityDuty)
		{
			if(textView == tv_alarm) //报警处置管理%
			{
				return NumberUtil.parseFloat(cityDuty.alarmEventManagePer);
			}
			else if(textView == tv_patrol)
			{
				return NumberUtil.parseFloat(cityDuty.agencyStartTaskPer);
			}
			else if(textView == tv_rectify) //任务完成数/任务指派数
			{
				return NumberUtil.parseFloat(cityDuty.taskFinishedPer);
			}
			// Reached only for a view other than the three labels, giving a zero bar.
			return 0;
		}
	}

}
