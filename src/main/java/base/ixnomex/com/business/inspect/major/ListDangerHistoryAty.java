/*
 * A two-tab screen showing alarm history and patrol history. preferHomeTab defines tabs with ids 1
 * and 2, and onCreateHomeView maps each id to its view, so an id must match in both places.
 */
package base.ixnomex.com.business.inspect.major;

import android.graphics.Color;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.home.HomeAlarmHistory2;
import base.ixnomex.com.business.inspect.major.home.HomePatrolHistory;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ListDangerHistoryAty extends BaseTabAty {

    @Override
    protected void preferMainConfigs(MainAtyConfigs mainAtyConfigs) {
        mainAtyConfigs.tabBarColor = Color.WHITE;
        mainAtyConfigs.shadowResId = R.drawable.bg_main_shadow;
    }

    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> tabs = new ArrayList<>();
        // Each tab gets the dark gray colour when unselected and tab_select when selected, passed
        // in that order.
        int mSelectColor = getResources().getColor(R.color.tab_select);
        int mUnSelectColor = getResources().getColor(R.color.dark_gray);

        // tab 1: alarm history, tab 2: patrol history
        tabs.add(new HomeTab(1, getString(R.string.inspect_major_item_danger_type_alarm), 0, 0, mUnSelectColor, mSelectColor));
        tabs.add(new HomeTab(2, getString(R.string.inspect_major_item_danger_type_inspect), 0, 0, mUnSelectColor, mSelectColor));

        return tabs;
    }

    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {
        switch (homeTab.id) {
            case 1:
                return new HomeAlarmHistory2(this, this);
            case 2:
                return new HomePatrolHistory(this, this);
        }
        // Reached only if a tab is added with an id other than 1 or 2.
        return null;
    }

    @Override
    protected void onHomeTabInit(HomeElementBase mView, HomeTabHolder holder) {
        super.onHomeTabInit(mView, holder);
        // Runs after the base setup, so the middle text size is applied on top of what the base
        // sets for the tab label.
        ResourceUtil.setTextSize(holder.tv_content,R.dimen.text_size_middle);
    }
}
