/*
 * Selectable adapter for grid rows that show only the grid name, with a right arrow that drills
 * into child grids. The arrow is hidden for leaf grids, so only grids with children can be
 * branched into. The list presenter must be a BaseBranchPresenter for the arrow's cast to hold.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListGridSimpleAdapter extends BaseSelectionAdapter<Grid> {

    /**
     * Protected, so instances are created from this package, as ListGridAty does.
     */
    protected ListGridSimpleAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadListener, int... params) {
        super(lifeOwner, onLoadListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new GridHolder(ResourceUtil.inflate(context, R.layout.mesh_item_grid_simple));
    }

    private class GridHolder extends BaseSelectionViewHolder<Grid>{

        private TextView tv_grid_name;
        private ImageView iv_arrow_right;

        public GridHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_grid_name = findViewById(R.id.tv_grid_name);
            iv_arrow_right = findViewById(R.id.iv_arrow_right);

            // The arrow branches the shared presenter into this row's grid.
            iv_arrow_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换
                    BaseBranchPresenter<Grid> presenter = (BaseBranchPresenter<Grid>) getListPresenter();

                    //向下切换
                    presenter.branch(mData);
                }
            });
        }

        @Override
        protected void update(Grid data) {
            // Arrow visibility is set for every row because holders are recycled.
            tv_grid_name.setText(data.getAgencyName());
            //最下级不显示下级箭头
            iv_arrow_right.setVisibility(data.isLeaf() ? View.GONE : View.VISIBLE);
        }
    }
}
