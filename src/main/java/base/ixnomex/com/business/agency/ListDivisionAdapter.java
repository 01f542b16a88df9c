/*
 * Binds Region rows into the shared agency row layout, showing only the division name and an arrow
 * for regions with children. Tapping the arrow clears any search key and branches the list
 * presenter into that region. This works only when the presenter is a BaseBranchPresenter.
 */
package base.ixnomex.com.business.agency;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.region.Region;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListDivisionAdapter extends BaseListAdapter<Region> {

    public ListDivisionAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int... params) {
        super(lifeOwner, onLoadDataListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new DivisionViewHolder(View.inflate(context, R.layout.cooper_item_agency, null));
    }

    private class DivisionViewHolder extends BaseViewHolder<Region> {

        private ImageView arrow;
        private TextView agencyName,tv_agency_addr;

        public DivisionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            arrow = findViewById(R.id.iv_arrow_right);
            agencyName = findViewById(R.id.tv_agency_name);
            tv_agency_addr = findViewById(R.id.tv_agency_addr);
            // The layout's address line is hidden once here because regions have no address; the
            // icon view is never bound.
            tv_agency_addr.setVisibility(View.GONE);

            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the agency rows, there is no branchWithClear case, so every tap calls
                    // branch. Other presenter types only log an error.
                    BaseListPresenter presenter = getListPresenter();
                    if(presenter instanceof BaseBranchPresenter){
                        presenter.setSearchKey(null);
                        if(mOnSearchKeyListener != null)
                            mOnSearchKeyListener.onSearchKeyChange(null);
                        ((BaseBranchPresenter)presenter).branch(mData);
                    }else{
                        LogUtil.loge("getListPresenter not return BaseBranchPresenter");
                    }
                }
            });
        }

        @Override
        protected void update(Region region) {
            // Leaf regions hide the arrow.
            arrow.setVisibility(region.isLeaf() ? View.GONE : View.VISIBLE);
            agencyName.setText(region.getDivisionName());
        }
    }
}
