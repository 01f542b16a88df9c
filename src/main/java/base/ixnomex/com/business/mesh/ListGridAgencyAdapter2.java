/*
 * Selectable variant of the enterprise list that shows only the enterprise name, grid name and
 * grid user. Selection behaviour comes from BaseSelectionAdapter and BaseSelectionViewHolder.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListGridAgencyAdapter2 extends BaseSelectionAdapter<GridAgency> {
    /**
     * params are forwarded unchanged to the selection adapter base.
     */
    public ListGridAgencyAdapter2(ILifeOwner lifeOwner, OnLoadDataListener onLoadListener, int... params) {
        super(lifeOwner, onLoadListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Uses its own compact layout, mesh_item_enterprise2, rather than the full enterprise row.
        BaseViewHolder holder = new GridAgencyHolder(ResourceUtil.inflate(context, R.layout.mesh_item_enterprise2));
        return holder;
    }

    private class GridAgencyHolder extends BaseSelectionViewHolder<GridAgency> {
        private TextView tv_enterprise_name, tv_grid_name, tv_grid_user_name;
        public GridAgencyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // Only these three fields are bound, and this holder adds no click listeners of its
            // own.
            tv_enterprise_name = findViewById(R.id.tv_enterprise_name);
            tv_grid_name = findViewById(R.id.tv_grid_name);
            tv_grid_user_name = findViewById(R.id.tv_grid_user_name);
        }

        @Override
        protected void update(GridAgency data) {
            tv_enterprise_name.setText(data.getAgencyName());
            tv_grid_name.setText(data.getGridName());
            tv_grid_user_name.setText(data.getGridUserName());
        }
    }
}
