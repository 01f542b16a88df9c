/*
 * Builds a list adapter that shows the administrative divisions under one parent id, one name per
 * row. build reads that id from the intent and gives it to a ListDivisionPresenter, which requests
 * the divisions for the current session user and agency; the presenter is then attached to a
 * ListDivisionAdapter whose rows are DivisionViewHolder views. Search is switched off and
 * enableLoad returns false.
 */
package base.ixnomex.com.business.agency.address9;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

class DivisionAdpBuilder extends AdatperBuilder{
    /**
     * @param args   carries the parent division id (省/市/县/乡/村) under "INTENT_KEY_DIVISION"
     */
    @Override
    public BaseListAdapter build(ILifeOwner owner, OnLoadDataListener listener, Intent args) {
        ListDivisionPresenter presenter = new ListDivisionPresenter(owner, listener);
        // A missing extra yields pid 0; the id has to be set here, before the adapter's presenter
        // runs its first list task, because doListTask reads it at call time.
        presenter.setPid(args.getLongExtra("INTENT_KEY_DIVISION", 0));
        ListDivisionAdapter adapter = new ListDivisionAdapter(owner, listener);
        adapter.setListPresenter(presenter);
        return adapter;
    }


    class ListDivisionPresenter extends BaseListPresenter{
        private long pid;

        protected ListDivisionPresenter(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
            setEnableSearch(false);
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        @Override
        protected ApiResponse doListTask(long requstId, int page, int size) {
            // page and size are not passed on: the request depends only on the session user, the
            // session agency and pid, so every call asks for the same data.
            ApiAccessInfo response = new ApiRegionImpl().dataAdministrativeDivision(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    this.pid);
            return this.callApi(response);
        }

        @Override
        public boolean enableLoad() {
            return false;
        }
    }

    class ListDivisionAdapter extends BaseListAdapter<Division>{

        public ListDivisionAdapter(ILifeOwner owner, OnLoadDataListener listener, int... statusAry) {
            super(owner, listener, statusAry);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Reuses the agency list row layout; initView then hides its address line and right
            // arrow so only the division name is shown.
            return new DivisionViewHolder(View.inflate(context, R.layout.cooper_item_agency, null));
        }
    }

    class DivisionViewHolder extends BaseViewHolder<Division>{
        private ImageView arrow;
        private TextView agencyName;
        private TextView tv_agency_addr;

        public DivisionViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            arrow = (ImageView) super.findViewById(R.id.iv_arrow_right);
            agencyName = (TextView) super.findViewById(R.id.tv_agency_name);
            tv_agency_addr = (TextView) super.findViewById(R.id.tv_agency_addr);
            tv_agency_addr.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
        }

        @Override
        protected void update(Division data) {
            agencyName.setText(data.getName());
        }
    }
}
