/*
 * Adapter for grid rows that show a grid's name and, as highlighted counts, its sub-grids, grid
 * users and enterprises. Tapping the name drills into that grid through the list presenter. The
 * adapter must therefore be given a ListGridTaskPresenter, or the cast in the click handler fails.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.ListGridTaskPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ListGridAdapter extends BaseListAdapter<Grid> {


    /**
     * Protected, so instances come from this package or a subclass. params are forwarded unchanged
     * to BaseListAdapter.
     */
    protected ListGridAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadListener, int... params) {
        super(lifeOwner, onLoadListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        BaseViewHolder holder = new GridHolder(ResourceUtil.inflate(context, R.layout.mesh_item_grid));
        return holder;
    }

    /**
     * Views are looked up once in initView and refreshed for each bound row in update.
     */
    private class GridHolder extends BaseViewHolder<Grid> {

        private TextView tv_grid_name, tv_mesh_grid, tv_mesh_griduser, tv_mesh_enterprise;

        public GridHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_grid_name = findViewById(R.id.tv_grid_name);
            tv_mesh_grid = findViewById(R.id.tv_mesh_grid);
            tv_mesh_griduser = findViewById(R.id.tv_mesh_griduser);
            tv_mesh_enterprise = findViewById(R.id.tv_mesh_enterprise);

            tv_grid_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branches into the grid held in this holder's mData.
                    ListGridTaskPresenter gridTaskPresenter = (ListGridTaskPresenter) getListPresenter();
                    gridTaskPresenter.branch(mData);

                }
            });
        }

        @Override
        protected void update(Grid data) {
            tv_grid_name.setText(data.getGridName());
            // One SpanUtil is reused for all three labels, with reset() called before each reuse.
            // Each label is a plain caption followed by the count in the tab_select color.
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_grid));
            spanUtil.append(data.getSubGridCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_grid.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_user));
            spanUtil.append(data.getGridUserCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_griduser.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.enterprise));
            spanUtil.append(data.getGridAgencyCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_enterprise.setText(spanUtil.build());
        }
    }


}
