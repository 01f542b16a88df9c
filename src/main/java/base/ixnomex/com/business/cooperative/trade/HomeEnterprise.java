/*
 * Builds a home tab element that lists agencies in a GuideListPager under a toolbar header, using
 * a ListAgencyPresenter with search off and a ListAgencyAdapter. The pager calls back
 * onPrepareListener, which sets the list view's padding to zero. The list is loaded when
 * onFirstAppear refreshes the adapter. The toolbar's back icon calls trunk() on the adapter's
 * presenter.
 */
package base.ixnomex.com.business.cooperative.trade;

import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.ListAgencyAdapter;
import base.ixnomex.com.business.agency.region.ListAgencyPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;

public class HomeEnterprise extends BaseTabAty.HomeElementBase {


    private ListAgencyAdapter mAgencyAdapter;

    public HomeEnterprise(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);

        ListAgencyPresenter presenter = new ListAgencyPresenter(lifeOwner, onLoadDataListener);
        presenter.setEnableSearch(false);

        mAgencyAdapter = new ListAgencyAdapter(lifeOwner, onLoadDataListener);
        mAgencyAdapter.setListPresenter(presenter);

        View toolbar = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.cooper_view_toolbar);
        initToolbar(toolbar);

        GuideListPager guideListPager = new GuideListPager(lifeOwner.getContext());
        guideListPager.addHeaderView(toolbar);
        guideListPager.setLoadDataFirstApper(false);
        // onPrepareListener is declared below this constructor, but field initializers run before
        // the constructor body, so it is already non-null here.
        guideListPager.setOnPrepareListener(onPrepareListener);
        guideListPager.setAdapter(mAgencyAdapter);

        setRootView(guideListPager);
    }

    private GuideListPager.OnPrepareListener onPrepareListener = new GuideListPager.OnPrepareListener() {
        @Override
        public void onListViewPrepare(ListViewExt listViewExt, BaseListAdapter adapter) {
            // Sets the list view's padding to 0 when the pager reports the list view as prepared.
            ResourceUtil.setPadding(listViewExt, 0);
        }
    };

    @Override
    protected void onFirstAppear(int position) {
        mAgencyAdapter.refresh();
    }

    private void initToolbar(View toolBar) {
        toolBar.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reaches the presenter through the adapter, which is the same presenter set in
                // the constructor.
                mAgencyAdapter.getListPresenter().trunk();
            }
        });

        toolBar.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        SliceListStyle.initSearchBar(toolBar, mAgencyAdapter, true);
    }
}
