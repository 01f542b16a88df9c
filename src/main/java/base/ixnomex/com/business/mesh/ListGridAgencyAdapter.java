/*
 * Adapter for enterprise rows showing status, contact, address, grid, grid user, the latest
 * inspection task and four inspection counters. The status text also picks the badge color through
 * getStatusColor. A row that has a task id opens the task detail screen when its last-task time is
 * tapped. A task id of 0 marks an enterprise with no task: the row shows a placeholder, hides the
 * time, and the click handler ignores taps.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ListGridAgencyAdapter extends BaseListAdapter<GridAgency> {

    public ListGridAgencyAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadListener, int... params) {
        super(lifeOwner, onLoadListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        BaseViewHolder holder = new GridAgencyHolder(ResourceUtil.inflate(context, R.layout.mesh_item_enterprise));
        return holder;
    }

    private class GridAgencyHolder extends BaseViewHolder<GridAgency> {

        private TextView tv_state, tv_enterprise_name, tv_enterprise_master, tv_address, tv_grid_name, tv_grid_user_name;
        private LinearLayout llyt_last_task;
        private TextView tv_last_task_state, tv_last_task_time, tv_checked_num, tv_normal_num, tv_ordinary_num, tv_severe_num;
        private ImageView iv_small_agency_qrcode;

        public GridAgencyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_state = findViewById(R.id.tv_state);
            tv_enterprise_name = findViewById(R.id.tv_enterprise_name);
            tv_enterprise_master = findViewById(R.id.tv_enterprise_master);
            tv_address = findViewById(R.id.tv_address);
            tv_grid_name = findViewById(R.id.tv_grid_name);
            tv_grid_user_name = findViewById(R.id.tv_grid_user_name);

            llyt_last_task = findViewById(R.id.lly_last_task);
            tv_last_task_state = findViewById(R.id.tv_last_task_state);
            tv_last_task_time = findViewById(R.id.tv_last_task_time);

            tv_checked_num = findViewById(R.id.tv_checked_num);
            tv_normal_num = findViewById(R.id.tv_normal_num);
            tv_ordinary_num = findViewById(R.id.tv_ordinary_num);
            tv_severe_num = findViewById(R.id.tv_severe_num);
            iv_small_agency_qrcode = findViewById(R.id.iv_small_agency_qrcode);

            // The QR code image is hidden for every row in this list.
            iv_small_agency_qrcode.setVisibility(View.GONE);

            tv_last_task_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks for the 0 id as well as hiding the view, so no detail screen opens
                    // for an enterprise without a task.
                    if (mData.getTaskId() != 0) {
                        Intent intent = new Intent();
                        // The task id is passed to DtlMeshTaskAty under the literal key
                        // INTENT_KEY_TASK_ID.
                        intent.putExtra("INTENT_KEY_TASK_ID", mData.getTaskId());
                        BaseAty.startActivity(mLifeOwner.getContext(), DtlMeshTaskAty.class, intent);
                    }
                }
            });

        }

        @Override
        protected void update(GridAgency data) {
            // mPosition is zero-based, so the first row reads "1." followed by the status text.
            tv_state.setText((mPosition + 1) + "." + data.getAgencyStatus());
            // The color is derived from the same status text that is displayed.
            tv_state.setBackgroundColor(getStatusColor(data.getAgencyStatus()));
            tv_enterprise_name.setText(data.getAgencyName());
            tv_enterprise_master.setText(data.getContact());
            tv_address.setText(data.getAddress());

            tv_grid_name.setText(data.getGridName());
            tv_grid_user_name.setText(data.getGridUserName());

            // 0 means there is no last task. Visibility is set in both branches because rows are
            // recycled, and a hidden time view must reappear for a row that has a task.
            if (data.getTaskId() == 0) {
                tv_last_task_state.setText(R.string.mesh_last_task_empty);
                tv_last_task_time.setVisibility(View.GONE);
            } else {
                tv_last_task_state.setText(data.getTaskStatusName());

                tv_last_task_time.setVisibility(View.VISIBLE);
                // Shows the last inspection date and the task user's name joined by a hyphen.
                tv_last_task_time.setText(data.getLastInspectDate() + "-" + data.getTaskUserName());
            }

            // Each counter is a two-line span: the count in the tab_select color, a newline, then
            // its caption in the text_content color. Counts pass through Long.toString, so 12
            // inspections show as "12" above the check caption. The same SpanUtil is reset between
            // counters.
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(Long.toString(data.getTaskInspectedCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_check_count),
                    ResourceUtil.getColor(R.color.text_content));
            tv_checked_num.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(Long.toString(data.getTaskQualifiedCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_enterprise_normal),
                    ResourceUtil.getColor(R.color.text_content));
            tv_normal_num.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(Long.toString(data.getTaskCommonCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_enterprise_ordinary),
                    ResourceUtil.getColor(R.color.text_content));
            tv_ordinary_num.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(Long.toString(data.getTaskSeriousCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_enterprise_serious),
                    ResourceUtil.getColor(R.color.text_content));
            tv_severe_num.setText(spanUtil.build());

        }

        /**
         * Maps a status to a color by comparing it with the localized normal, ordinary and serious
         * captions, so the status must equal one of those strings exactly. A null, empty or
         * unmatched status keeps the tab_select default. For example, the ordinary caption gives
         * text_remind and the serious caption gives text_alarm.
         */
        private int getStatusColor(String status) {
            int color = ResourceUtil.getColor(R.color.tab_select);
            if (!TextUtils.isEmpty(status)) {
                if (status.equals(ResourceUtil.getString(R.string.mesh_enterprise_normal)))
                    color = ResourceUtil.getColor(R.color.progress_first);
                else if (status.equals(ResourceUtil.getString(R.string.mesh_enterprise_ordinary)))
                    color = ResourceUtil.getColor(R.color.text_remind);
                else if (status.equals(ResourceUtil.getString(R.string.mesh_enterprise_serious)))
                    color = ResourceUtil.getColor(R.color.text_alarm);
            }
            return color;
        }
    }
}
