/*
 * Builds the monitoring home screen on top of BaseUserMainAty. preferHomeTab declares four tabs by
 * id, and onCreateHomeView turns each id into its home element. onCreate then starts one
 * statistics request, and its result sets badge counts on the first two home views. The ids in
 * preferHomeTab and the cases in onCreateHomeView must stay in step, because an id with no
 * matching case yields null.
 */
package com.ixnomex.zhxf.inspect;

import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.major.api.TaskStatPresenter;
import base.ixnomex.com.business.inspect.major.home.HomeAlarmHistory;
import base.ixnomex.com.business.inspect.major.home.HomeAlarmTask;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseMonitor;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTodo;
import base.ixnomex.com.business.inspect.major.model.InspectHomeBubble;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class MonitorMainAty extends BaseUserMainAty {

    /**
     * updateBubble runs once per creation and only after super.onCreate; this class does not
     * refresh the badge counts on resume or on a tab change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateBubble();
    }

    /**
     * The colours are read once and shared by all four tabs. Every HomeTab gets its arguments in
     * the same order: an id, a title, a normal drawable, its _select drawable, then the unselected
     * and selected colours.
     */
    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> tabs = new ArrayList<>();
        int colorSelect = getResources().getColor(R.color.home_tab_select);
        int colorUnselect = getResources().getColor(R.color.home_tab_unselect);
        tabs.add(new HomeTab(1, getString(R.string.main_monitor_alarm), R.drawable.home_tab_alarm, R.drawable.home_tab_alarm_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(2, getString(R.string.main_rectify_task), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(3, getString(R.string.main_monitor_history), R.drawable.home_tab_hsitory, R.drawable.home_tab_hsitory_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(4, getString(R.string.main_analysis), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, colorUnselect, colorSelect));
        return tabs;
    }

    /**
     * Maps the ids declared in preferHomeTab to views, and any id outside 1 to 4 returns null. The
     * danger and analysis views receive 6, the same value updateBubble sets as the role type.
     */
    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {
        switch (homeTab.id) {
            case 1:
                return new HomeAlarmTask(this, this);
            case 2:
                return new HomeDangerTodo(this, this, 6);
            case 3:
                return new HomeAlarmHistory(this, this);
            case 4:
                return new HomeAnalyseMonitor(this, this, 6);
        }
        return null;
    }

    /**
     * Only onSuccess is handled, so a failed request leaves the badges as they were. On success,
     * entry 0 of mHomeViews gets the alarm-task count and entry 1 gets the task count.
     */
    private void updateBubble() {
        TaskStatPresenter presenter = new TaskStatPresenter(this, this);
        presenter.setUserRoleType(6);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectHomeBubble>() {
            @Override
            public void onSuccess(String msg, InspectHomeBubble data) {
                mHomeViews[0].setTabBubble(data.getAlarmTaskCount());
                mHomeViews[1].setTabBubble(data.getTaskCount());
            }
        }).startTask();
    }
}
