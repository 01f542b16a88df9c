/*
 * Base for a titled page that shows one list: the adapter, made once in onCreate by the subclass's
 * preferAdapter, is wired into a refresh layout and an optional search bar, both found by id in
 * the bound view. The adapter's list presenter decides whether search is shown, and search keys
 * are passed to it before a search start refreshes the adapter. A first refresh runs when the view
 * is ready, unless the page sits inside a NavTabFgm; then refreshes follow the tab status and
 * selection callbacks, which mark the adapter and refresh it only while the page is shown.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;
import base.ixnomex.com.common.cusviews.SearchLayoutHolder;
import base.ixnomex.com.common.presenter.BaseListPresenter;

@SuppressWarnings("unchecked")
public abstract class BaseListSingleFgm<V extends ViewBinding,A extends BaseListAdapter> extends BaseTitleFgm<V>
    implements SearchLayoutHolder.OnSearchObserver,SearchLayoutHolder.OnSearchListener, NavTabFgm.OnTabPageStatusListener, NavTabFgm.OnTabPageSelectListener {

    protected A mAdapter;
    protected SearchLayoutHolder mSearchLayoutHolder;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when already set, so a subclass may assign its adapter before onCreate, and
        // preferAdapter is then not called.
        if (mAdapter == null) {
            mAdapter = preferAdapter();
        }
    }

    @Override
    protected void onInitViewBinding(V bind, ILifeOwner lifeOwner) {
        BaseListPresenter listPresenter = mAdapter.getListPresenter();
        FrameLayout flSearch = bind.getRoot().findViewById(R.id.fl_search);
        if (flSearch != null) {
            // A layout with no fl_search view skips this block; with one, the bar is hidden when
            // the adapter has no presenter or its presenter turns search off.
            if (listPresenter == null || !listPresenter.enableSearch()) {
                flSearch.setVisibility(View.GONE);
            } else {
                mSearchLayoutHolder = new SearchLayoutHolder(flSearch.findViewById(R.id.ly_searchbar));
                mSearchLayoutHolder.bindObserver(this);
                mSearchLayoutHolder.setOnSearchListener(this);
                int padTop = preferSearchLayoutPaddingTop(flSearch);
                // Zero or less keeps the layout's own top padding; only the top is replaced, while
                // start, end and bottom stay as they were.
                if (padTop > 0) {
                    flSearch.setPaddingRelative(
                            flSearch.getPaddingStart(),
                            padTop,
                            flSearch.getPaddingEnd(),
                            flSearch.getPaddingBottom());
                }
            }
        }
        MyRefreshLayout refreshLayout = bind.getRoot().findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            onSetUpAdapter(refreshLayout,mAdapter);
            // Subclasses return false to keep the fragment itself from becoming the layout's
            // data-load listener.
            if (preferExternalLoadDataListener()) {
                refreshLayout.setOnLoadDataListener(this);//自动数据请求
            }
        }
    }

    protected void onSetUpAdapter(MyRefreshLayout mrl,BaseListAdapter adapter) {
        mrl.setAdapter(adapter);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        if (!NavTabFgm.isSubFragment(this)) {
            mAdapter.refreshIfMark();//第一次进来就刷新页面
        }
    }

    public abstract A preferAdapter();
    protected boolean preferExternalLoadDataListener() {return true;}

    protected int preferSearchLayoutPaddingTop(View flSearch) {return 0;}


    @CallSuper
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mSearchLayoutHolder != null) {
            mSearchLayoutHolder.restoreState();
            mSearchLayoutHolder.bindObserver(this);
        }
    }

    @Override
    public void setSearchKey(String key) {
        BaseListPresenter listPresenter = mAdapter.getListPresenter();
        if (listPresenter != null && listPresenter.enableSearch()) {
            listPresenter.setSearchKey(key);
        }
    }

    @Override
    public void onCleanSearchKey() {

    }

    @Override
    public boolean onSearchStart(String key) {
        mAdapter.refresh();
        return true;
    }

    @Override
    public boolean OnTabPageStatusChanged(int position, int selectPosition, int switchType) {
        mAdapter.markRefresh();
        // Example: position 2 with selected 2 refreshes now and returns false; position 1 with
        // selected 2 returns true and leaves the mark until onTabPageSelectChanged reports the
        // page visible.
        if (position == selectPosition) {
            mAdapter.refreshIfMark();
            return false;
        }
        return true;
    }

    @Override
    public void onTabPageSelectChanged(boolean visibleToUser, boolean switchSub, boolean switchFailed) {
        if (visibleToUser) {
            mAdapter.refreshIfMark();
        }
    }
}
