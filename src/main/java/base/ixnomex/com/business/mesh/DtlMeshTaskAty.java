/*
 * Shows the detail of one inspection task whose id arrives in the intent. A GetMeshTaskPresenter
 * loads the task. DtlTaskViewer inflates the layout, and its DtlTaskHolder fills the views, while
 * the success listener stores the task and builds the option menu from the task's button
 * permission bits. Flow buttons and menu items both hand the task to MeshTaskFlow, which carries
 * out the chosen action. A NotifyCenter listener, added in onCreate and removed in onDestroy,
 * reloads the task whenever a notification arrives under code 1014.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.GetMeshTaskPresenter;
import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.plan.ListGridPlanAty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.Ident;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务详情/巡查
 */
public class DtlMeshTaskAty extends BaseMenuAty {

    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";

    /**
     * Read from the intent before onCreate builds the presenter; defaults to 0 when the extra is
     * absent.
     */
    private long meshTaskId;

    /**
     * Ensures the content view is set only on the first successful load, so later refreshes reuse
     * the same view.
     */
    private boolean isFirstUpdate = true;
    /**
     * Last loaded task, used by menu clicks; it stays null until the first load succeeds.
     */
    private GridTask mGridTask;
    private DtlTaskViewer mDtlTaskViewer;


    @Override
    protected void preferIntentParams(){
        this.meshTaskId = getIntent().getLongExtra(INTENT_KEY_TASK_ID, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must have the task id before the viewer's refresh starts the load.
        GetMeshTaskPresenter presenter = new GetMeshTaskPresenter(this, this);
        presenter.setMeshTaskId(this.meshTaskId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<GridTask>() {
            @Override
            public void onSuccess(String msg, GridTask gridTask) {
                mGridTask = gridTask;
                initView(gridTask);
            }
        });

        mDtlTaskViewer = new DtlTaskViewer(this, this);
        mDtlTaskViewer.setPresenter(presenter);
        mDtlTaskViewer.refresh();

        // Refreshes triggered through this listener come back through the same success callback,
        // which rebuilds the menu as well.
        NotifyCenter.addListener(mUpdateListener, 1014);
    }

    @Override
    protected void onDestroy() {
        // Removed under the same code it was added with, so the listener no longer refreshes a
        // destroyed activity.
        NotifyCenter.removeListener(mUpdateListener, 1014);

        super.onDestroy();
    }

    private void initView(GridTask gridTask){
        if(isFirstUpdate){
            isFirstUpdate = false;

            setContentView(mDtlTaskViewer.getView());
        }

        List<Menu> menus;
        // Menu entries are rebuilt from the current permission bits on every load, so a permission
        // change shows up after a refresh.
        List<Ident> perMenu =  new MeshTaskFlow().getPermisionMenu(this, gridTask.getButtonPermission());
        menus = new ArrayList<>();
        for(Ident item : perMenu){
            menus.add(new Menu(item.getId(), item.getName()));
        }
        setMenu(menus);
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int position){
        // The menu id is passed as the flow type, together with this activity as both context and
        // owner, and the last loaded task.
        new MeshTaskFlow().onMenuClick(this, this, menu.menuId, mGridTask);

    }

    /**
     * Binds the presenter's loaded data to a single DtlTaskHolder built from the detail layout.
     */
    private class DtlTaskViewer extends BaseViewer{

        public DtlTaskViewer(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
            super(iLifeOwner, onLoadDataListener);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
            View root = ResourceUtil.inflate(context, R.layout.mesh_aty_dtl_task);
            return new DtlTaskHolder(root);
        }

        public GridTask getData() {
            return (GridTask) createViewHolder().getData();
        }
    }

    private class DtlTaskHolder extends BaseViewHolder<GridTask>{

        private TextView tv_task_state;
        private TextView tv_task_time;
        private TextView tv_task_griduser;
        private TextView tv_task_enterprise;
        private TextView tv_task_address;
        private TextView tv_task_ent_contact;
        private TextView tv_task_ent_mobile;
        private ImageView iv_mobile_display;
        private TextView tv_task_ent_dev_cnt;
        private TextView tv_task_ent_alarm_cnt;
        private TextView tv_task_ent_warning_cnt;
        private TextView tv_task_ent_fault_cnt;
        private TextView tv_task_source;

        private TextView tv_task_step;
        private View lly_task_step;
        private View lly_flow_btns;

        private TextView tv_inspect_record;//巡检记录
        private TextView tv_reinspect_record;//复查记录
        private TextView tv_problem_record;//问题纠改记录
        private TextView tv_urge_record;//督办记录
        private TextView tv_report_info;//上报信息
        private TextView tv_feedback_info;//反馈信息

        /**
         * The number starts masked. The first tap on the icon reveals it, and every tap after that
         * places a call.
         */
        private boolean showPhoneNumb = false;//默认不显示号码

        //关门 Info
        private View lly_close_door_info;
        private SelectPhotoView spv_photo;
        private TextView tv_close_reason;
        private TextView edt_check_partner;
        private TextView edt_check_desc;

        public DtlTaskHolder(View root) {
            super(root);

        }

        @Override
        public void initView() {

            tv_task_state = (TextView) findViewById(R.id.tv_task_state);
            tv_task_time = (TextView) findViewById(R.id.tv_task_time);
            tv_task_griduser = (TextView) findViewById(R.id.tv_task_griduser);
            tv_task_enterprise = (TextView) findViewById(R.id.tv_task_enterprise);
            tv_task_address = (TextView) findViewById(R.id.tv_task_address);
            tv_task_ent_contact = (TextView) findViewById(R.id.tv_task_ent_contact);
            tv_task_ent_mobile = (TextView) findViewById(R.id.tv_task_ent_mobile);
            iv_mobile_display = (ImageView) findViewById(R.id.iv_mobile_display);
            iv_mobile_display.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap switches the icon and redraws with the full number. Later taps
                    // dial only when StringUtil accepts the value as a phone number.
                    if(!showPhoneNumb){
                        iv_mobile_display.setImageResource(R.drawable.icon_talk_call);
                        showPhoneNumb = !showPhoneNumb;

                        update(mData);
                    }else{
                        if(StringUtil.isPhoneNumber(mData.getMobile())){
                            DeviceUtil.makeCall(DtlMeshTaskAty.this, mData.getMobile());
                        }
                    }
                }
            });
            tv_task_ent_dev_cnt = (TextView) findViewById(R.id.tv_task_ent_dev_cnt);
            tv_task_ent_alarm_cnt = (TextView) findViewById(R.id.tv_task_ent_alarm_cnt);
            tv_task_ent_warning_cnt = (TextView) findViewById(R.id.tv_task_ent_warning_cnt);
            tv_task_ent_fault_cnt = (TextView) findViewById(R.id.tv_task_ent_fault_cnt);
            tv_task_source = (TextView) findViewById(R.id.tv_task_source);

            tv_task_step = (TextView) findViewById(R.id.tv_task_step);
            lly_task_step = findViewById(R.id.lly_task_step);
            lly_flow_btns = findViewById(R.id.lly_flow_btns);

            tv_inspect_record = (TextView) findViewById(R.id.tv_inspect_record);
            tv_reinspect_record = (TextView) findViewById(R.id.tv_reinspect_record);
            tv_problem_record = (TextView) findViewById(R.id.tv_problem_record);
            tv_urge_record = (TextView) findViewById(R.id.tv_urge_record);
            tv_report_info = (TextView) findViewById(R.id.tv_report_info);
            tv_feedback_info = (TextView) findViewById(R.id.tv_feedback_info);

            lly_close_door_info = findViewById(R.id.lly_close_door_info);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
            tv_close_reason = (TextView) findViewById(R.id.tv_close_reason);
            edt_check_partner = (TextView) findViewById(R.id.edt_check_partner);
            edt_check_desc = (TextView) findViewById(R.id.edt_check_desc);

            // tags are the permission bits of each flow action
            tv_inspect_record.setTag(1);
            tv_reinspect_record.setTag(4);
            tv_problem_record.setTag(2);
            tv_urge_record.setTag(16);
            tv_report_info.setTag(32);
            tv_feedback_info.setTag(262144);
            tv_inspect_record.setOnClickListener(flowClickListener);
            tv_reinspect_record.setOnClickListener(flowClickListener);
            tv_problem_record.setOnClickListener(flowClickListener);
            tv_urge_record.setOnClickListener(flowClickListener);
            tv_report_info.setOnClickListener(flowClickListener);
            tv_feedback_info.setOnClickListener(flowClickListener);
            tv_task_source.setOnClickListener(planClickListener);
            tv_task_step.setOnClickListener(stepClickListener);
            spv_photo.setEnabled(false);
        }

        @Override
        protected void update(GridTask task) {
            tv_task_state.setText(task.getTaskStatusName());
            tv_task_state.setBackgroundColor(ListMeshTaskAdapter.getStateColor(task));

            tv_task_time.setText(task.getDeadline());//这里需要另外格式化

            tv_task_griduser.setText(task.getGridUserName());
            tv_task_enterprise.setText(task.getAgencyName());
            tv_task_address.setText(task.getAddress());

            tv_task_ent_contact.setText(task.getContact());
            // Uses StringUtil's masked form of the number unless the user has revealed it.
            String mobile = showPhoneNumb ? task.getMobile() : StringUtil.protectPhoneNumber(task.getMobile());
            tv_task_ent_mobile.setText(mobile);

            // One SpanUtil serves all four counters and is reset between them, otherwise each
            // label would also carry the text built before it.
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(ResourceUtil.getString(R.string.main_home_linkdevice));
            spanUtil.append(Long.toString(task.getDeviceCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_task_ent_dev_cnt.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.main_home_alert));
            spanUtil.append(Long.toString(task.getAlertCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_task_ent_alarm_cnt.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.main_home_warning));
            spanUtil.append(Long.toString(task.getWarningCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_task_ent_warning_cnt.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.main_home_fault));
            spanUtil.append(Long.toString(task.getFaultCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_task_ent_fault_cnt.setText(spanUtil.build());


            tv_task_source.setText(task.getPlanName());
            if(task.hasManageStep()){
                // The last entry of the manage steps is shown as the current step.
                ManageStep step = (ManageStep) task.getManageSteps().get(task.getManageSteps().size()-1);

                tv_task_step.setText(step.getReadString());
            }else{
                tv_task_step.setText(null);
            }
            // Each flow button is enabled when BitUtil.hasBit finds its bit in the task's button
            // permission.
            int taskPermission = task.getButtonPermission();
            tv_inspect_record.setEnabled(BitUtil.hasBit(1, taskPermission));
            tv_reinspect_record.setEnabled(BitUtil.hasBit(4, taskPermission));
            tv_problem_record.setEnabled(BitUtil.hasBit(2, taskPermission));
            tv_urge_record.setEnabled(BitUtil.hasBit(16, taskPermission));
            tv_report_info.setEnabled(BitUtil.hasBit(32,taskPermission));
            tv_feedback_info.setEnabled(BitUtil.hasBit(262144, taskPermission));
            // The problem button's tag, which is the flow type its click starts, switches between
            // 8 and 2 depending on bit 8. For a permission of 10 (2 + 8), the button is enabled
            // and starts flow 8.
            if(BitUtil.hasBit(8, taskPermission)){
                tv_problem_record.setTag(8);
            }else{
                tv_problem_record.setTag(2);
            }

            MeshInspectionSkip skip = task.getInspectionSkip();
            // A task with inspection skip data shows the closed-door panel instead of the step
            // line and flow buttons. The photo view was disabled in initView, so here it only
            // displays the remote photos.
            if(skip != null){
                lly_task_step.setVisibility(View.GONE);
                lly_flow_btns.setVisibility(View.GONE);
                lly_close_door_info.setVisibility(View.VISIBLE);
                spv_photo.setRemotePhoto(skip.getPhotos());
                tv_close_reason.setText(skip.getAbnormalDesc());
                edt_check_partner.setText(skip.getCompanion());
                edt_check_desc.setText(skip.getDesc());
            }else{
                lly_task_step.setVisibility(View.VISIBLE);
                lly_flow_btns.setVisibility(View.VISIBLE);
                lly_close_door_info.setVisibility(View.GONE);
            }
        }

        private View.OnClickListener flowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set in initView or update becomes the flow type; unlike menu clicks, the
                // second argument is null.
                Integer flowType = (Integer) v.getTag();
                new MeshTaskFlow().onMenuClick(getContext(), null, flowType, mData);
            }
        };

        private View.OnClickListener planClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the plan list without passing any task data.
                BaseAty.startActivity(getContext(), ListGridPlanAty.class);
            }
        };

        private View.OnClickListener stepClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step dialog opens only when the task has steps, and lists all of them under
                // the flow track title.
                if(mData.hasManageStep()){
                    String title = ResourceUtil.getString(R.string.mesh_flow_track);

                    SelectListDialog.show(DtlMeshTaskAty.this, title
                            , mData.getManageSteps(), new SelectListDialog.SingleSelectListener() {
                                @Override
                                public void onSelect(Object data) {

                                }
                            });
                }
            }
        };
    }

    private NotifyCenter.NotifyListener mUpdateListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int type, int what, int code, Object result, Bundle bundle) {
            mDtlTaskViewer.refresh();
        }
    };
}
