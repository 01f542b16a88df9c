/*
 * Builds the grid tab of the home screen as a GuideListPager with three pages, each an adapter
 * with its own presenter: grids, responsible users and agencies, in that order. The agency page at
 * index 2 is reached by its guide tab or by the grid header's agency click, which passes a status
 * string that onTopGuideChanged hands to the agency list as search text. As the pager prepares
 * each list view, onListViewPrepare uses the adapter's type argument to attach the grid info
 * header or the agency toolbar. Loading on appear stays off until onFirstAppear has refreshed the
 * current page.
 */
package base.ixnomex.com.business.mesh;

import android.content.Intent;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.api.ListGridAgencyPresenter;
import base.ixnomex.com.business.mesh.api.ListGridTaskPresenter;
import base.ixnomex.com.business.mesh.api.ListGridUserPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.IListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;

/**
 * 首页--网格--子菜单
 */
public class HomeMeshGrid extends BaseTabAty.HomeElementBase implements GuideListPager.OnPrepareListener,
        GuideViewPager.onViewChangeIntentListener {

    private GuideListPager mGuideListPager;
    private GridInfoViewer mGridInfoViewer;

    /**
     * onListViewPrepare compares each adapter's first argument with these values to tell the three
     * lists apart; only the grid and agency lists get a header.
     */
    private static final int MESH_TYPE_GRID = 1;
    private static final int MESH_TYPE_USER = 2;
    private static final int MESH_TYPE_AGENCY = 3;

    /**
     * Used only as the INTENG_KEY_LOAD_TYPE extra when opening the agency editor, both for editing
     * an agency and for adding one.
     */
    private int              mGridLoadType;

    public HomeMeshGrid(ILifeOwner owner, OnLoadDataListener listener, int gridLoadType) {
        super(owner, listener);

        mGridLoadType = gridLoadType;

        mGuideListPager = new GuideListPager(owner.getContext());
        // Loading on first appearance is off at construction so no page fetches data before the
        // tab is shown; onFirstAppear turns it back on.
        mGuideListPager.setLoadDataFirstApper(false);
        mGuideListPager.setOnPrepareListener(this);


        ArrayList<String> guides = new ArrayList<>();
        guides.add(ResourceUtil.getString(R.string.mesh_grid));
        guides.add(ResourceUtil.getString(R.string.mesh_user));
        guides.add(ResourceUtil.getString(R.string.enterprise));

        ArrayList<BaseListAdapter> adapters = new ArrayList<>();
        // The adapter order must match the guide titles above, because onTopGuideChanged and the
        // agency click both address the agency page by index 2.
        adapters.add(initGrid(owner, listener));
        adapters.add(initGridUser(owner, listener));
        adapters.add(initGridAgency(owner, listener));

        mGuideListPager.setAdapters(adapters, guides);
        mGuideListPager.setOnViewChangeIntentListener(this);

        setRootView(mGuideListPager);
    }

    @Override
    public void onListViewPrepare(ListViewExt listView, BaseListAdapter adapter) {

        // The user list's type 2, and a missing argument which falls back to 0, match no case, so
        // those lists get no header.
        int type = adapter.getArgument(0, 0);
        switch (type) {
            case MESH_TYPE_GRID:
                listView.addHeaderView(mGridInfoViewer.getView());
                break;
            case MESH_TYPE_AGENCY:
                View toolBar = ResourceUtil.inflate(mLifeOwner.getContext(), R.layout.mesh_view_toolbar);
                initToolbar(toolBar, adapter);
                listView.addHeaderView(toolBar);
                break;
        }

    }

    @Override
    protected void onFirstAppear(int position) {
        // The current page is refreshed directly, then loading on appear is switched on so pages
        // shown afterwards load their own data.
        mGuideListPager.refresh(mGuideListPager.getCurrentTopGuide());
        mGuideListPager.setLoadDataFirstApper(true);
    }

    /**
     * 初始化网格列表
     */
    private BaseListAdapter initGrid(ILifeOwner owner, OnLoadDataListener listener) {

        mGridInfoViewer = new GridInfoViewer(owner, listener);

        final ListGridTaskPresenter gridListPresenter = new ListGridTaskPresenter(owner, listener);
        gridListPresenter.setSearchType(2);
        gridListPresenter.setEnableSearch(false);
        // When the presenter branches into a grid, the header is pointed at that grid's id and
        // reloaded; the upper listener below calls trunk() to step back, so the header and the
        // list move together.
        gridListPresenter.setOnBranchChangeListener(new BaseBranchPresenter.OnBranchChangeListener<Grid>() {
            @Override
            public void onBranch(Grid data) {
                mGridInfoViewer.setGridId(data.getGridId());
                mGridInfoViewer.refresh();
            }
        });

        mGridInfoViewer.setUpperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridListPresenter.trunk();
            }
        });

        mGridInfoViewer.setEditListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit button's tag must hold the Grid being shown; its id goes to EditGridAty
                // under INTENT_KEY_GRID_ID.
                Grid grid = (Grid) v.getTag();
                EditGridAty.start(HomeMeshGrid.this.mLifeOwner.getContext(),
                                  false,
                                  null,
                                  true,
                                  new Intent().putExtra("INTENT_KEY_GRID_ID", grid.getGridId()),
                                  EditGridAty.class);
            }
        });

        mGridInfoViewer.setAgencyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agency button's tag carries a status string; switching to page 2 with it in
                // the intent makes onTopGuideChanged search the agency list by that status.
                String status = (String) v.getTag();
                mGuideListPager.setPosition(2,
                                            true,
                                            new Intent().putExtra("statusStr",
                                                                  status));
            }
        });

        ListGridAdapter adapter = new ListGridAdapter(owner, listener, MESH_TYPE_GRID);
        adapter.setListPresenter(gridListPresenter);

        return adapter;
    }

    /**
     * 初始化责任人列表
     */
    private BaseListAdapter initGridUser(ILifeOwner owner, OnLoadDataListener listener) {

        ListGridUserPresenter gridUserListPresenter = new ListGridUserPresenter(owner, listener);
        // The user list and the agency list are both scoped to the grid id of the session user,
        // read once here when the element is built.
        gridUserListPresenter.setGridId(SessionProxy.getIns().getUser().getGridId());

        ListGridUserAdapter userAdapter = new ListGridUserAdapter(owner, listener, MESH_TYPE_USER);
        userAdapter.setListPresenter(gridUserListPresenter);
        return userAdapter;
    }

    /**
     * 初始化巡检单位列表
     */
    private BaseListAdapter initGridAgency(ILifeOwner owner, OnLoadDataListener listener) {

        ListGridAgencyPresenter agencyListPresenter = new ListGridAgencyPresenter(owner, listener);
        agencyListPresenter.setEnableSearch(false);
        agencyListPresenter.setSearchId(SessionProxy.getIns().getUser().getGridId());
        agencyListPresenter.setSearchType(1);
        agencyListPresenter.setSearchGridType(7);

        ListGridAgencyAdapter adapter = new ListGridAgencyAdapter(owner, listener, MESH_TYPE_AGENCY);
        adapter.setListPresenter(agencyListPresenter);

        // Tapping an agency opens EditGridAgencyAty with that agency's id and the load type; the
        // add button in initToolbar opens the same screen with true as its second argument and no
        // agency id.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GridAgency>() {
            @Override
            public void onItemClick(BaseListAdapter<GridAgency> adapter, BaseViewHolder<GridAgency> holder, GridAgency model) {
                EditGridAgencyAty
                    .start(HomeMeshGrid.this.mLifeOwner.getContext(),
                           false,
                           null,
                           true,
                           new Intent().putExtra("INTENT_KEY_AGENCY_ID",
                                                 model.getAgencyId())
                               .putExtra("INTENG_KEY_LOAD_TYPE", mGridLoadType),
                           EditGridAgencyAty.class);
            }
        });

        return adapter;
    }

    /**
     * 初始化企业列表工具栏
     * @param toolBar
     * @param adapter
     */
    private void initToolbar(View toolBar, IListAdapter adapter) {

        SliceListStyle.initSearchBar(toolBar, adapter, true);

        // 添加新企业
        toolBar.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditGridAgencyAty.start(HomeMeshGrid.this.mLifeOwner.getContext(),
                                        true,
                                        null,
                                        true,
                                        new Intent().putExtra("INTENG_KEY_LOAD_TYPE", mGridLoadType),
                                        EditGridAgencyAty.class);
            }
        });
    }

    @Override
    public void onTopGuideChanged(int position, Intent data) {
        // Only the agency page reacts to a guide change; the statusStr extra becomes the search
        // text for that list, and the adapter is null-checked before use.
        if (position == 2) {
            BaseListAdapter adapter = mGuideListPager.getAdapter(position);
            if (adapter != null) {
                adapter.search(data.getStringExtra("statusStr"));
            }
        }
    }


}
