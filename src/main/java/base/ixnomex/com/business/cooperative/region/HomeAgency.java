/*
 * Shows the agency list inside a GuidePager. A toolbar header holds back, add and search controls.
 * The pager's automatic first load is turned off, and onFirstAppear refreshes the adapter instead.
 * Tapping a row opens EditAgencyAty for that agency, with its id in the "INTENT_KEY_EDIT_ID" extra
 * and its enterprise flag. The add button opens the same screen with a different set of arguments.
 */
package base.ixnomex.com.business.cooperative.region;

import android.content.Intent;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.agency.ListAgencyAdapter;
import base.ixnomex.com.business.agency.region.ListAgencyPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 描述: 工商户列表界面{@link ListAgencyPresenter}
 */
public class HomeAgency extends BaseTabAty.HomeElementBase {
    private ListAgencyAdapter mAgencyAdapter;
    /**
     * Called when the pager prepares its list. It removes the list's padding.
     */
    private GuideListPager.OnPrepareListener onPrepareListener = new GuideListPager.OnPrepareListener() {
        @Override
        public void onListViewPrepare(ListViewExt listView, BaseListAdapter adapter) {
            ResourceUtil.setPadding(listView, 0);
        }
    };

    public HomeAgency(final ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        ListAgencyPresenter listAgencyPresenter = new ListAgencyPresenter(lifeOwner, loadDataListener);
        // The presenter's own search is turned off. Search goes through the toolbar bar wired in
        // initToolbar.
        listAgencyPresenter.setEnableSearch(false);
        mAgencyAdapter = new ListAgencyAdapter(lifeOwner, loadDataListener);
        mAgencyAdapter.setListPresenter(listAgencyPresenter);
        mAgencyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Agency>() {
            @Override
            public void onItemClick(BaseListAdapter<Agency> adapter, BaseViewHolder<Agency> holder, Agency ag) {
                EditAgencyAty.start(lifeOwner.getContext(), false, null, ag.isEnterprise(),
                        new Intent().putExtra("INTENT_KEY_EDIT_ID", ag.getAgencyId()), EditAgencyAty.class);
            }
        });
        // The toolbar is inflated and its listeners attached before it becomes the pager header,
        // so the header is fully wired when shown.
        View toolBar = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.cooper_view_toolbar);
        initToolbar(toolBar);
        GuideListPager pager = new GuideListPager(lifeOwner.getContext());
        pager.addHeaderView(toolBar);
        // Combined with onFirstAppear, this makes the first load happen only when the element is
        // first shown.
        pager.setLoadDataFirstApper(false);
        pager.setOnPrepareListener(onPrepareListener);
        pager.setAdapter(mAgencyAdapter);
        setRootView(pager);
    }

    @Override
    protected void onFirstAppear(int topGuide) {
        mAgencyAdapter.refresh();
    }

    private void initToolbar(View toolBar) {
        toolBar.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back calls trunk() on the presenter attached to the adapter.
                HomeAgency.this.mAgencyAdapter.getListPresenter().trunk();
            }
        });
        toolBar.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add passes true, null, true and null, unlike the row click, which passes false
                // and the row's enterprise flag.
                EditAgencyAty.start(HomeAgency.this.mLifeOwner.getContext(), true, null, true, null, EditAgencyAty.class);
            }
        });
        // The search bar is bound to the same adapter as the list, with true as its option.
        SliceListStyle.initSearchBar(toolBar, mAgencyAdapter, true);

    }
}
