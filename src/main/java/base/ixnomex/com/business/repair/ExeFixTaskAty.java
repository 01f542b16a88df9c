/*
 * Shows one repair task record, either still to be executed or from history, and lets the user
 * submit its result. Intent extras set the mode, the record id and the agency id. A
 * RecordPresenter loads the record, and only on success is the layout inflated, bound by initView
 * and filled by setDate, so the view fields stay null until then. In editable mode a submit menu
 * runs trySubmit, which checks the test result and remarks; submit then sends them after a confirm
 * dialog. A failure with code -20 offers sign-in, and the sign-in result is checked against the
 * task's agency.
 */
package base.ixnomex.com.business.repair;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.api.RecordPresenter;
import base.ixnomex.com.business.repair.api.SaveReceiveTaskPresenter;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ToastUtil;

/***********************************************************************
 * Module:  ExeFixTaskAty
 * Description:  待执行历史维保任务
 ***********************************************************************/
public class ExeFixTaskAty extends BaseMenuAty {

    protected EditText edt_describe;
    protected RadioButton rb_testable_no;
    protected RadioButton rb_testable_yes;
    protected RadioGroup rg_testable;
    protected SelectPhotoView spv_photo;
    protected SelectPhotoView spv_photo_fault;
    protected TextView tv_agency_name;
    protected TextView tv_facility_position;
    protected TextView tv_facility_position_des;
    protected TextView tv_fault;
    protected TextView tv_fault_des;
    protected TextView tv_photo_des;
    protected TextView tv_task_name;
    protected TextView tv_task_type;
    protected long recordId;
    protected long agencyId;
    /**
     * Read from the intent extra with a default of false, so a missing extra opens the read-only
     * history view; it decides the title, the submit menu and whether the inputs are enabled.
     */
    protected boolean modifiable;//true 待执行任务， false 历史任务

    @Override protected void preferIntentParams() {
        super.preferIntentParams();
        modifiable = getIntent().getBooleanExtra("INTENT_KEY_MODIFIABLE", false);
        recordId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", 0L);
        agencyId = getIntent().getLongExtra("INTENT_KEY_AGENCY_ID", 0L);
    }

    @Override protected String preferTitle() {
        return getString(modifiable ? R.string.repair_execute_task : R.string.repair_history_task);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set until the record arrives; on success the layout is inflated into
        // a new ScrollView and initView looks up the views before setDate writes to them, which
        // setDate needs because it uses those fields directly.
        RecordPresenter presenter = new RecordPresenter(this, this);
        presenter.setRecordId(recordId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<TaskRecord>() {
            @Override public void onSuccess(String s, TaskRecord data) {
                setContentView(View.inflate(ExeFixTaskAty.this, preferLayoutResId(), new ScrollView(ExeFixTaskAty.this)));
                initView();
                setDate(data);
            }
        }).startTask();
    }

    protected int preferLayoutResId() {
        return R.layout.repair_aty_fix_task;
    }

    protected void initView() {
        tv_agency_name = (TextView) findViewById(R.id.tv_agency_name);
        tv_task_name = (TextView) findViewById(R.id.tv_task_name);
        tv_task_type = (TextView) findViewById(R.id.tv_task_type);
        tv_facility_position_des = (TextView) findViewById(R.id.tv_facility_position_des);
        tv_facility_position = (TextView) findViewById(R.id.tv_facility_position);
        tv_fault_des = (TextView) findViewById(R.id.tv_fault_des);
        tv_fault = (TextView) findViewById(R.id.tv_fault);
        tv_photo_des = (TextView) findViewById(R.id.tv_photo_des);
        spv_photo_fault = (SelectPhotoView) findViewById(R.id.spv_photo_fault);
        rg_testable = (RadioGroup) findViewById(R.id.rg_testable);
        rb_testable_yes = (RadioButton) findViewById(R.id.rb_testable_yes);
        rb_testable_no = (RadioButton) findViewById(R.id.rb_testable_no);
        edt_describe = (EditText) findViewById(R.id.edt_describe);
        spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);

        // The fault photos are display-only in both modes, while the result photo picker takes
        // photos only, accepts video, and is enabled by the modifiable flag like the other inputs.
        spv_photo_fault.setEnabled(false);
        spv_photo.setOnlyTakePhoto(true);
        spv_photo.setSupportVideo(true);
        if (modifiable) {
            setMenu(new Menu(1, getString(R.string.submit)));
        }
        rb_testable_yes.setEnabled(modifiable);
        rb_testable_no.setEnabled(modifiable);
        edt_describe.setEnabled(modifiable);
        spv_photo.setEnabled(modifiable);
    }

    protected void setDate(TaskRecord taskRecord) {
        tv_agency_name.setText(taskRecord.getOwnerAgencyName());
        tv_task_name.setText(taskRecord.getRecordName());
        tv_task_type.setText(taskRecord.getPropertyTypeName());

        // A deal takes precedence over feedback: with a deal, its position and scheme are shown
        // and the fault photo area is hidden; with feedback only, its position, description and
        // remote photos are shown; with neither, every position and fault row is hidden.
        if (taskRecord.getDeal() != null) {//已处理的任务
            tv_facility_position.setText(taskRecord.getDeal().getPosition());
            tv_fault.setText(taskRecord.getDeal().getDealDesc());
            tv_fault_des.setText(R.string.repair_scheme_des);
            tv_photo_des.setVisibility(View.GONE);
            spv_photo_fault.setVisibility(View.GONE);
        } else if (taskRecord.getFeedback() != null) {//待处理的问题任务
            tv_facility_position.setText(taskRecord.getFeedback().getPosition());
            tv_fault.setText(taskRecord.getFeedback().getFeedbackDesc());
            tv_fault_des.setText(R.string.repair_fault_des);
            spv_photo_fault.setRemotePhoto(taskRecord.getFeedback().getPhotos());
        } else {//无问题 无方案
            tv_facility_position_des.setVisibility(View.GONE);
            tv_facility_position.setVisibility(View.GONE);
            tv_fault_des.setVisibility(View.GONE);
            tv_fault.setVisibility(View.GONE);
            tv_photo_des.setVisibility(View.GONE);
            spv_photo_fault.setVisibility(View.GONE);
        }

        // Editable tasks start with blank inputs; only history tasks are filled with the stored
        // result.
        if (!modifiable) {//历史任务
            setRecordResult(taskRecord);
        }
    }

    protected void setRecordResult(TaskRecord taskRecord) {

        // Result id 1 checks the yes button and 2 checks the no button; any other value leaves the
        // group unchecked, but remarks and photos are filled either way.
        if (taskRecord.getResultId() == 1) {
            rg_testable.check(rb_testable_yes.getId());
        } else if (taskRecord.getResultId() == 2) {
            rg_testable.check(rb_testable_no.getId());
        }
        edt_describe.setText(taskRecord.getRemarks());
        spv_photo.setRemotePhoto(taskRecord.getPhotos());
    }

    /**
     * This class adds only the submit menu, so every click is treated as a submit attempt.
     */
    @Override protected void onMenuClick(int type, Menu menu, int position) {
        trySubmit();
    }

    protected void trySubmit(){
        // Maps the checked button to the result ids that setRecordResult reads, 1 for yes and 2
        // for no; with nothing checked, or with empty remarks, it only logs and returns, and
        // nothing is shown to the user or sent.
        int res;
        if (rg_testable.getCheckedRadioButtonId() == rb_testable_yes.getId()) {
            res = 1;
        } else if (rg_testable.getCheckedRadioButtonId() == rb_testable_no.getId()) {
            res = 2;
        } else {
            LogUtil.loge("not testable");
            return;
        }

        String remarks = edt_describe.getText().toString();
        if (TextUtils.isEmpty(remarks)) {
            LogUtil.loge("not remarks");
            return;
        }

        // The request uses the fixed type 1445 with testable set to 0; the chosen answer goes as
        // the result id.
        if (modifiable) {
            submit(1445, 0, res, remarks);
        }
    }

    protected void submit(int type, int testable, int resultId, String remarks) {
        // All values, including the photos currently in the picker, are captured here, but the
        // request starts only when the confirm dialog is accepted.
        final SaveReceiveTaskPresenter presenter = new SaveReceiveTaskPresenter(this, this);
        presenter.setRecordId(recordId);
        presenter.setTestable(testable);
        presenter.setResultId(resultId);
        presenter.setRemarks(remarks);
        presenter.setPhotos(spv_photo.getPhotos());
        presenter.setType(type);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override public void onSuccess(String msg, Object data) {
                // On success a 1013 notification is triggered before the screen closes.
                NotifyCenter.trigger(1013);
                finish();
            }

            @Override public boolean onFailed(String msg, int code, Object data) {
                // The menu is disabled when the request starts and enabled again here so the user
                // can retry; onFailed returns whatever checkErrorCode returns.
                setMenuEnable(true);
                return checkErrorCode(msg, code, data);
            }
        });

        DialogHelper.showDialog(this, getString(R.string.submit), null, new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                presenter.startTask(true);
                setMenuEnable(false);
            }
        });
    }

    /**
     * Returns true only for code -20, after showing the server message in a dialog whose confirm
     * opens sign-in and whose cancel does nothing; every other code returns false.
     */
    private boolean checkErrorCode(String msg, int code, Object data) {
        if (code == -20) {//未签到
            DialogHelper.showDialog(ExeFixTaskAty.this, msg, null, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    startSign();
                }

                @Override
                public void onDialogCancel() {

                }
            });
            return true;
        }
        return false;
    }

    private void startSign() {
        startActivityForResult(this, 50008, SigninAty.class, null);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 50008 is handled. The agency id that sign-in
        // returns, defaulting to 0, is compared with the id from the intent: a match shows a
        // success toast, otherwise a longer mismatch notice is shown.
        if (requestCode == 50008 && resultCode == RESULT_OK) {
            long agencyId = data.getLongExtra("KEY_INPUT_AGENCY_ID", 0);
            if (agencyId == this.agencyId) {
                ToastUtil.show(R.string.repair_signin_success);
            } else {
                ToastUtil.showLong(R.string.repair_signin_mismatching);
            }
        }
    }
}
