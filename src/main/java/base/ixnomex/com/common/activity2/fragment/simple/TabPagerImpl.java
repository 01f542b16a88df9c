/*
 * Plain ITabPager that only stores the tab attribute, holder and position given to its setters and
 * is always enabled; it has no fragment.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.activity2.fragment.ITabPager;
import base.ixnomex.com.common.activity2.fragment.MainTabFgm;
import base.ixnomex.com.common.app.LogUtil;

/**
 * 不一定是放在{@link MainTabFgm}里面的才是{@link ITabPager} <br>
 */
public class TabPagerImpl implements ITabPager {

    private MainTabFgm.TabAttr mAttr;
    private MainTabFgm.TabHolder mHolder;
    private int mTabPosition;

    @Override
    public BaseFgm getFragment() {
        // Always logs an error and returns null, so callers must not rely on a fragment from this
        // pager.
        LogUtil.loge("Can not call TabPagerImpl getFragment, it will return null.");
        return null;
    }

    @Override
    public MainTabFgm.TabAttr getTabAttr() {
        return mAttr;
    }

    @Override
    public MainTabFgm.TabHolder getHolder() {
        return mHolder;
    }

    @Override
    public int getPosition() {
        return mTabPosition;
    }

    @Override
    public void setTabAttr(MainTabFgm.TabAttr attr) {
        mAttr = attr;
    }

    @Override
    public void setHolder(MainTabFgm.TabHolder holder) {
        mHolder = holder;
    }

    @Override
    public void setPosition(int tabPosition) {
        mTabPosition = tabPosition;
    }

    @Override
    public boolean isEnable() {
        // Fixed at true; no state can turn this pager off.
        return true;
    }
}
