/*
 * Shows grid tasks as selectable rows with a numbered status badge, deadline, assigned grid user,
 * enterprise name and address. Clicking a row opens the task detail screen for that task.
 * MeshTaskHolder binds each GridTask in update. The static getStateColor picks the badge colour
 * from the task's overdue flag, its finish flag, and the day count between its deadline and today.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Calendar;
import java.util.Date;

public class ListMeshTaskAdapter extends BaseSelectionAdapter<GridTask> {

    protected ListMeshTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... param) {
        super(lifeOwner, loadDataListener, param);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int key) {
        return new MeshTaskHolder(ResourceUtil.inflate(context, R.layout.mesh_item_task));
    }


    private class MeshTaskHolder extends BaseSelectionViewHolder<GridTask> {

        TextView tv_task_state;
        TextView tv_expiration_date;
        TextView tv_grid_user;
        TextView tv_enterprise;
        TextView tv_enterprise_address;
        LinearLayout llyt_task_hidden;
        TextView tv_hidden_severity;
        TextView tv_hidden_ordinary;
        TextView tv_hidden_slight;

        public MeshTaskHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_task_state = (TextView) findViewById(R.id.tv_task_state);
            tv_expiration_date = (TextView) findViewById(R.id.tv_expiration_date);
            tv_grid_user = (TextView) findViewById(R.id.tv_grid_user);
            tv_enterprise = (TextView) findViewById(R.id.tv_enterprise);
            tv_enterprise_address = (TextView) findViewById(R.id.tv_enterprise_address);

            if (llyt_task_hidden != null) {
                llyt_task_hidden.setVisibility(View.GONE);
            }
        }

        @Override
        protected void update(GridTask data) {


            // Since mPosition is zero-based, the third row's badge reads "3." followed by the
            // status name.
            tv_task_state.setText((mPosition + 1) + "." + data.getTaskStatusName());
            tv_task_state.setBackgroundColor(getStateColor(data));
            // The deadline string is appended unchanged after the label. getStateColor parses the
            // same string as yyyy/MM/dd.
            tv_expiration_date.setText(ResourceUtil.getString(R.string.mesh_task_expire_date) + data.getDeadline());

            tv_grid_user.setText(data.getGridUserName());
            tv_enterprise.setText(data.getAgencyName());
            tv_enterprise_address.setText(data.getAddress());
        }


        @Override
        protected void onSelectionItemClick(View v) {
            // The task id is stored under the literal key INTENT_KEY_TASK_ID, so DtlMeshTaskAty
            // must read it with that same key. mData needs a cast to GridTask here.
            BaseAty.startActivity(mLifeOwner.getContext(), DtlMeshTaskAty.class, new Intent().putExtra("INTENT_KEY_TASK_ID", ((GridTask)mData).getTaskId()));
        }
    }


    /**
     * The checks run in a fixed order. An overdue task gets dark_gray first. Then, only if the
     * deadline parses, a finished task gets progress_first, a DateFmtUtil.compareDays count of 1
     * or less gets text_alarm, and a count of 2 to 7 gets text_remind. Everything else gets
     * tab_select, including a finished task whose deadline fails to parse. For example, an
     * unfinished task with a count of 5 gets text_remind, and one with 0 or a negative count gets
     * text_alarm.
     */
    public static int getStateColor(GridTask task) {

        if (task.isOverTime()) {
            return ResourceUtil.getColor(R.color.dark_gray);
        }
        Date deadline = DateFmtUtil.parserStringToDate("yyyy/MM/dd", task.getDeadline());
        if (deadline != null) {
            int remainDays = DateFmtUtil.compareDays(deadline, Calendar.getInstance());
            if (task.isFinish()) {
                return ResourceUtil.getColor(R.color.progress_first);
            } else if (remainDays <= 1) {
                return ResourceUtil.getColor(R.color.text_alarm);
            } else if (remainDays <= 7) {
                return ResourceUtil.getColor(R.color.text_remind);
            }
        }
        return ResourceUtil.getColor(R.color.tab_select);
    }
}
