/*
 * Binds a list of Grid records to rows that show the grid name, a completed/total task count and a
 * completion percentage as both text and a progress bar. Each row is a GridHolder built from the
 * mesh_item_task_grid layout. initView looks up its views once, and update refills them for each
 * bound Grid. Tapping the grid name passes the row's data to the list presenter's branch method.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.ListGridTaskPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListGridTaskAdapter extends BaseListAdapter<Grid> {


    protected ListGridTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... param) {
        super(lifeOwner, loadDataListener, param);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int key) {
        return new GridHolder(ResourceUtil.inflate(context, R.layout.mesh_item_task_grid));
    }

    private class GridHolder extends BaseViewHolder<Grid> {

        TextView tv_grid_name;
        TextView tv_complete_percent;
        ProgressBar progress;
        TextView tv_task_num;


        public GridHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_grid_name = (TextView) findViewById(R.id.tv_grid_name);
            tv_complete_percent = (TextView) findViewById(R.id.tv_complete_percent);
            progress = (ProgressBar) findViewById(R.id.progress);
            tv_task_num = (TextView) findViewById(R.id.tv_task_num);
            // mData is read at click time, so the click passes whatever Grid the holder holds
            // then. getListPresenter must return a ListGridTaskPresenter or the cast fails.
            tv_grid_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListGridTaskPresenter)getListPresenter()).branch(mData);
                }
            });
        }

        @Override
        protected void update(Grid data) {
            tv_grid_name.setText(data.getGridName());
            tv_task_num.setText(data.getTaskCompleteCount() + "/" + data.getTaskCount());
            // The scale is fixed at 100 so that one percentage drives both the label and the bar.
            progress.setMax(100);
            // a grid without tasks counts as fully complete
            int complete = 100;
            // For example, a Grid with 0 tasks shows "0/0" with 100% and a full bar, and its own
            // percentage is never read. With 4 tasks, the percentage the Grid reports is used as
            // is.
            if (data.getTaskCount() > 0){
                complete = data.getTaskCompletePer();
            }
            tv_complete_percent.setText(ResourceUtil.getString(R.string.mesh_task_complete_percent, complete));
            progress.setProgress(complete);
        }
    }


}
