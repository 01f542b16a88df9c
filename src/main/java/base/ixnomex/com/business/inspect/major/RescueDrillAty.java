/*
 * Shows an emergency drill record by reusing SecurityTrainAty's screen and adding contact and
 * mobile fields. read packs a SecurityTrain into extras for a read-only view, and write opens an
 * editable one. On submit, the contact and mobile are copied into the model. After the user
 * confirms a dialog, a SaveRescueDirllPresenter uploads the model with the photos. Success closes
 * the screen, and failure re-enables the menu.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.SaveRescueDirllPresenter;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急演练情况
 */
public class RescueDrillAty extends SecurityTrainAty
{
	protected static final String INTENT_KEY_START_CONTACT = "INTENT_KEY_START_CONTACT";
	protected static final String INTENT_KEY_START_MOBILE = "INTENT_KEY_START_MOBILE";

	protected TextView tv_contact;
	protected TextView tv_mobile;

	/**
	 * The keys are literal strings rather than shared constants, so they must stay identical to
	 * the keys the inherited code reads. Photos are added only when present; otherwise that extra
	 * is left absent.
	 */
	public static void read(Context context, SecurityTrain securityTrain)
	{
		Intent intent = new Intent(context, RescueDrillAty.class);
		intent.putExtra("INTENT_KEY_READONLY", true);
		intent.putExtra("INTENT_KEY_START_DATE", securityTrain.getStartDate());
		intent.putExtra("INTENT_KEY_END_DATE", securityTrain.getEndDate());
		intent.putExtra("INTENT_KEY_TITLE", securityTrain.getTitle());
		intent.putExtra("INTENT_KEY_PLAN", securityTrain.getPlanDesc());
		intent.putExtra("INTENT_KEY_PEOPLE", securityTrain.getUserCount());
		intent.putExtra(INTENT_KEY_START_CONTACT, securityTrain.getDutyUserName());
		intent.putExtra(INTENT_KEY_START_MOBILE, securityTrain.getMobile());
		if( securityTrain.getPhotos()!=null )
			intent.putExtra("INTENT_KEY_PHOTOS", new ArrayList<>(securityTrain.getPhotos()));
		context.startActivity(intent);
	}

	public static void write(Context context)
	{
		Intent intent = new Intent(context, RescueDrillAty.class);
		intent.putExtra("INTENT_KEY_READONLY", false);
		context.startActivity(intent);
	}

	@Override
	protected String preferTitle()
	{
		return getString(R.string.inspect_major_duty_position3);
	}

	@Override
	protected void onSetContentView()
	{
		setContentView(View.inflate(this, R.layout.ismajor_aty_rescue_drill, new ScrollView(this)));
	}

	@Override
	protected void onInitViews()
	{
		// super runs first so the inherited views are found before the two extra fields.
		super.onInitViews();
		tv_contact = (TextView) findViewById(R.id.tv_contact);
		tv_mobile = (TextView) findViewById(R.id.tv_mobile);
	}

	@Override
	protected void onInitData()
	{
		// The inherited fields are filled first, and contact and mobile then follow the same
		// readonly flag.
		super.onInitData();

		String contact = getIntent().getStringExtra(INTENT_KEY_START_CONTACT);
		String mobile = getIntent().getStringExtra(INTENT_KEY_START_MOBILE);

		tv_contact.setText(contact);
		tv_mobile.setText(mobile);

		boolean editEnable = !readonly;
		tv_contact.setEnabled(editEnable);
		tv_mobile.setEnabled(editEnable);
	}

	@Override
	protected void onSubmit(final SecurityTrain model, final List<String> photos)
	{
		String contact = tv_contact.getText().toString();
		String mobile = tv_mobile.getText().toString();

		// The model is updated and a save started only when StringUtil.checkEmpty accepts both
		// values; otherwise nothing is sent.
		if(StringUtil.checkEmpty(contact, mobile))
		{
			model.setDutyUserName(contact);
			model.setMobile(mobile);

			final SaveRescueDirllPresenter saveP = new SaveRescueDirllPresenter(this, RescueDrillAty.this);
			saveP.setPhotos(photos);
			saveP.setGetDataListener(new OnGetDataSuccessListener()
			{
				@Override
				public void onSuccess(String msg, Object object)
				{
					ToastUtil.show(msg);
					RescueDrillAty.this.finish();
				}

				@Override
				public boolean onFailed(String msg, int code, Object object)
				{
					// Re-enabling the menu lets the user retry after a failed upload, since submit
					// disabled it.
					RescueDrillAty.this.setMenuEnable(true);
					return super.onFailed(msg, code, object);
				}
			});
			submit(saveP, model);
		}
	}

	private void submit(final SaveRescueDirllPresenter saveP, final SecurityTrain model)
	{
		// Nothing is uploaded until the dialog is confirmed. The menu is disabled first so a
		// second tap cannot start another upload while this one runs.
		DialogHelper.showDialog(this, getString(R.string.submit), new DialogHelper.DialogSuccessListener()
		{
			@Override
			public void onDialogConfirm()
			{
				RescueDrillAty.this.setMenuEnable(false);
				saveP.upload(model);
			}
		});
	}

}
