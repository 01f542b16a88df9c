/*
 * Shows one security training record, either read-only from a record passed through intent extras
 * or as an editable form that can be submitted. read() and write() build the launching intent, and
 * onCreate reads the readonly flag before onInitViews and onInitData use it. In edit mode the
 * submit menu leads to trySubmit, which builds a SecurityTrain from the field texts. onSubmit then
 * wires a presenter, and submit starts the upload only after the user confirms a dialog. The menu
 * stays disabled while the upload runs and is re-enabled on failure; on success a toast is shown
 * and the screen closes.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.SaveSecurityTrainingPresenter;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DatePicker;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SecurityTrainAty extends BaseMenuAty {
    protected static final String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    protected static final String INTENT_KEY_END_DATE = "INTENT_KEY_END_DATE";
    protected static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    protected static final String INTENT_KEY_PLAN = "INTENT_KEY_PLAN";
    protected static final String INTENT_KEY_PEOPLE = "INTENT_KEY_PEOPLE";
    protected static final String INTENT_KEY_PHOTOS = "INTENT_KEY_PHOTOS";
    public static final String INTENT_KEY_READONLY = "INTENT_KEY_READONLY";

    /**
     * Opens the screen read-only with every record field put into the intent. Photos are copied
     * into a new ArrayList, the list type Intent extras accept. When the record has no photo list,
     * no photo extra is set and onInitData reads null for it.
     */
    public static void read(Context context, SecurityTrain model) {
        Intent intent = new Intent(context, SecurityTrainAty.class);
        intent.putExtra(INTENT_KEY_READONLY, true);
        intent.putExtra(INTENT_KEY_START_DATE, model.getStartDate());
        intent.putExtra(INTENT_KEY_END_DATE, model.getEndDate());
        intent.putExtra(INTENT_KEY_TITLE, model.getTitle());
        intent.putExtra(INTENT_KEY_PLAN, model.getPlanDesc());
        intent.putExtra(INTENT_KEY_PEOPLE, model.getUserCount());
        if(model.getPhotos() != null) {
            intent.putExtra(INTENT_KEY_PHOTOS, new ArrayList<>(model.getPhotos()));
        }
        context.startActivity(intent);
    }

    /**
     * Only the readonly flag is set, so onInitData reads null for every text extra. The fields
     * start empty except the two dates, which are then set to today.
     */
    public static void write(Context context) {
        Intent intent = new Intent(context, SecurityTrainAty.class);
        intent.putExtra(INTENT_KEY_READONLY, false);
        context.startActivity(intent);
    }

    /**
     * Decides whether the fields are enabled and whether the submit menu and date pickers are
     * installed.
     */
    protected boolean readonly;

    protected TextView tv_start_date;
    protected TextView tv_end_date;
    protected TextView tv_title;
    protected TextView tv_plan;
    protected TextView tv_people;
    protected SelectPhotoView spv_photo;

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetContentView();
        // An intent without the flag opens read-only. The flag must be read before onInitData,
        // which uses it.
        readonly = getIntent().getBooleanExtra(INTENT_KEY_READONLY, true);
        onInitViews();
        onInitData();
    }

    protected void onSetContentView() {
        // With a non-null root, View.inflate attaches the layout to the new ScrollView and returns
        // that ScrollView, so the whole form is the scrolling content view.
        setContentView(View.inflate(this, R.layout.ismajor_aty_security_train, new ScrollView(this)));
    }

    protected void onInitViews() {
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_title = findViewById(R.id.tv_title);
        tv_plan = findViewById(R.id.tv_plan);
        tv_people = findViewById(R.id.tv_people);
        spv_photo = findViewById(R.id.spv_photo);
    }

    protected void onInitData() {
        String startDate = getIntent().getStringExtra(INTENT_KEY_START_DATE);
        String endDate = getIntent().getStringExtra(INTENT_KEY_END_DATE);
        String title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        String plan = getIntent().getStringExtra(INTENT_KEY_PLAN);
        String people = getIntent().getStringExtra(INTENT_KEY_PEOPLE);
        ArrayList photos = getIntent().getParcelableArrayListExtra(INTENT_KEY_PHOTOS);

        tv_start_date.setText(startDate);
        tv_end_date.setText(endDate);
        tv_title.setText(title);
        tv_plan.setText(plan);
        tv_people.setText(people);
        spv_photo.addRemotePhoto(photos);

        tv_start_date.setEnabled(!readonly);
        tv_end_date.setEnabled(!readonly);
        tv_title.setEnabled(!readonly);
        tv_plan.setEnabled(!readonly);
        tv_people.setEnabled(!readonly);
        spv_photo.setEnabled(!readonly);

        // Edit mode overwrites any dates from the extras with today, so a new record always starts
        // with both dates filled.
        if(!readonly) {
            setMenu(new Menu(1, getString(R.string.submit), 0));
            String today = DateFmtUtil.getToday();
            tv_start_date.setText(today);
            tv_end_date.setText(today);

            tv_start_date.setOnClickListener(pickDateClickListener);
            tv_end_date.setOnClickListener(pickDateClickListener);
        }
    }

    /**
     * One listener serves both date fields; the clicked view is handed to DatePicker.
     */
    private View.OnClickListener pickDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DatePicker.pick(v);
        }
    };

    /**
     * Only the single submit item (id 1) is ever added, so the id is not checked.
     */
    @Override
    protected void onMenuClick(int id, Menu menu, int pos) {
        trySubmit();
    }

    protected void trySubmit() {
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        String title = tv_title.getText().toString();
        String plan = tv_plan.getText().toString();
        String people = tv_people.getText().toString();
        List<String> photos = spv_photo.getPhotos();
        // The model is built and submitted only when StringUtil.checkEmpty returns true for all
        // five texts. Photos are not part of this check and go to the presenter separately.
        if(StringUtil.checkEmpty(startDate, endDate, title, plan, people)) {
            SecurityTrain model = new SecurityTrain();
            model.setStartDate(startDate);
            model.setEndDate(endDate);
            model.setTitle(title);
            model.setPlanDesc(plan);
            model.setUserCount(people);

            onSubmit(model, photos);
        }
    }

    /**
     * On failure the menu is re-enabled because submit disabled it before uploading. The base
     * onFailed result is kept so its default handling still runs.
     */
    protected void onSubmit(SecurityTrain model, List<String> photos) {
        final SaveSecurityTrainingPresenter presenter = new SaveSecurityTrainingPresenter(this, this);
        presenter.setPhotos(photos);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String toast, Object data) {
                ToastUtil.show(toast);
                finish();
            }

            @Override
            public boolean onFailed(String info, int code, Object data) {
                setMenuEnable(true);
                return super.onFailed(info, code, data);
            }
        });
        submit(presenter, model);
    }

    /**
     * Nothing is sent unless the dialog is confirmed. The menu is disabled first so repeat taps
     * cannot start a second upload while this one runs.
     */
    private void submit(final SaveSecurityTrainingPresenter presenter, final SecurityTrain model) {
        DialogHelper.showDialog(this, getString(R.string.submit), new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                setMenuEnable(false);
                presenter.upload(model);
            }
        });
    }

}
