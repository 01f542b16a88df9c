/*
 * Home tab that lists plan items as RepairAgency rows in an expandable list with pull-to-refresh
 * and loading. A BuildTaskAdapter owns a ListPlanPresenter with search turned off, and after each
 * data refresh the tab bubble shows the adapter's total. The list reloads on the tab's first
 * appearance, on a refresh pull, and whenever NotifyCenter fires action 1012. That listener is
 * added in the constructor and removed in onDestroy.
 */
package base.ixnomex.com.business.repair;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import base.ixnomex.com.business.repair.adapter.BuildTaskAdapter;
import base.ixnomex.com.business.repair.api.ListPlanPresenter;
import base.ixnomex.com.business.repair.model.RepairAgency;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.FuseListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.Pull2RefreshTool;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.List;

public class HomeBuildTask extends BaseTabAty.HomeElementBase {

    public HomeBuildTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);

        // The owner is cast to BaseAty here, so constructing this tab with any other kind of
        // ILifeOwner fails with a ClassCastException.
        mBuildTaskAdapter = new BuildTaskAdapter((BaseAty) lifeOwner, loadDataListener);
        ListPlanPresenter presenter = new ListPlanPresenter(lifeOwner, loadDataListener);
        presenter.setEnableSearch(false);
        mBuildTaskAdapter.setListPresenter(presenter);
        mBuildTaskAdapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<RepairAgency>() {

            @Override
            public void onDataRefresh(BaseListAdapter<RepairAgency> adapter, List<RepairAgency> refreshData) {
                // The bubble takes getTotal() from the adapter rather than the size of
                // refreshData.
                setTabBubble(mBuildTaskAdapter.getTotal());
            }
        });


        MyExpandableListView expandableListView = new MyExpandableListView(lifeOwner.getContext());
        expandableListView.setGroupIndicator(null);
        expandableListView.setHeaderDividersEnabled(false);
        expandableListView.setFooterDividersEnabled(false);


        // Wraps the list for pulling. The list view itself receives both the loading and the
        // refresh callbacks and forwards each to the adapter.
        Pull2RefreshTool.Pull2RefreshHolder holder = Pull2RefreshTool.inject(lifeOwner.getContext(), expandableListView, true, true);
        holder.setLoadingListener(expandableListView);
        holder.setRefreshListener(expandableListView);
        mBuildTaskAdapter.setListView(expandableListView, true);
        // FuseListStyle binds the adapter's actions to the white vertical container that holds the
        // list, and that container becomes the tab's root.
        FuseListStyle listStyle = new FuseListStyle();
        LinearLayout container = new LinearLayout(lifeOwner.getContext());
        container.setBackgroundColor(Color.WHITE);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(expandableListView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listStyle.bindAdapterActions(container, mBuildTaskAdapter);

        setRootView(container);

        // The listener field's initializer has already run before this constructor body, so a
        // non-null listener is registered. It reads mBuildTaskAdapter only when a notification
        // arrives.
        NotifyCenter.addListener(testNotifyListener, 1012);
    }

    private BuildTaskAdapter mBuildTaskAdapter;


    @Override
    protected void onFirstAppear(int index) {
        super.onFirstAppear(index);
        mBuildTaskAdapter.refresh();
    }


    @Override
    public void onDestroy() {
        NotifyCenter.removeListener(testNotifyListener, 1012);
        super.onDestroy();
    }

    private NotifyCenter.NotifyListener testNotifyListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int action2, int action, int param, Object data, Bundle bundle) {
            mBuildTaskAdapter.refresh();
        }
    };


    /**
     * Adapts ExpandableListView to Pull2RefreshTool. Header and footer views become list header
     * and footer views, and the edge checks report whether the list sits at its top or bottom.
     */
    private class MyExpandableListView extends ExpandableListView implements Pull2RefreshTool.ViewBean, Pull2RefreshTool.OnLoadingListener, Pull2RefreshTool.OnRefreshListener {

        public MyExpandableListView(Context context) {
            super(context);
        }

        @Override
        public void setHeaderView(View view) {
            addHeaderView(view);
        }

        @Override
        public void setFooterView(View view) {
            addFooterView(view);
        }

        @Override
        public boolean isFirstItemShown() {
            return getFirstVisiblePosition() == 0;
        }

        @Override
        public boolean isLastItemShown() {
            // Positions count header and footer views, so with getCount() of 12 this is true only
            // while position 11 is visible.
            return getLastVisiblePosition() == getCount() - 1;
        }

        @Override
        public void onLoading() {
            // The loading callback calls load and the refresh callback calls refresh; both go
            // straight to the adapter.
            mBuildTaskAdapter.load();
        }

        @Override
        public void onRefreshing() {
            mBuildTaskAdapter.refresh();
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
