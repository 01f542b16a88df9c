/*
 * Turns a list of DangerTask records into rows for a danger query list, with a role code passed as
 * the first int argument deciding which parts each row shows. The constructor maps that role code
 * to three display flags, and TaskHolder reads them at two points. initView reads them once per
 * row view to hide or relabel fixed views, and update reads them on every bind to fill the text.
 * Changing a flag through its setter after rows exist leaves those rows' initial visibility and
 * layout unchanged. Clicking a row opens the workflow reader for that task.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 隐患查询隐患列表Adapter
 */

public class DangerTraceAdapter extends BaseListAdapter<DangerTask> {
    /**
     * These three flags are set only from the role switch or the public setters, and all start
     * false, so any role the switch does not list shows none of the optional parts.
     */
    private boolean showDangerFrom = false;
    private boolean showExpired = false;
    private boolean showEnterprise = false;
    private int roleType;

    public DangerTraceAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... args) {
        super(lifeOwner, loadDataListener, args);
        // The role is kept so that initView can also check for role 6 later, a code the switch
        // below does not list.
        roleType = getArgument(0, 4);
        // Roles 2 and 16 fall into case 4, so they get enterprise plus source. Role 4 gets source
        // only, 7 gets source plus expired, and 8 gets all three. Any other role, such as 6, keeps
        // all three off.
        switch (roleType) {
            case 2:
            case 16:
                setShowEnterprise(true);
                // fall through: these roles also show the danger source
            case 4:
                setShowDangerFrom(true);
                break;
            case 7:
                setShowDangerFrom(true);
                setShowExpired(true);
                break;
            case 8:
                setShowEnterprise(true);
                setShowExpired(true);
                setShowDangerFrom(true);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // The row is inflated with no parent, so the item layout's root layout attributes are not
        // applied here.
        return new TaskHolder(View.inflate(context, R.layout.ismajor_item_danger_trace, null));
    }

    public void setShowDangerFrom(boolean showDangerFrom) {
        this.showDangerFrom = showDangerFrom;
    }

    public void setShowExpired(boolean showExpired) {
        this.showExpired = showExpired;
    }

    public void setShowEnterprise(boolean showEnterprise) {
        this.showEnterprise = showEnterprise;
    }

    /**
     * 隐患任务ListItem
     */

    private class TaskHolder extends BaseViewHolder<DangerTask> {
        //隐患时间
        private TextView tv_danger_time;
        //隐患来源
        private TextView tv_danger_from;
        //隐患位置
        private TextView tv_danger_position;
        //隐患描述
        private TextView tv_danger_content;
        //隐患状态
        private TextView tv_danger_status;
        //逾期
        private TextView tv_expired;

        public TaskHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_danger_time = (TextView) mRootView.findViewById(R.id.tv_danger_time);
            tv_danger_from = (TextView) mRootView.findViewById(R.id.tv_danger_from);
            tv_danger_position = (TextView) mRootView.findViewById(R.id.tv_danger_position);
            tv_danger_content = (TextView) mRootView.findViewById(R.id.tv_danger_content);
            tv_danger_status = (TextView) mRootView.findViewById(R.id.tv_danger_status);
            tv_expired = (TextView) mRootView.findViewById(R.id.tv_expired);
            // Expired visibility is fixed when the holder is set up; update only fills the text
            // when the flag is on.
            tv_expired.setVisibility(showExpired ? View.VISIBLE : View.GONE);

            // Hiding the source hides both its caption and its value. The position caption is
            // re-anchored below fl_danger_time so no empty gap is left where the source row was.
            if (!showDangerFrom) {
                ((TextView) mRootView.findViewById(R.id.tv_danger_from_des)).setVisibility(View.GONE);
                tv_danger_from.setVisibility(View.GONE);
                TextView position = ((TextView) mRootView.findViewById(R.id.tv_danger_position_des));
                // getLayoutParams returns the ViewGroup.LayoutParams type, so this constructor
                // copies only width and height, and BELOW is the only rule the new params hold.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(position.getLayoutParams());
                params.addRule(RelativeLayout.BELOW, R.id.fl_danger_time);
                position.setLayoutParams(params);
            }

            // Role 6 swaps the position and content captions for the alarm wording; the
            // constructor enables no flags for it.
            if (roleType == 6) {
                ((TextView) mRootView.findViewById(R.id.tv_danger_position_des)).setText(R.string.inspect_major_item_task_alarm_postion);
                ((TextView) mRootView.findViewById(R.id.tv_danger_content_des)).setText(R.string.inspect_major_item_task_alarm_content);
            }
        }

        @Override
        protected void update(DangerTask dangerTask) {
            //设置时间
            tv_danger_time.setText(dangerTask.getStamp());
            //设置隐患位置
            StringBuilder position = new StringBuilder();
            // The building name is put in front only when enterprise is shown, for example
            // position 3F with building A gives 【A】3F.
            position.append(dangerTask.getPosition());
            if (showEnterprise) {
                position.insert(0, "【" + dangerTask.getBuildingName() + "】");
            }
            tv_danger_position.setText(position.toString());
            //设置隐患内容
            tv_danger_content.setText(dangerTask.getDangerDesc());
            //设置隐患当前状态
            tv_danger_status.setText(dangerTask.getTaskStatusName());
            if (showDangerFrom) {
                // The source text comes straight from the task's type name rather than from
                // getDangerFrom.
                tv_danger_from.setText(dangerTask.getTaskTypeName());
            }
            if (showExpired) {
                // Expired weeks are capped at 4, so 6 weeks shows as 4 and 2 weeks shows as 2.
                tv_expired.setText(ResourceUtil.getString(R.string.inspect_major_item_trace_expired_week, Math.min(4, dangerTask.getWeekExpired())));
            }
        }

        /**
         * 隐患来源描述
         *
         * @param type 隐患来源
         */
        private String getDangerFrom(int type) {
            // Maps a source code to a label: 771 and 772 each get their own string, and every
            // other value falls back to the unknown label.
            switch (type) {
                case 771:
                    return ResourceUtil.getString(R.string.inspect_major_item_danger_type_inspect);
                case 772:
                    return ResourceUtil.getString(R.string.inspect_major_item_danger_type_alarm);
                default:
                    return ResourceUtil.getString(R.string.inspect_major_item_danger_type_unknow);
            }
        }

        @Override
        public void onItemClick(DangerTask dangerTask) {
            // The reader gets the task id, the task type id and a fixed 3, and opens with the
            // owner's context.
            WorkFlowReadAty.readWorkFlow(mLifeOwner.getContext(), dangerTask.getTaskId(), dangerTask.getTaskTypeId(), 3);
        }
    }
}
