/*
 * Titled page holding several lists as tabs of an inner NavTabFgm, with one search bar shared by
 * all of them. onCreate builds the tab fragment with this page as its fragment creator and the
 * subclass's titles, and onInitViewBinding adds it to the page once the search bar is set up. List
 * presenters join the search through observerSearch; each new key is passed to every one of them,
 * and starting a search reports a status change to the tab fragment.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.CallSuper;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFragmentCreator;
import base.ixnomex.com.common.cusviews.SearchLayoutHolder;
import base.ixnomex.com.common.databinding.ViewMultiSearchListBinding;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多列表
 */
public abstract class ListMultiFgm extends BaseTitleFgm<ViewMultiSearchListBinding> implements NavTabFragmentCreator,SearchLayoutHolder.OnSearchObserver,SearchLayoutHolder.OnSearchListener{
    protected NavTabFgm mNavTabFgm;
    protected SearchLayoutHolder mSearchHolder;
    private SparseIntArray mTypeDef = new SparseIntArray();
    private List<BaseCondPresenter> searchList = new ArrayList<>();

    @Override
    protected int preferContainerViewId() {
        return R.id.fly_sub_content;
    }

    @Override
    protected int preferActionBarPadding() {
        // With search off, the action bar gets the minimum edge distance as padding instead of
        // zero.
        return preferSearchEnable() ? 0 : ResourceUtil.getDimen(mActionBar,R.dimen.edge_distance_min);
    }

    /**
     * Returns the type a subclass put for this position in preferPositionType, or def when it put
     * none.
     */
    protected int getType(int position,int def) {
        return mTypeDef.get(position,def);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavTabFgm = new NavTabFgm();
        mNavTabFgm.setFragmentCreator(this);
        mNavTabFgm.setTitles(preferListTitles());
        preferPositionType(mTypeDef);
    }

    protected abstract List<String> preferListTitles();

    protected void preferPositionType(SparseIntArray typeDef) {}

    protected boolean preferSearchEnable() {
        return true;
    }

    @Override
    protected void onInitViewBinding(ViewMultiSearchListBinding bind, ILifeOwner lifeOwner) {
        if (!preferSearchEnable()) {
            bind.flSearch.setVisibility(View.GONE);
        } else {
            // Held only when search is enabled; observerSearch checks it, so with search off no
            // presenter is registered.
            mSearchHolder = new SearchLayoutHolder(bind.flSearch.findViewById(R.id.ly_searchbar));
            mSearchHolder.bindObserver(this);
            mSearchHolder.setOnSearchListener(this);
        }
        mNavTabFgm.addTo(this);
    }

    @CallSuper
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mSearchHolder != null) {
            mSearchHolder.restoreState();
            mSearchHolder.bindObserver(this);
        }
    }

    @Override
    public void setSearchKey(String key) {
        for (BaseCondPresenter presenter : searchList) {
            presenter.setSearchKey(key);
        }
    }

    @Override
    public void onCleanSearchKey() {

    }

    @Override
    public boolean onSearchStart(String key) {
        onListStatusChanged();
        return true;
    }

    protected void onListStatusChanged() {
        // Subclasses may override this; by default the status change is reported for index 0.
        mNavTabFgm.makeStatusChanged(0);
    }

    public void observerSearch(BaseCondPresenter presenter) {
        if (mSearchHolder != null) {
            // A presenter that joins late starts with the key already typed, then receives each
            // later key through setSearchKey.
            presenter.setSearchKey(mSearchHolder.getLastKey());
            searchList.add(presenter);
        }
    }
}
