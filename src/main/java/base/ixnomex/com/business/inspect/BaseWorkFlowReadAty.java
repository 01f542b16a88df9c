/*
 * Read-only screen for a hazard task: a header shows the task details and a list shows its
 * workflow, with the workflow's steps offered as menu buttons. Intent extras give either a whole
 * serialized DangerTask or separate ids, and these set taskType and whether steps may be managed.
 * During creation the list hooks build the DangerFrom header and the Workflow, then onCreate fills
 * the header and may ask the workflow for remote steps. The step listener turns those steps into
 * menus, and a menu tap writes the step back through the workflow.
 */
package base.ixnomex.com.business.inspect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.TraceReceptionAdapter;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.inspect.major.model.TaskReception;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.model.base.Photo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWorkFlowReadAty extends BaseListAty implements Workflow.OnResultWriteListenr {

    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";
    public static final String INTENT_KEY_ALARM_ID = "INTENT_KEY_ALARM_ID";
    public static final String INTENT_KEY_TASK_TYPE = "INTENT_KEY_TASK_TYPE";
    public static final String INTENT_KEY_TASK_RECEP_TYPE = "INTENT_KEY_TASK_RECEP_TYPE";
    public static final String INTENT_KEY_TASK_DATA = "INTENT_KEY_TASK_DATA";

    protected int taskRecepType;
    protected long taskId, alarmId;
    protected int taskType;
    protected DangerTask taskData;
    protected Workflow mWorkflow;
    protected DangerFrom mDangerFrom;

    /**
     * Gates the remote step request in onCreate.
     */
    protected boolean manageEnable;

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_header_danger);
    }

    @Override
    protected void preferIntentParams() {
        // When the extra is missing, the reception type defaults to 3.
        taskRecepType = getIntent().getIntExtra(INTENT_KEY_TASK_RECEP_TYPE, 3);

        taskData = (DangerTask) getIntent().getSerializableExtra(INTENT_KEY_TASK_DATA);
        if (taskData == null) {
            taskId = getIntent().getLongExtra(INTENT_KEY_TASK_ID, 0);
            alarmId = getIntent().getLongExtra(INTENT_KEY_ALARM_ID, 0);
            taskType = getIntent().getIntExtra(INTENT_KEY_TASK_TYPE, 0);
            // Without a task object, managing is allowed only when a real task id was passed.
            manageEnable = taskId != 0;
        } else {
            taskId = taskData.getTaskId();
            alarmId = taskData.getAlarmEventId();
            taskType = taskData.getTaskTypeId();
            // With a task object, managing is also allowed when there is no task id, as long as
            // the manage type is 0.
            manageEnable = taskId != 0 || taskData.getManageType() == 0;
        }
    }

    /**
     * 施行远程工作流程钩子
     * @param wf 工作流程实例
     * @return true-正常施行远程步骤 false-阻止远程步骤
     */
    protected boolean preferRemoteSteps(Workflow wf){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDangerFrom is only created in preferHeaderView, so this line relies on that hook having
        // run inside super.onCreate. Photos are passed as null, so an alarm header starts with no
        // photos.
        mDangerFrom.setData(taskData, null);

        // Subclasses can veto the request through preferRemoteSteps, which may also install steps
        // of its own first.
        if (mWorkflow != null && manageEnable && preferRemoteSteps(mWorkflow)) {
            requestRemoteSteps();
        }
    }

    @Override
    protected void onDestroy() {
        // The photo view was built with auto-recycle off, so it has to be released here.
        mDangerFrom.recycle();
        super.onDestroy();
    }

    @Override
    protected View preferHeaderView(Dict dict, BaseListAdapter adapter) {
        // taskType picks the header layout, and the same value picks the Workflow in onGetAdapter.
        mDangerFrom = new DangerFrom(this, taskType);
        return mDangerFrom.headerView;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        TraceReceptionAdapter adapter = new TraceReceptionAdapter(this, this);
        mWorkflow = new Workflow(this, taskType);
        mWorkflow.setResultListener(this);
        mWorkflow.setSetpListener(stepListener);
        adapter.setWorkflow(mWorkflow);
        return adapter;
    }

    /**
     * Each returned step becomes one menu in the same order, so a menu position matches the step's
     * index. A null or empty step list leaves the current menus unchanged.
     */
    private Workflow.OnWorkflowStepListener stepListener = new Workflow.OnWorkflowStepListener() {
        @Override
        public void onWorkflowStepObtaion(List<WorkButton> steps) {
            if (steps != null && !steps.isEmpty()) {
                List<Menu> menus = new ArrayList<>();
                for (int i = 0; i < steps.size(); i++) {
                    WorkButton bt = steps.get(i);
                    int icon = 0;
                    // Only steps whose vital flag is 1 get the alarm-style button; all other steps
                    // get icon 0.
                    if(bt.getVital() == 1){
                        icon = R.drawable.selector_button_alarm;
                    }
                    menus.add(new Menu(bt.getId(), bt.getName(), 0, icon));
                }
                setMenu(menus);
            }
        }
    };

    protected void requestRemoteSteps() {
        // With no task id, the first steps are requested for the alarm id if there is one.
        // Otherwise they are requested with 0. An existing task asks for its own current steps
        // instead.
        if (taskId == 0) {
            if (alarmId == 0) {
                mWorkflow.reqeustFirstSteps(taskId);
            } else {
                mWorkflow.reqeustFirstSteps(alarmId);
            }
        } else {
            mWorkflow.requestTaskSteps(taskId);
        }
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // The menu position is sent under INTENT_KEY_MENUS_INDEX so the workflow can tell which
        // step was chosen.
        if (mWorkflow != null)
            mWorkflow.write(taskId, new Intent().putExtra("INTENT_KEY_MENUS_INDEX", position));
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    /**
     * Builds the header for the two supported hazard types and fills it from a DangerTask. For any
     * other type no layout is inflated, headerView stays null, and setData and recycle do nothing.
     */
    protected static class DangerFrom {

        private int dangerType;

        private View headerView;
        private TextView tv_info1, tv_info2, tv_info3, tv_info4, tv_info5;
        private SelectPhotoView spv_photo;
        private TextView tv_workflow_photo_des;

        // 771: 巡查隐患, 772: 告警隐患
        public DangerFrom(Context ctx, int type) {
            // No break is needed after case 772 because it is the last case.
            dangerType = type;
            switch (dangerType) {
                case 771:
                    initPatrolHead(ctx);
                    break;
                case 772:
                    initAlarmHead(ctx);
            }
        }

        public void setData(DangerTask data, List<Photo> photos) {
            if (data == null)
                return;

            switch (dangerType) {
                case 771:
                    setPatrolData(data);
                    break;
                case 772:
                    setAlarmData(data, photos);
                    break;
            }
        }

        public void recycle(){
            if (spv_photo != null)
                spv_photo.recycle();
        }

        private void initPatrolHead(Context ctx) {
            headerView = View.inflate(ctx, R.layout.ismajor_item_reception_head_patrol, null);
            tv_info1 = (TextView) headerView.findViewById(R.id.tv_workflow_time);
            tv_info2 = (TextView) headerView.findViewById(R.id.tv_workflow_user);
            tv_info3 = (TextView) headerView.findViewById(R.id.tv_workflow_position);
            tv_info4 = (TextView) headerView.findViewById(R.id.tv_workflow_describe);
            tv_info5 = (TextView) headerView.findViewById(R.id.tv_workflow_step);
            tv_workflow_photo_des = (TextView) headerView.findViewById(R.id.tv_workflow_photo_des);
            tv_workflow_photo_des.setVisibility(View.GONE);
            spv_photo = (SelectPhotoView) headerView.findViewById(R.id.spv_photo);
            // The photo view is display-only, and releasing it is left to recycle().
            spv_photo.setAutoRecycle(false);
            spv_photo.setEnabled(false);
        }

        private void setPatrolData(DangerTask data) {
            List<TaskReception> recepotinList = data.getTaskReceptionList();
            if(recepotinList == null || recepotinList.isEmpty())
                return;

            // The first reception is removed from the task's own list, so that list no longer
            // holds it afterward, and a second call would show the next reception.
            TaskReception reception = recepotinList.remove(0);
            tv_info1.setText(reception.getDealStamp());
            tv_info2.setText(reception.getDealUserName());
            // A role name, when present, is appended in parentheses, e.g. "Name(Role)".
            if(!TextUtils.isEmpty(reception.getDealUserRoleName()))
                tv_info2.append("(" + reception.getDealUserRoleName() + ")");

            tv_info3.setText(data.getPosition());
            tv_info4.setText(reception.getDealDesc());
            tv_info5.setText(reception.getWorkFlowActName());

            List<Photo> photos = reception.getPhotos();
            if(photos != null && !photos.isEmpty()){
                // The photo caption stays hidden unless the reception actually has photos.
                tv_workflow_photo_des.setVisibility(View.VISIBLE);
                spv_photo.addRemotePhoto(photos);
            }
        }

        private void initAlarmHead(Context ctx) {
            headerView = View.inflate(ctx, R.layout.ismajor_item_reception_head_alarm, null);
            tv_info1 = (TextView) headerView.findViewById(R.id.tv_first_time);
            tv_info2 = (TextView) headerView.findViewById(R.id.tv_last_time);
            tv_info3 = (TextView) headerView.findViewById(R.id.tv_alarm_count);
            tv_info4 = (TextView) headerView.findViewById(R.id.tv_workflow_position);
            tv_info5 = (TextView) headerView.findViewById(R.id.tv_workflow_describe);
            tv_workflow_photo_des = (TextView) headerView.findViewById(R.id.tv_workflow_photo_des);
            tv_workflow_photo_des.setVisibility(View.GONE);
            spv_photo = (SelectPhotoView) headerView.findViewById(R.id.spv_photo);
            spv_photo.setAutoRecycle(false);
            spv_photo.setEnabled(false);
        }

        private void setAlarmData(DangerTask data, List<Photo> photos) {
            tv_info1.setText(data.getFirstAlarmTime());
            tv_info2.setText(data.getLastAlarmTime());
            // The count is turned into a String because TextView.setText(int) would read an int as
            // a resource id.
            tv_info3.setText(Integer.toString(data.getAlarmCount()));
            tv_info4.setText(data.getPosition());
            tv_info5.setText(data.getDangerDesc());
            if (photos != null && !photos.isEmpty() && spv_photo != null) {
                spv_photo.addRemotePhoto(photos);
            }
        }
    }
}
