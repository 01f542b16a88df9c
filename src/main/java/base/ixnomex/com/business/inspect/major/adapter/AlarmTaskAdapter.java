/*
 * Shows alarm tasks in a selectable list, each row with first alarm time, alarm count, position,
 * hazard description and either a status or a handling result. Four adapter flags, set through the
 * setters, shape the rows: showDealResult and showStatus pick which views are shown,
 * showEnterprise adds the building name to the position, and readWorkflow lets a row click open
 * the workflow reader. initView reads its two flags when a holder's views are set up, while update
 * reads the flags on every bind, so visibility follows the values at setup time.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Date;

/**
 * 点位报警适配器
 */

public class AlarmTaskAdapter extends BaseSelectionAdapter<DangerTask>{

    public AlarmTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
    }
    private boolean showDealResult = false;
    private boolean showStatus = false;
    private boolean showEnterprise = false;
    private boolean readWorkflow = false;


    public void setShowDealResult(boolean showDealResult) {
        this.showDealResult = showDealResult;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowEnterprise(boolean showEnterprise) {
        this.showEnterprise = showEnterprise;
    }

    public void setReadWorkflow(boolean readWorkflow) {
        this.readWorkflow = readWorkflow;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new PonitTaskHolder(View.inflate(context, R.layout.ismajor_item_alarm_task, null));
    }

    private class PonitTaskHolder extends BaseSelectionViewHolder<DangerTask> {

        private TextView tv_alarm_time, tv_alarm_count, tv_alarm_position, tv_alarm_content;
        private TextView tv_alarm_status, tv_alarm_status_des;
        private ImageView iv_result;

        public PonitTaskHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_alarm_time = (TextView) findViewById(R.id.tv_alarm_time);
            tv_alarm_count = (TextView) findViewById(R.id.tv_alarm_count);

            tv_alarm_position = (TextView) findViewById(R.id.tv_alarm_position);
            tv_alarm_content = (TextView) findViewById(R.id.tv_alarm_content);

            tv_alarm_status = (TextView) findViewById(R.id.tv_alarm_status);
            tv_alarm_status_des = (TextView) findViewById(R.id.tv_alarm_status_des);

            iv_result = (ImageView) findViewById(R.id.iv_result);

            // In result mode the icon is shown and the status caption becomes the workflow-time
            // label; tv_alarm_status keeps its layout visibility and later holds the result time.
            if (showDealResult) {
                ResourceUtil.setViewVisable(iv_result, true);
                tv_alarm_status_des.setText(ResourceUtil.getString(R.string.inspect_major_item_workflow_time));
            }else {
                // Otherwise the icon is hidden and the status text and its caption are shown or
                // hidden together by showStatus.
                ResourceUtil.setViewVisable(iv_result, false);

                ResourceUtil.setViewVisable(tv_alarm_status, showStatus);
                ResourceUtil.setViewVisable(tv_alarm_status_des, showStatus);

            }
        }

        @Override
        protected void update(DangerTask data) {
            tv_alarm_time.setText(data.getFirstAlarmTime());
            tv_alarm_count.setText(ResourceUtil.getString(R.string.inspect_major_item_task_alarm_count, data.getAlarmCount()));

            StringBuilder builder = new StringBuilder();

            builder.append(data.getPosition());

            // A building prefix is added only when both the adapter flag and the item's
            // isShowBuilding value of 1 allow it; e.g. building "A" and position "2F east" give
            // "【A】2F east".
            if (showEnterprise && data.getIsShowBuilding() == 1) {
                builder.insert(0, "【" + data.getBuildingName() +"】");
            }

            tv_alarm_position.setText(builder.toString());
            tv_alarm_content.setText(data.getDangerDesc());

            if (showDealResult) {
                // The result time is taken as milliseconds since the epoch and formatted by
                // DateFmtUtil.
                tv_alarm_status.setText(DateFmtUtil.formatDtl(new Date(data.getResultTime())));

                // Manage types 1, 3 and 4 each get their own result icon; any other value falls to
                // the slip icon.
                switch (data.getAlarmManageType()) {
                    case 1: iv_result.setImageResource(R.drawable.icon_result_fire); break;
                    case 3: iv_result.setImageResource(R.drawable.icon_result_repair); break;
                    case 4: iv_result.setImageResource(R.drawable.icon_result_debug); break;
                    default: iv_result.setImageResource(R.drawable.icon_result_slip); break;
                }

            } else {
                // With neither mode on, the status view is not written, matching initView having
                // hidden it when showStatus is false.
                if (showStatus)
                    tv_alarm_status.setText(data.getTaskStatusName());
            }


        }

        @Override
        protected void onSelectionItemClick(View rootView) {

            // Clicks do nothing here unless readWorkflow is set; then the task type id is
            // overwritten on the list item itself before it is handed to WorkFlowReadAty.
            if (readWorkflow) {
                mData.setTaskTypeId(772);
                WorkFlowReadAty.readWorkFlow(mLifeOwner.getContext(), mData);

            }


        }
    }


}
