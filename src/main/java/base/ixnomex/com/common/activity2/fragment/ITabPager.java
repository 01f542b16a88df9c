/*
 * Contract for one tab page: its MainTabFgm attributes and holder, position, fragment and enabled
 * state.
 */
package base.ixnomex.com.common.activity2.fragment;

public interface ITabPager {
    void setTabAttr(MainTabFgm.TabAttr attr);

    void setHolder(MainTabFgm.TabHolder helper);

    void setPosition(int position);

    MainTabFgm.TabAttr getTabAttr();

    MainTabFgm.TabHolder getHolder();

    BaseFgm getFragment();

    int getPosition();

    boolean isEnable();
}
