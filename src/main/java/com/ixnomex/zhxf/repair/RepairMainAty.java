/*
 * Builds a four-tab repair home screen on BaseUserMainAty. preferHomeTab describes the tabs with
 * ids 1 to 4, and onCreateHomeView turns each of those ids into its home element, so the two
 * methods must agree on the ids. After creation, updateBubble requests record statistics once. On
 * success it writes two counts as badges into entries 0 and 1 of the inherited mHomeViews array.
 */
package com.ixnomex.zhxf.repair;

import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.repair.HomeBuildTask;
import base.ixnomex.com.business.repair.HomeReceiveTask;
import base.ixnomex.com.business.repair.HomeSign;
import base.ixnomex.com.business.repair.HomeTaskHistory;
import base.ixnomex.com.business.repair.api.RecordStatPresenter;
import base.ixnomex.com.business.repair.model.RepairHomeBubble;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class RepairMainAty extends BaseUserMainAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the statistics request starts only once the base activity
        // has finished its own creation steps.
        updateBubble();
    }

    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> homeTabs = new ArrayList<>();

        // Both colours are read once and passed to every tab, so all four tabs share the same
        // selected and unselected text colours.
        int tabSelectedFontColor = getResources().getColor(R.color.home_tab_select);
        int tabUnselectFontColor = getResources().getColor(R.color.home_tab_unselect);

        homeTabs.add(new HomeTab(1, getString(R.string.main_repair_task), R.drawable.home_tab_task, R.drawable.home_tab_task_select, tabUnselectFontColor, tabSelectedFontColor));
        homeTabs.add(new HomeTab(2, getString(R.string.main_repair_task_recv), R.drawable.home_tab_task_recv, R.drawable.home_tab_task_recv_select, tabUnselectFontColor, tabSelectedFontColor));
        homeTabs.add(new HomeTab(3, getString(R.string.main_history), R.drawable.home_tab_hsitory, R.drawable.home_tab_hsitory_select, tabUnselectFontColor, tabSelectedFontColor));
        homeTabs.add(new HomeTab(4, getString(R.string.main_signin_scan), R.drawable.home_tab_signin, R.drawable.home_tab_signin_select, tabUnselectFontColor, tabSelectedFontColor));

        return homeTabs;
    }

    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {

        // Any id without a case yields null, so a tab added in preferHomeTab needs a matching case
        // here.
        switch (homeTab.id) {
            case 1:
                return new HomeBuildTask(this, this);

            case 2:
                return new HomeReceiveTask(this, this);

            case 3:
                return new HomeTaskHistory(this, this);

            case 4:
                return new HomeSign(this, this);

            default:
                return null;
        }
    }

    private void updateBubble() {
        // Only a success listener is set, so when the request fails nothing in this method touches
        // the badges.
        RecordStatPresenter presenter = new RecordStatPresenter(this, this);
        presenter.setGetDataListener(new OnGetDataSuccessListener<RepairHomeBubble>() {
            @Override
            public void onSuccess(String msg, RepairHomeBubble data) {

                // These indexes are hard-coded rather than looked up by tab id, so they do not
                // follow changes to the tab list.
                mHomeViews[0].setTabBubble(data.getAgencyPlanCount());
                mHomeViews[1].setTabBubble(data.getRecordCount());
            }
        }).startTask();

    }

}
