/*
 * List screen base with one page per entry from perferTopGuide. No entries or one entry give a
 * single page; more entries give a GuideViewPager with tab titles. Each page is built by getPage
 * in a style chosen from its adapter's list style. mCurPosition tracks the visible tab and decides
 * which adapter onRefresh and onBackPressed use. Pages in the pager load their data the first time
 * they appear.
 */
package base.ixnomex.com.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.style.FuseListStyle;
import base.ixnomex.com.common.activity.style.IListStyle;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAty extends BaseMenuAty implements GuideViewPager.onViewChangeListener {

    public static final String KEY_LIST_INIT_PISITION = "KEY_LIST_INIT_PISITION";
    /**
     * One adapter per tab, at the same index as its page.
     */
    protected BaseListAdapter[] mAdapters;
    /**
     * Updated by onTopGuideChanged; a single page keeps it at 0.
     */
    protected int mCurPosition = 0;

    /**
     * 初始显示的页面位置
     */
    protected int preferInitPosition() {
        return getIntent().getIntExtra(KEY_LIST_INIT_PISITION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRightBtn1.setImageResource(R.drawable.barbtn_add);

        List<Dict> topGuides = perferTopGuide();
        // topGuide is null when the list is null or empty.
        if (topGuides == null || topGuides.size() <= 1) {
            mAdapters = new BaseListAdapter[1];
            Dict topGuide = (topGuides != null && topGuides.size() > 0) ? topGuides.get(0) : null;
            mAdapters[0] = onGetAdapter(topGuide);

            setContentView(getPage(mAdapters[0], topGuide));

            // The single page is refreshed right away because no pager exists to report its first
            // appearance.
            if (perferLoadDataFirstApper()) {
                mAdapters[0].refresh();
            }

            return;
        }

        mAdapters = new BaseListAdapter[topGuides.size()];
        SimplePagerAdapter adapter = new SimplePagerAdapter();
        Dict topGuide;
        List<String> topNames = new ArrayList<>();
        for (int i = 0; i < topGuides.size(); i++) {
            topGuide = topGuides.get(i);

            mAdapters[i] = onGetAdapter(topGuide);
            LinearLayout view = getPage(mAdapters[i], topGuide);

            topNames.add(topGuide.getDictName());
            adapter.addView(view);
        }
        adapter.setTabTitles(topNames);

        // The pager opens at the position passed in the intent, 0 by default.
        mCurPosition = preferInitPosition();

        GuideViewPager viewPager = new GuideViewPager(this);
        viewPager.setAdapter(adapter);
        viewPager.setPosition(mCurPosition);
        viewPager.setOnViewChangeListener(this);

        setContentView(viewPager);
    }

    /**
     * Wraps the list in the style's layout and binds the adapter. It then runs onListViewPrepare,
     * inserts any top view at index 0 above the list, and adds the header views to the list
     * itself.
     */
    private LinearLayout getPage(BaseListAdapter adapter, Dict topGuide) {
        IListStyle style = getListStyleWithAdapter(adapter);
        LinearLayout container = style.getListViewWrapLayout(this);
        ListViewExt listViewExt = style.bindAdapterActions(container, adapter);

        onListViewPrepare(topGuide, listViewExt, adapter);

        View topView = preferTopView(topGuide, adapter);
        if (topView != null) container.addView(topView, 0);

        View headerView = preferHeaderView(topGuide, adapter);
        if (headerView != null) listViewExt.addHeaderView(headerView);
        List<View> headers = preferHeaderViews(topGuide, adapter);
        if (headers != null && !headers.isEmpty()) {
            for (View header : headers) {
                listViewExt.addHeaderView(header);
            }
        }

        return container;
    }

    protected void onListViewPrepare(Dict topGuide, ListViewExt listViewExt, BaseListAdapter adapter) {
        prepareListView(listViewExt, adapter);
    }

    /**
     * 有多个模块时，刷新当前正在显示的模块的信息
     */
    @Override
    protected void onRefresh() {
        // Refreshes only the tab currently shown.
        mAdapters[mCurPosition].refresh();
    }

    /**
     * 列表上方的View
     */
    protected View preferTopView(Dict topGuide, BaseListAdapter adapter) {
        return null;
    }

    /**
     * Header View
     */
    protected View preferHeaderView(Dict topGuide, BaseListAdapter adapter) {
        return null;
    }

    /**
     * Header Views
     */
    protected List<View> preferHeaderViews(Dict topGuide, BaseListAdapter adapter) {
        return null;
    }

    protected abstract BaseListAdapter onGetAdapter(Dict topGuide);

    protected abstract List<Dict> perferTopGuide();

    protected boolean perferLoadDataFirstApper() {
        return true;
    }

    //style
    public static IListStyle getListStyleWithAdapter(BaseListAdapter adapter) {
        IListStyle style;
        // A list style of 2 selects FuseListStyle; any other value selects SliceListStyle.
        if (adapter.getListStyle() != 2) {
            style = new SliceListStyle();
        } else {
            style = new FuseListStyle();
        }

        return style;
    }

    public static LinearLayout getSamplePage(Context context, BaseListAdapter adapter) {
        IListStyle style = getListStyleWithAdapter(adapter);
        LinearLayout container = style.getListViewWrapLayout(context);
        ListViewExt listViewExt = style.bindAdapterActions(container, adapter);

        prepareListView(listViewExt, adapter);

        return container;
    }

    /**
     * Pull-to-refresh and load-more follow the presenter's flags, and both are off when the
     * adapter has no presenter.
     */
    public static final void prepareListView(ListViewExt listViewExt, BaseListAdapter adapter) {
        listViewExt.setAdapter(adapter);
        BaseListPresenter presenter = adapter.getListPresenter();
        if (presenter != null) {
            listViewExt.getPull2RefreshHolder().setEnableLoad(presenter.enableLoad());
            listViewExt.getPull2RefreshHolder().setEnableRefresh(presenter.enableRefresh());
        } else {
            listViewExt.getPull2RefreshHolder().setEnableLoad(false);
            listViewExt.getPull2RefreshHolder().setEnableRefresh(false);
        }
    }

    //guide
    @Override
    public void onViewFirstAppear(int pos) {
        if (perferLoadDataFirstApper()) {
            mAdapters[pos].refresh();
        }
    }

    @Override
    public void onTopGuideChanged(int old, int cur) {
        mCurPosition = cur;
    }

    //search
    protected boolean preferSearch(Dict topGuide, BaseListAdapter adapter) {
        // Search is enabled only when a presenter exists and reports it.
        BaseListPresenter presenter = adapter.getListPresenter();
        return presenter != null ? presenter.enableSearch() : false;
    }

    @Override
    public void onBackPressed() {
        // A presenter whose trunk() returns true consumes the back press; otherwise the activity
        // handles it normally.
        BaseListPresenter presenter = mAdapters[mCurPosition].getListPresenter();
        if (presenter == null || !presenter.trunk()) {
            super.onBackPressed();
        }
    }
}
