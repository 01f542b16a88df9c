/*
 * The "fuse" list layout. getListViewWrapLayout returns a white vertical LinearLayout holding a
 * list with dividers. bindAdapterActions then reads the presenter's feature flags and inserts a
 * rounded search bar and/or a date bar above the list. The search bar and date bar are wired up
 * through SliceListStyle's shared helpers, so both styles behave the same and differ only in
 * margins and backgrounds.
 */
package base.ixnomex.com.common.activity.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.list.IListAdapter;
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 主视图即 ListView 的熔断模式，
 * 搜索栏和日期栏插入到列表上方
 */

public class FuseListStyle implements IListStyle {
    @Override
    public LinearLayout getListViewWrapLayout(Context context) {
        // Inflated with no parent. bindAdapterActions later finds the list by R.id.com_listview,
        // so the root of that layout must carry that id.
        ListViewExt listView = (ListViewExt) View.inflate(context, R.layout.com_listview, null);
        listView.setDivider(new ColorDrawable(ResourceUtil.getColor(R.color.item_stroke))); // 列表的间隔线
        // The divider height is in raw pixels, not dp.
        listView.setDividerHeight(2);

        LinearLayout fuseListWrap = new LinearLayout(context);
        fuseListWrap.setBackgroundColor(Color.WHITE);
        fuseListWrap.setOrientation(LinearLayout.VERTICAL);
        // These values are only width and height; addView builds LinearLayout params from them.
        // Filling the parent lets the list take all space left below the bars.
        fuseListWrap.addView(listView, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        return fuseListWrap;
    }

    @Override
    public ListViewExt bindAdapterActions(LinearLayout wrapView, IListAdapter adapter) {
        ListViewExt listView = (ListViewExt) wrapView.findViewById(R.id.com_listview);

        // A missing presenter turns every feature off, leaving just the list.
        boolean isEnableSearch = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableSearch() : false;
        boolean isEnableDateFilter = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableDateFilter() : false;
        boolean isEnableReset = (adapter.getListPresenter() != null)? adapter.getListPresenter().enableDateReset() : false;
        boolean isRefreshWhenClean = (adapter.getListPresenter() != null)? adapter.getListPresenter().refreshWhenClean() : false;

        if (isEnableSearch) {
            View searchBarView = View.inflate(wrapView.getContext(), R.layout.searchbar, null);
            searchBarView.setBackgroundResource(R.drawable.bg_searchbar_oval);

            LinearLayout.LayoutParams fuseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fuseParams.leftMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_big);
            fuseParams.rightMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_big);
            fuseParams.topMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            // Index 0 puts the search bar above the list.
            wrapView.addView(searchBarView, 0, fuseParams);
            SliceListStyle.initSearchBar(searchBarView, adapter, isRefreshWhenClean);
        }

        if (isEnableDateFilter) {
            DateBar dateBar = new DateBar(wrapView.getContext());

            LinearLayout.LayoutParams fuseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fuseParams.leftMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.rightMargin = ResourceUtil.getDimen(wrapView, R.dimen.edge_distance_middle);
            fuseParams.topMargin = ResourceUtil.getDimen(wrapView, R.dimen.divide_distance_small);
            // This also goes in at index 0, after the search bar, so the final order is date bar,
            // search bar, then list.
            wrapView.addView(dateBar, 0, fuseParams);
            SliceListStyle.initDateBar(dateBar, adapter, isEnableReset);
        }

        return listView;
    }
}
