/*
 * Turns Plan items into selectable rows of the mesh_item_plan layout, each showing status, name,
 * date range, type and inspection progress. The adapter only creates the row holder; PlanHolder
 * binds its view references in initView and fills them from one item in update.
 */
package base.ixnomex.com.business.mesh.plan;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 巡查计划列表适配器
 */
public class ListPlanAdapter extends BaseSelectionAdapter<Plan> {
    /**
     * The page parameters are passed unchanged to the selection adapter base.
     */
    public ListPlanAdapter(ILifeOwner iLifeOwner, OnLoadDataListener listener, int... pageParams) {
        super(iLifeOwner, listener, pageParams);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int layerId, int position) {
        return new PlanHolder(ResourceUtil.inflate(context, R.layout.mesh_item_plan));
    }

    /**
     * 巡查计划列表 itemView
     */
    private class PlanHolder extends BaseSelectionViewHolder<Plan> {
        private TextView tv_state;
        private TextView tv_plan_name;
        private TextView tv_time;
        private TextView tv_type;
        private TextView tv_plan_progress;
        private ProgressBar progressBar;

        public PlanHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_state = (TextView) findViewById(R.id.tv_state);
            tv_plan_name = (TextView) findViewById(R.id.tv_plan_name);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_type = (TextView) findViewById(R.id.tv_type);
            tv_plan_progress = (TextView) findViewById(R.id.tv_plan_progress);
            progressBar = (ProgressBar) findViewById(R.id.progress);
        }

        @Override
        protected void update(Plan item) {
            tv_state.setText(item.getPlanStatusName());
            tv_plan_name.setText(item.getPlanName());
            // Each date is converted by DateFmtUtil with "--" as its second argument, and the two
            // results are joined with a tilde into one range.
            tv_time.setText(DateFmtUtil.changeDateFormat(item.getStartTime(), "--") + "~" + DateFmtUtil.changeDateFormat(item.getEndTime(), "--"));
            tv_type.setText(item.getPlanTypeName());
            // The label reads qualified/inspected/total agencies: 3 qualified, 5 inspected and 8
            // in total give "3/5/8".
            tv_plan_progress.setText(item.getQualifiedCount() + "/" + item.getInspectedCount() + "/" + item.getInspectAgencyCount());
            // The agency total is the bar's maximum, the inspected count its secondary progress
            // and the qualified count its primary progress, so for 3/5/8 the primary fill reaches
            // 3 of 8 and the secondary fill reaches 5.
            progressBar.setMax(item.getInspectAgencyCount());
            progressBar.setSecondaryProgress(item.getInspectedCount());
            progressBar.setProgress(item.getQualifiedCount());
        }
    }
}
