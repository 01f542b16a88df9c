/*
 * The main screen for managers, which the launcher maps to role key 4. It builds four tabs for
 * danger to-do, danger tracking, agency duty and analysis, forwards NFC tags only to the selected
 * tab, and in onCreate fetches task statistics for role type 4 to put a count bubble on the first
 * tab.
 */
package com.ixnomex.zhxf.inspect;

import android.nfc.Tag;
import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.major.api.TaskStatPresenter;
import base.ixnomex.com.business.inspect.major.home.HomeAgencyDuty;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseAgency;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTodo;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTrace;
import base.ixnomex.com.business.inspect.major.model.InspectHomeBubble;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerMainAty extends BaseUserMainAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which the bubble callback needs because it writes to the
        // elements in mHomeViews.
        updateBubble();
    }

    @Override
    protected void onScanNfcTag(Tag tag, String techInfo) {
        super.onScanNfcTag(tag, techInfo);
        // Only the selected tab sees the tag. If it does not handle the tag, the tag is dropped,
        // since there is no fallback to the other tabs here.
        if (mHomeViews[mSelectPostion] != null) {
            mHomeViews[mSelectPostion].onScanNfcTag(tag, techInfo);
        }
    }

    @Override
    protected List<BaseTabAty.HomeTab> preferHomeTab() {
        List<BaseTabAty.HomeTab> homeTabs = new ArrayList<>();
        int selectColor = getResources().getColor(R.color.home_tab_select);
        int unselectColor = getResources().getColor(R.color.home_tab_unselect);
        homeTabs.add(new BaseTabAty.HomeTab(1, getString(R.string.main_danger_todo), R.drawable.home_tab_task, R.drawable.home_tab_task_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(2, getString(R.string.main_danger_trace), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(3, getString(R.string.main_agency_duty), R.drawable.home_tab_duty, R.drawable.home_tab_duty_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(4, getString(R.string.main_analysis), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, unselectColor, selectColor));
        return homeTabs;
    }

    @Override
    protected BaseTabAty.HomeElementBase onCreateHomeView(BaseTabAty.HomeTab homeTab) {
        switch (homeTab.id) {
            case 1: {
                // The 4 passed to these elements is the same value as this screen's role key and
                // the presenter's role type.
                return new HomeDangerTodo(this, this, true, 4);
            }
            case 2: {
                return new HomeDangerTrace(this, this, 4);
            }
            case 3: {
                return new HomeAgencyDuty(this, this, 4, true);
            }
            case 4: {
                return new HomeAnalyseAgency(this, this);
            }
        }
        // Ids outside 1 to 4 get no element.
        return null;
    }

    private void updateBubble() {
        TaskStatPresenter presenter = new TaskStatPresenter(this, this);
        presenter.setUserRoleType(4);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectHomeBubble>() {
                    @Override
                    public void onSuccess(String tips, InspectHomeBubble inspectHomeBubble) {
                        // Index 0 is the danger to-do tab, the only tab that gets a bubble. It
                        // shows the task count and has no null check on the element.
                        mHomeViews[0].setTabBubble(inspectHomeBubble.getTaskCount());
                    }
                })
                .startTask();
    }
}
