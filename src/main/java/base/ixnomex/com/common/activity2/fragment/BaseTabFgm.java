/*
 * Fragment base that satisfies ITabPager by forwarding tab attributes, holder and position to a
 * TabPagerImpl created in the constructor. It returns itself as the page's fragment and reports
 * itself enabled unless a subclass overrides that.
 */
package base.ixnomex.com.common.activity2.fragment;

import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.activity2.fragment.simple.TabPagerImpl;

public abstract class BaseTabFgm<V extends ViewBinding> extends BaseViewBindFgm<V> implements ITabPager {


    /**
     * Delegate created once per instance; every getter and setter below reads or writes its state.
     */
    private ITabPager mTabPager;

    public BaseTabFgm() {
        super();
        mTabPager = new TabPagerImpl();
    }

    @Override
    public MainTabFgm.TabAttr getTabAttr() {
        return mTabPager.getTabAttr();
    }

    @Override
    public MainTabFgm.TabHolder getHolder() {
        return mTabPager.getHolder();
    }

    @Override
    public int getPosition() {
        return mTabPager.getPosition();
    }

    @Override
    public void setTabAttr(MainTabFgm.TabAttr tabAttr) {
        mTabPager.setTabAttr(tabAttr);
    }

    @Override
    public void setHolder(MainTabFgm.TabHolder holder) {
        mTabPager.setHolder(holder);
    }

    @Override
    public void setPosition(int position) {
        mTabPager.setPosition(position);
    }

    @Override
    public BaseFgm getFragment() {
        return this;
    }

    @Override
    public boolean isEnable() {
        // Always true here; subclasses override it to mark a tab as disabled.
        return true;
    }
}
