/*
 * Lists task records and sends a tapped record to a screen chosen by its record type id. Types
 * 1444 and 1445 open the check or fix task screen at once with the record id. Type 1446 first
 * loads the full record through a RecordPresenter and opens the task list screen only when that
 * load succeeds. The presenter is created on the first 1446 tap and kept in an adapter field, so
 * later taps reuse it and only change the record id before starting the load.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.ExeCheckTaskAty;
import base.ixnomex.com.business.repair.ExeFixTaskAty;
import base.ixnomex.com.business.repair.ListTaskAty;
import base.ixnomex.com.business.repair.api.RecordPresenter;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 1444 典型巡查 1445 日常维保 1446 故障维修
 */

public class TaskRecordAdapter extends BaseListAdapter<TaskRecord> {
    public TaskRecordAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageIndex) {
        super(lifeOwner, loadDataListener, pageIndex);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // All rows share one layout; the record type matters only when an item is clicked.
        return new RecordHolder(ResourceUtil.inflate(context, R.layout.repair_item_test_record));
    }

    private class RecordHolder extends BaseViewHolder<TaskRecord> {
        private TextView tv_project;
        private TextView tv_task;
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_task_type;

        public RecordHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_project = (TextView) findViewById(R.id.tv_project);
            tv_task = (TextView) findViewById(R.id.tv_task);
            tv_date = (TextView) findViewById(R.id.tv_date);
            tv_status = (TextView) findViewById(R.id.tv_status);
            tv_task_type = (TextView) findViewById(R.id.tv_task_type);
        }

        @Override
        protected void update(TaskRecord data) {
            // The project column shows the owner agency name. Date and status are set as returned,
            // with no formatting or null handling.
            tv_project.setText(data.getOwnerAgencyName());
            tv_task.setText(data.getRecordName());
            tv_date.setText(data.getSubmitDate());
            tv_status.setText(data.getStatus());
            tv_task_type.setText(data.getRecordTypeName());
        }

        @Override
        public void onItemClick(TaskRecord data) {
            // A record whose type is none of the three cases does nothing when clicked.
            switch (data.getRecordTypeId()) {
                case 1444:
                    // The check and fix screens receive only the record id, under the
                    // INTENT_KEY_TASK_ID key.
                    BaseAty.startActivity(mLifeOwner.getContext(), ExeCheckTaskAty.class, new Intent().
                            putExtra("INTENT_KEY_TASK_ID", data.getRecordId()));
                    break;
                case 1445:
                    BaseAty.startActivity(mLifeOwner.getContext(), ExeFixTaskAty.class, new Intent().
                            putExtra("INTENT_KEY_TASK_ID", data.getRecordId()));
                    break;
                case 1446:
                    // The presenter and its success listener are built only once and shared by
                    // every holder because the field lives on the adapter. The listener therefore
                    // reads from the loaded record, not from the item that was tapped.
                    if(presenter == null) {
                        presenter = new RecordPresenter(mLifeOwner,getOnLoadDataListener());
                        presenter.setGetDataListener(new OnGetDataSuccessListener<TaskRecord>() {
                            @Override
                            public void onSuccess(String msg, TaskRecord taskRecord) {
                                // The list screen gets names and ids, the fire system nodes as
                                // JSON, and the answers converted to form answers as JSON. In this
                                // case INTENT_KEY_TASK_ID carries the plan id, not the record id
                                // as in the other two cases.
                                BaseAty.startActivity(mLifeOwner.getContext(),ListTaskAty.class,new Intent()
                                        .putExtra("INTENT_KEY_AGENCY_NAME", taskRecord.getOwnerAgencyName())
                                        .putExtra("INTENT_KEY_SIGN_ID",taskRecord.getSignId())
                                        .putExtra("INTENT_KEY_RECORD_ID",taskRecord.getRecordId())
                                        .putExtra("INTENT_KEY_TASK_ID", taskRecord.getPlanId())
                                        .putExtra("INTENT_KEY_TASK_NAME", taskRecord.getRecordName())
                                        .putExtra("INTENT_KEY_TASK", JsonUtil.toJson(taskRecord.getFireSysNodeList()))
                                        .putExtra("INTENT_KEY_TASK_RESULT", JsonUtil.toJson(TestTaskResult.toFormAnswer(taskRecord.getAnswerList())))
                                );
                            }
                        });
                    }
                    // The record id must be set before startTask, so that each tap loads its own
                    // record through the reused presenter.
                    presenter.setRecordId(data.getRecordId());
                    presenter.startTask();
                    break;
            }
        }
    }

    /**
     * Null until the first tap on a 1446 record, then kept and shared by all holders of this
     * adapter.
     */
    RecordPresenter presenter;
}
