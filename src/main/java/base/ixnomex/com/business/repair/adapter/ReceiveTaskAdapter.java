/*
 * Lists task records and, when a row is tapped, opens the screen that executes the task, chosen by
 * the record's type id. Check and fix tasks open their activities directly, passing the record id,
 * the agency id and an editable flag. Test tasks first load the full record through a
 * RecordPresenter kept on the adapter, which is created on the first such tap and reused
 * afterwards. Its success callback opens the task list screen with the record's nodes and stored
 * answers serialised to JSON.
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
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ReceiveTaskAdapter extends BaseListAdapter<TaskRecord> {

    /**
     * Record type ids matched in onItemClick; a tap on a record with any other type does nothing.
     */
    public static final int TASK_TYPE_CHECK = 1444;
    public static final int TASK_TYPE_FIX = 1445;
    public static final int TASK_TYPE_TEST = 1446;
    /**
     * Created on the first test-task tap and shared by all rows after that.
     */
    RecordPresenter presenter;

    public ReceiveTaskAdapter(ILifeOwner owner, OnLoadDataListener listener, int... layoutId) {
        super(owner, listener, layoutId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        View view = ResourceUtil.inflate(context, R.layout.repair_item_recv_task);
        TaskHolder taskHolder = new TaskHolder(view);
        return taskHolder;
    }

    private class TaskHolder extends BaseViewHolder<TaskRecord> {

        private TextView tv_project;
        private TextView tv_task;
        private TextView tv_date;
        private TextView tv_status;
        private TextView tv_task_type;

        public TaskHolder(View rootView) {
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
            // Record fields are shown as given, without formatting.
            tv_project.setText(data.getOwnerAgencyName());
            tv_task.setText(data.getRecordName());
            tv_date.setText(data.getSubmitDate());
            tv_status.setText(data.getStatus());
            tv_task_type.setText(data.getRecordTypeName());
        }

        @Override
        public void onItemClick(TaskRecord record) {
            switch (record.getRecordTypeId()) {
                case TASK_TYPE_CHECK:
                    // Here the task id extra carries the record id, while the test path passes the
                    // plan id under the same key.
                    BaseAty.startActivity(mLifeOwner.getContext(), ExeCheckTaskAty.class, new Intent().putExtra("INTENT_KEY_TASK_ID", record.getRecordId()).putExtra("INTENT_KEY_AGENCY_ID", record.getOwnerAgencyId()).putExtra("INTENT_KEY_MODIFIABLE", true));
                    break;
                case TASK_TYPE_FIX:
                    BaseAty.startActivity(mLifeOwner.getContext(), ExeFixTaskAty.class, new Intent().putExtra("INTENT_KEY_TASK_ID", record.getRecordId()).putExtra("INTENT_KEY_AGENCY_ID", record.getOwnerAgencyId()).putExtra("INTENT_KEY_MODIFIABLE", true));
                    break;
                case TASK_TYPE_TEST:
                    // The success listener is attached only once. It fills the extras from the
                    // record the presenter delivers, not from the tapped row.
                    if (presenter == null) {
                        presenter = new RecordPresenter(mLifeOwner, getOnLoadDataListener());
                        presenter.setModifiable(true);
                        presenter.setGetDataListener(new OnGetDataSuccessListener<TaskRecord>() {
                            @Override
                            public void onSuccess(String msg, TaskRecord record) {
                                BaseAty.startActivity(mLifeOwner.getContext(), ListTaskAty.class, new Intent().putExtra("INTENT_KEY_AGENCY_NAME", record.getOwnerAgencyName())
                                        .putExtra("INTENT_KEY_RECORD_ID", record.getRecordId()).putExtra("INTENT_KEY_TASK_ID", record.getPlanId()).putExtra("INTENT_KEY_AGENCY_ID", record.getOwnerAgencyId())
                                        .putExtra("INTENT_KEY_TASK_NAME", record.getRecordName()).putExtra("INTENT_KEY_TASK", JsonUtil.toJson(record.getFireSysNodeList()))
                                        .putExtra("INTENT_KEY_TASK_RESULT", JsonUtil.toJson(record.getLocalAnswerList())).putExtra("INTENT_KEY_MODIFIABLE", true)
                                        .putExtra("INTENT_KEY_NOTIFY_EVENT", 1013));
                            }
                        });
                    }
                    // Each tap points the shared presenter at the tapped record before starting
                    // the load.
                    presenter.setRecordId(record.getRecordId());
                    presenter.startTask();
                    break;
            }
        }
    }

}
