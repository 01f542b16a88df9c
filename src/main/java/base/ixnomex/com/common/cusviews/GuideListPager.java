/*
 * Turns a list of BaseListAdapter objects into a tabbed set of list pages on top of
 * GuideViewPager. setAdapters builds one wrapped ListViewExt per adapter, adds each container to a
 * SimplePagerAdapter with the given titles, and hands that adapter to the parent. The parent's
 * change callbacks go through an internal listener that refreshes a page's adapter the first time
 * that page appears, then forwards the event to any external listener. mAdapters is shared by the
 * position-based methods, which do nothing for out-of-range positions or before setup.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.style.IListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.adapter.pager.TitlePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 集成了TitlePagerAdapter 和 列表的 ViewPager
 */

public class GuideListPager extends GuideViewPager {
    private List<BaseListAdapter> mAdapters;

    /**
     * The caller's listener is kept here because the parent's slot holds the internal listener
     * once setAdapters runs; the parent's reset() dispatches to the override below, so it clears
     * only this field.
     */
    private onViewChangeListener mExtennalViewChangeListener;
    private OnPrepareListener mOnPrepareListener;
    // 页面首次显示时是否刷新对应列表的数据
    private boolean isLoadDataFirstApper = true;

    /**
     * Installed on the parent; the position is checked against mAdapters, so a first appearance
     * for a page with no adapter is only forwarded.
     */
    private onViewChangeListener mInternalViewChangeListener = new onViewChangeListener() {
        @Override
        public void onViewFirstAppear(int postion) {
            if (isLoadDataFirstApper && postion >= 0 && mAdapters != null && postion < mAdapters.size()) {
                BaseListAdapter adapter = mAdapters.get(postion);
                adapter.refresh();
            }
            if (mExtennalViewChangeListener != null) {
                mExtennalViewChangeListener.onViewFirstAppear(postion);
            }
        }

        @Override
        public void onTopGuideChanged(int oldPostion, int newPostion) {
            if (mExtennalViewChangeListener != null) {
                mExtennalViewChangeListener.onTopGuideChanged(oldPostion, newPostion);
            }
        }
    };

    public GuideListPager(Context context) {
        super(context);
    }

    public GuideListPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideListPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before setAdapters, which calls it once per list right after prepareListView;
     * lists built earlier never reach a listener set later.
     */
    public void setOnPrepareListener(OnPrepareListener listener) {
        mOnPrepareListener = listener;
    }

    public void setLoadDataFirstApper(boolean enable) {
        isLoadDataFirstApper = enable;
    }

    @Override
    public void setAdapter(TitlePagerAdapter adapter) {
        // Overridden to only log, so pages can be supplied only through
        // setAdapter(BaseListAdapter) or setAdapters.
        LogUtil.loge("setAdapter not work in GuideListPager, please use setAdapters");
    }

    @Override
    public void setOnViewChangeListener(onViewChangeListener listener) {
        mExtennalViewChangeListener = listener;
    }

    /**
     * Wraps one adapter with an empty title list; with a single page the parent's setAdapter
     * leaves the tab bar hidden.
     */
    public void setAdapter(BaseListAdapter adapter) {
        final List<BaseListAdapter> listAdapters = new ArrayList<>();
        listAdapters.add(adapter);
        setAdapters(listAdapters, new ArrayList<String>());
    }

    /**
     * Adapters and titles are matched by index inside SimplePagerAdapter; the list is stored by
     * reference, so later changes to it affect getAdapter and refresh.
     */
    public void setAdapters(List<BaseListAdapter> adapters, List<String> titles) {
        mAdapters = adapters;
        // Registered before the pager adapter is attached, so the first page's appearance,
        // reported later from onLayout or onAttachedToWindow, reaches the internal listener and
        // refreshes list 0.
        super.setOnViewChangeListener(mInternalViewChangeListener);
        final SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        pagerAdapter.setTabTitles(titles);
        for (int i = 0; i < adapters.size(); ++i) {
            final IListStyle listStyle = BaseListAty.getListStyleWithAdapter(adapters.get(i));
            final LinearLayout container = listStyle.getListViewWrapLayout(getContext());
            final ListViewExt listViewExt = listStyle.bindAdapterActions(container, adapters.get(i));
            BaseListAty.prepareListView(listViewExt, adapters.get(i));
            pagerAdapter.addView(container);
            if (mOnPrepareListener != null) {
                mOnPrepareListener.onListViewPrepare(listViewExt, adapters.get(i));
            }
        }
        // Runs last so the parent sees every page; it selects position 0 and shows the tab bar
        // only when there is more than one page.
        super.setAdapter(pagerAdapter);
    }

    public BaseListAdapter getAdapter(int position) {
        if (mAdapters != null && position >= 0 && position < mAdapters.size()) {
            return mAdapters.get(position);
        }
        return null;
    }

    /**
     * Refreshes every list, including pages that have never been shown.
     */
    public void refresh() {
        if (mAdapters != null) {
            for (BaseListAdapter adapter: mAdapters) {
                adapter.refresh();
            }
        }
    }

    public void refresh(int postion) {
        if (mAdapters != null && postion >= 0 && postion < mAdapters.size()) {
            mAdapters.get(postion).refresh();
        }
    }

    public interface OnPrepareListener {
        void onListViewPrepare(ListViewExt listViewExt, BaseListAdapter adapter);
    }
}
