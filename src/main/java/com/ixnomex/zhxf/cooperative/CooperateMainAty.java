/*
 * The main screen for cooperative users, reached through role keys 2 and 16. preferHomeTab
 * declares five tabs with ids 1 to 5, and onCreateHomeView turns each id into its home element,
 * passing this activity in twice. The ids are the only link between the two methods, so they must
 * stay in step.
 */
package com.ixnomex.zhxf.cooperative;

import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.cooperative.region.HomeAgency;
import base.ixnomex.com.business.cooperative.region.HomeDevice;
import base.ixnomex.com.business.cooperative.region.HomeUser;
import base.ixnomex.com.business.inspect.major.home.HomeAlarmHistory2;
import base.ixnomex.com.business.inspect.major.home.HomePatrolHistory;
import base.ixnomex.com.common.activity.BaseTabAty;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class CooperateMainAty extends BaseUserMainAty{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected List<BaseTabAty.HomeTab> preferHomeTab() {
        List<BaseTabAty.HomeTab> homeTabs = new ArrayList<>();
        // Both colours are read once and shared by every tab, each tab getting unselected and
        // selected colours in that order.
        int selectColor = getResources().getColor(R.color.home_tab_select);
        int unselectColor = getResources().getColor(R.color.home_tab_unselect);
        homeTabs.add(new BaseTabAty.HomeTab(1, getString(R.string.main_alarm), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, unselectColor, selectColor));
        // The alarm and patrol tabs use the same rectify icon pair; only their title strings
        // differ.
        homeTabs.add(new BaseTabAty.HomeTab(2, getString(R.string.main_patrol), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(3, getString(R.string.main_cooperate_agency), R.drawable.home_tab_agency, R.drawable.home_tab_agency_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(4, getString(R.string.main_cooperate_device), R.drawable.home_tab_device, R.drawable.home_tab_device_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(5, getString(R.string.main_cooperate_user), R.drawable.home_tab_me, R.drawable.home_tab_me_select, unselectColor, selectColor));
        return homeTabs;
    }

    @Override
    protected BaseTabAty.HomeElementBase onCreateHomeView(BaseTabAty.HomeTab homeTab) {
        // Each case must match an id set in preferHomeTab. If a tab is renumbered there and not
        // here, it falls through to the null return.
        switch (homeTab.id) {
            case 1: {
                return new HomeAlarmHistory2(this, this);
            }
            case 2: {
                return new HomePatrolHistory(this, this);
            }
            case 3: {
                return new HomeAgency(this, this);
            }
            case 4: {
                return new HomeDevice(this, this);
            }
            case 5: {
                return new HomeUser(this, this);
            }
        }
        // Any id not handled above gets no home element.
        return null;
    }
}
