/*
 * Shows one line chart per data series of a single device inside a vertical scrolling list.
 * onCreate builds the container, sets up a ListDeviceDataPresenter with the device id from the
 * launching intent and starts it. The success callback passes the returned list to
 * updateDeviceData, which replaces all existing cards with one DataChartViewHolder per DeviceData.
 * Each holder inflates its own card and fills the title and chart from its DeviceData. Tapping the
 * values icon opens a dialog with the mean, max and min.
 */
package base.ixnomex.com.business.device;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class ListDeviceDataAty extends BaseAty {

	/**
	 * Holds every chart card and is the only child of the scroll view, because a ScrollView
	 * accepts just one direct child.
	 */
	private LinearLayout mLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mLayout	= new LinearLayout(this);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		ScrollView mScrollView = new ScrollView(this);
		mScrollView.addView(mLayout);

		setContentView(mScrollView);

		// The activity is passed twice, once as the life owner and once as the load listener.
		ListDeviceDataPresenter presenter = new ListDeviceDataPresenter(this, this);
		presenter.setDateType(1, -7);
		// A missing extra gives id 0, which is still sent as the search id. Set it before
		// startTask, because doTask reads the field when it builds the request.
		presenter.setSearchId(getIntent().getLongExtra("INTENT_KEY_DEVICE_ID", 0L));
		presenter.setGetDataListener(new OnGetDataSuccessListener<List<DeviceData>>() {
			@Override
			public void onSuccess(String msg, List<DeviceData> data) {
				updateDeviceData(data);
			}
		}).startTask();
	}

	private void updateDeviceData(List<DeviceData> data) {
		// A null or empty result shows a toast and returns before anything is removed, so cards
		// already on screen stay.
		if(data == null || data.isEmpty()){
			ToastUtil.show(R.string.err_data_no_other);
			return;
		}

		// Clearing first stops a repeated success from stacking duplicate cards under the old
		// ones.
		mLayout.removeAllViews();
		for(DeviceData deviceData : data){
			DataChartViewHolder holder = new DataChartViewHolder(this);
			holder.setData(deviceData);

			mLayout.addView(holder.getView());
		}
	}

	private class DataChartViewHolder{
		private View mView;
		private TextView tv_title;
		private ImageView iv_values;
		private LineChart line_chart;

		public DataChartViewHolder(Context context){
			mView = ResourceUtil.inflate(context, R.layout.device_data_chart);
			tv_title = (TextView) mView.findViewById(R.id.tv_title);
			iv_values = (ImageView) mView.findViewById(R.id.iv_values);
			line_chart = (LineChart) mView.findViewById(R.id.line_chart);
		}

		public void setData(final DeviceData deviceData){
			// The title is followed by the units in brackets, for example "Temp(°C)".
			tv_title.setText(deviceData.getTitle() + "(" + deviceData.getAnalogValueUnits() + ")");
			// With no points, the values icon is hidden and no click listener is set. The chart is
			// left unconfigured and the summary dialog can't be opened.
			if(deviceData.getCountList() == null || deviceData.getCountList().isEmpty()){
				iv_values.setVisibility(View.GONE);
				return;
			}

			List<ChartUtil.ChartValue> chartList = new ArrayList<>();
			// Only the first point carries the line and point colours; the others use ChartValue's
			// two-argument form.
			chartList.add(new ChartUtil.ChartValue(deviceData.getCountList().get(0).getTime(), deviceData.getCountList().get(0).getCount(),
					ResourceUtil.getColor(R.color.analyse_score_line), ResourceUtil.getColor(R.color.analyse_score_point)));
			for(int i = 1, size = deviceData.getCountList().size(); i < size; i++){
				DeviceData.DeviceDataPoint count = deviceData.getCountList().get(i);
				chartList.add(new ChartUtil.ChartValue(count.getTime(), count.getCount()));
			}

			ChartUtil.setLineChart(line_chart, null, chartList, 5, "", false);

			iv_values.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showValues(deviceData);
				}
			});
		}

		private void showValues(DeviceData deviceData){
			List<Dict> dictList = new ArrayList<>();
			// The entries get ids 1 to 3, each showing its label followed by the float as text, so
			// a mean of 2.5 shows the label plus "2.5".
			dictList.add(new Dict(1, mView.getContext().getString(R.string.device_manager_mean) + Float.toString(deviceData.getAvg())));
			dictList.add(new Dict(2, mView.getContext().getString(R.string.device_manager_max) + Float.toString(deviceData.getMax())));
			dictList.add(new Dict(3, mView.getContext().getString(R.string.device_manager_min) + Float.toString(deviceData.getMin())));

			// Selection is ignored; the dialog only displays the values
			SelectListDialog.show(ListDeviceDataAty.this, tv_title.getText().toString(), dictList, new SelectListDialog.SingleSelectListener(){
				@Override
				public void onSelect(Object data) {}
			});
		}

		public View getView(){
			return mView;
		}
	}
}
