/*
 * Shows a repair record that can be opened read-only with values from a RepairManager, or opened
 * for editing with no values passed in. The launch helpers pack the values into intent extras.
 * onCreate sets the layout, reads the read-only flag, finds the views and then fills them from
 * those extras. The type extra only switches the title and three labels between two wordings. In
 * edit mode the date starts at today, tapping it opens a date picker, and a submit menu is shown.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.RepairManager;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectFileView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DatePicker;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修情况页面，可只读查看或填写
 */
public class RepairDutyAty extends BaseMenuAty
{
	public static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
	public static final String INTENT_KEY_READONLY = "INTENT_KEY_READONLY";
	protected static final String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
	protected static final String INTENT_KEY_AGENCY = "INTENT_KEY_AGENCY";
	protected static final String INTENT_KEY_REPORT_NAME = "INTENT_KEY_REPORT_NAME";
	protected static final String INTENT_KEY_REPORT_URL = "INTENT_KEY_REPORT_URL";
	protected static final String INTENT_KEY_PHOTOS = "INTENT_KEY_PHOTOS";

	/**
	 * Taken from the intent in preferIntentParams. 1607 picks the alternate title and labels; any
	 * other value, including the default 1606, picks the standard ones.
	 */
	protected int type;

	protected TextView tv_repair_time;
	protected TextView tv_repair_agency;

	protected SelectPhotoView spv_photo;
	protected SelectFileView sfv_attach;

	protected boolean readonly;

	/**
	 * The photo list is copied into an ArrayList before it becomes an extra, so getPhotos must not
	 * return null here, or the ArrayList constructor throws.
	 */
	public static void read(Context context, RepairManager repairManager, int type)
	{
		Intent intent = new Intent(context, RepairDutyAty.class);
		intent.putExtra(INTENT_KEY_READONLY, true);
		intent.putExtra(INTENT_KEY_TYPE, type);
		intent.putExtra(INTENT_KEY_START_DATE, repairManager.getMaintainDate());
		intent.putExtra(INTENT_KEY_AGENCY, repairManager.getMaintainAgency());
		intent.putExtra(INTENT_KEY_REPORT_NAME, repairManager.getMaintainReportName());
		intent.putExtra(INTENT_KEY_REPORT_URL, repairManager.getMaintainReport());
		intent.putExtra(INTENT_KEY_PHOTOS, new ArrayList<>(repairManager.getPhotos()));
		context.startActivity(intent);
	}

	/**
	 * Passes only the read-only flag, so type falls back to 1606 and the date, agency, report and
	 * photos extras are absent.
	 */
	public static void write(Context context)
	{
		Intent intent = new Intent(context, RepairDutyAty.class);
		intent.putExtra(INTENT_KEY_READONLY, false);
		context.startActivity(intent);
	}

	@Override
	protected void preferIntentParams()
	{
		type = getIntent().getIntExtra(INTENT_KEY_TYPE, 1606);
	}

	@Override
	protected String preferTitle()
	{
		return getString(type == 1607 ? R.string.inspect_major_duty_position5 : R.string.inspect_major_duty_position4);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before onInitViews looks up views; otherwise findViewById returns
		// null.
		onSetContentView();
		// Read before onInitData, which derives editability from it. A missing extra counts as
		// read-only.
		readonly = getIntent().getBooleanExtra(INTENT_KEY_READONLY, true);
		onInitViews();
		onInitData();
	}

	protected void onSetContentView()
	{
		// With a non-null root, inflate attaches the layout to the new ScrollView and returns that
		// ScrollView, so the whole form scrolls.
		setContentView(View.inflate(this, R.layout.ismajor_aty_repair_duty, new ScrollView(this)));
	}

	protected void onInitViews()
	{
		tv_repair_time = (TextView) findViewById(R.id.tv_repair_time);
		tv_repair_agency = (TextView) findViewById(R.id.tv_repair_agency);

		spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
		sfv_attach = (SelectFileView) findViewById(R.id.sfv_attach);
		sfv_attach.setFileColor(ResourceUtil.getColor(R.color.bg_button_end));

		// 1607 类型使用评估相关的文案
		if(type == 1607)
		{
			((TextView) findViewById(R.id.tv_repair_time_des)).setText(R.string.inspect_major_item_repair_appraise_time);
			((TextView) findViewById(R.id.tv_repair_agency_des)).setText(R.string.inspect_major_item_repair_appraise_agency);
			((TextView) findViewById(R.id.tv_photo_des)).setText(R.string.inspect_major_item_repair_appraise_files);
		}
	}

	protected void onInitData()
	{
		String startDate = getIntent().getStringExtra(INTENT_KEY_START_DATE);
		String agency = getIntent().getStringExtra(INTENT_KEY_AGENCY);
		ArrayList photos = getIntent().getParcelableArrayListExtra(INTENT_KEY_PHOTOS);

		tv_repair_time.setText(startDate);
		tv_repair_agency.setText(agency);
		spv_photo.addRemotePhoto(photos);

		String reportName = getIntent().getStringExtra(INTENT_KEY_REPORT_NAME);
		String reportUrl = getIntent().getStringExtra(INTENT_KEY_REPORT_URL);
		// The attachment row is shown only when both the report name and URL are non-empty;
		// otherwise it is hidden.
		if(TextUtils.isEmpty(reportName) || TextUtils.isEmpty(reportUrl))
		{
			LogUtil.logd("no repair report");
			sfv_attach.setVisibility(View.GONE);
		}
		else
		{
			List<Attachment> atts = new ArrayList<>();
			Attachment att = new Attachment();
			att.setAttName(reportName);
			att.setUrl(reportUrl);
			atts.add(att);
			sfv_attach.setAttachs(atts);
		}

		// All four inputs share one enabled state, the inverse of readonly.
		boolean editEnable = !readonly;
		tv_repair_time.setEnabled(editEnable);
		tv_repair_agency.setEnabled(editEnable);
		spv_photo.setEnabled(editEnable);
		sfv_attach.setEnabled(editEnable);

		if(editEnable)
		{
			// Menu id 1 is the submit action, and it exists only in edit mode.
			setMenu(new BaseMenuAty.Menu(1, getString(R.string.submit), 0));

			// Replaces any date from the intent with today, so edit mode always starts on the
			// current day.
			String today = DateFmtUtil.getToday();
			tv_repair_time.setText(today);
			tv_repair_time.setOnClickListener(pickDateClickListener);
		}
	}

	/**
	 * Attached only in edit mode, so read-only screens never open the picker.
	 */
	private View.OnClickListener pickDateClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			DatePicker.pick(v);
		}
	};

}
