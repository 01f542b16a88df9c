/*
 * This expandable-list adapter shows agencies as groups and each agency's plan list as their
 * children. Every row is a bare TextView, styled in code by its holder. Tapping a plan computes
 * its completion percentage and opens SelectTaskAty with the agency and plan details.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.SelectTaskAty;
import base.ixnomex.com.business.repair.model.RepairAgency;
import base.ixnomex.com.business.repair.model.RepairPlan;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/**
 * 建设-检测任务adapter
 */

public class BuildTaskAdapter extends BaseExpAdapter<RepairAgency, RepairPlan> {

    public BuildTaskAdapter(BaseAty context, OnLoadDataListener onLoadDataListener) {
        super(context, onLoadDataListener);
    }

    @Override
    public List<RepairPlan> preferChildList(RepairAgency group) {
        // A group's children are exactly its plan list, so a group with no plans shows no
        // children.
        return group.getPlanList();
    }

    @Override
    protected BaseViewHolder onCreateGroupViewHolder(Context context, int groupPos) {
        // Rows are plain TextViews created here; both holders cast mRootView back to TextView, so
        // the root view type must stay a TextView.
        return new GroupHolder(new TextView(context));
    }

    @Override
    protected BaseExpChildViewHolder onCreateChildViewHolder(Context context, int groupPos, int childPos) {
        return new ChildHolder(new TextView(context));
    }

    private class GroupHolder extends BaseViewHolder<RepairAgency> {

        private TextView tv_agency;

        public GroupHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_agency = (TextView) mRootView;

            // The group row gets the same padding resources as the child rows, but the child rows
            // also carry a left drawable.
            ResourceUtil.setPadding(tv_agency, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle);

            ResourceUtil.setTextSize(tv_agency, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_agency, R.color.text_title);
        }

        @Override
        protected void update(RepairAgency agency) {
            tv_agency.setText(agency.getOwnerAgencyName());
        }
    }

    private class ChildHolder extends BaseExpChildViewHolder<RepairPlan> {

        private TextView tv_plan;

        public ChildHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_plan = (TextView) mRootView;

            // The pressed-state background marks child rows as clickable, unlike group rows.
            tv_plan.setBackgroundResource(R.drawable.selector_press_normal);

            ResourceUtil.setViewDrawableLeft(tv_plan, R.drawable.icon_item_point, R.dimen.edge_distance_middle);
            ResourceUtil.setPadding(tv_plan, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle);

            ResourceUtil.setTextSize(tv_plan, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_plan, R.color.text_content);
        }

        @Override
        protected void update(RepairPlan data) {
            tv_plan.setText(data.getPlanName());
        }

        @Override
        public void onItemClick(RepairPlan data) {

            // The rate is an integer percentage, truncated by integer division. For example, 3
            // finished and 5 unfinished give 300 / 8 = 37. A total of 0 yields 0 rather than
            // dividing by zero.
            int allCount = data.getFinishedCount() + data.getUnfinishedCount();
            // mGroupPosition selects the parent agency whose id and name are passed along with the
            // plan's id, name, project name and the rate.
            int finishRate = allCount > 0 ? data.getFinishedCount() * 100 / allCount : 0;

            //跳转到任务选择界面
            BaseAty.startActivity(mLifeOwner.getContext(), SelectTaskAty.class,
                    new Intent().putExtra("INTENT_KEY_FINISH_RATE", finishRate)
                            .putExtra("INTENT_KEY_AGENCY_ID", getGroup(mGroupPosition).getOwnerAgencyId())
                            .putExtra("INTENT_KEY_AGENCY_NAME", getGroup(mGroupPosition).getOwnerAgencyName())
                            .putExtra("INTENT_KEY_TASK_ID", data.getPlanId())
                            .putExtra("INTENT_KEY_TASK_NAME", data.getPlanName())
                            .putExtra("INTENT_KEY_PROJECT_NAME", data.getProjectName()));
        }
    }

}
