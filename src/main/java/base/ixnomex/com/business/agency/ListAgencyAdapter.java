/*
 * Binds Agency rows in a selectable list: each row shows an enterprise or business icon and the
 * name, plus the address for enterprises only. The arrow on non-leaf rows drills into that
 * record's children through the list presenter, which must be a BaseBranchPresenter.
 */
package base.ixnomex.com.business.agency;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListAgencyAdapter extends BaseSelectionAdapter<Agency> {

    public ListAgencyAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int... params) {
        super(lifeOwner, onLoadDataListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new AgencyViewHolder(View.inflate(context, R.layout.cooper_item_agency, null));
    }

    private class AgencyViewHolder extends BaseSelectionViewHolder<Agency> {

        private ImageView icon;
        private ImageView arrow;
        private TextView agencyName,tv_agency_addr;

        public AgencyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // Views are looked up under mSelectionRootView, the holder's selection root view.
            icon = mSelectionRootView.findViewById(R.id.iv_agency_or_enterprise);
            arrow = mSelectionRootView.findViewById(R.id.iv_arrow_right);
            agencyName = mSelectionRootView.findViewById(R.id.tv_agency_name);
            tv_agency_addr = mSelectionRootView.findViewById(R.id.tv_agency_addr);

            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search key is cleared on the presenter and reported to the listener
                    // before branching, so the child list loads without the old query. A holder
                    // whose mPosition is -1 uses branchWithClear instead of branch, and any other
                    // presenter type only logs an error.
                    BaseListPresenter presenter = getListPresenter();
                    if(presenter instanceof BaseBranchPresenter){
                        presenter.setSearchKey(null);
                        if(mOnSearchKeyListener != null)
                            mOnSearchKeyListener.onSearchKeyChange(null);
                        if(mPosition == -1)
                            ((BaseBranchPresenter)presenter).branchWithClear(mData);
                        else
                            ((BaseBranchPresenter)presenter).branch(mData);
                    }else{
                        LogUtil.loge("getListPresenter not return BaseBranchPresenter");
                    }
                }
            });
        }

        @Override
        protected void update(Agency agency) {
            icon.setImageResource(agency.isEnterprise() ? R.drawable.icon_enterprise: R.drawable.icon_agency);
            // Leaf records hide the arrow, since there is nothing below them to drill into.
            arrow.setVisibility(agency.isLeaf() ? View.GONE : View.VISIBLE);

            agencyName.setText(agency.getAgencyName());
            // The address line is shown only for enterprises, though its text is set either way.
            tv_agency_addr.setVisibility(agency.isEnterprise()? View.VISIBLE: View.GONE);
            tv_agency_addr.setText(agency.getAddress());

        }
    }
}
