/*
 * Builds the supervisor home screen on BaseUserMainAty with three tabs whose ids are 1, 2 and 4,
 * and forwards NFC scans to the selected home view. A statistics request made once at creation
 * sets badges on the first two home views. When the base class reports an empty tab element, the
 * screen shows a toast instead of a view.
 */
package com.ixnomex.zhxf.inspect;

import android.nfc.Tag;
import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.major.api.TaskStatPresenter;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseSupervisor;
import base.ixnomex.com.business.inspect.major.home.HomeDangerRemind;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTalk;
import base.ixnomex.com.business.inspect.major.model.InspectHomeBubble;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ToastUtil;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class SupervisorMainAty extends BaseUserMainAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateBubble();
    }

    /**
     * The base class handles the tag first. The selected home view gets it only if its slot in
     * mHomeViews is not null.
     */
    @Override
    protected void onScanNfcTag(Tag tag, String decodeTag) {
        super.onScanNfcTag(tag, decodeTag);
        if(mHomeViews[mSelectPostion] != null) {
            mHomeViews[mSelectPostion].onScanNfcTag(tag, decodeTag);
        }
    }

    /**
     * Id 3 is skipped, so positions 0, 1 and 2 carry ids 1, 2 and 4. These ids must match the
     * cases in onCreateHomeView.
     */
    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> tabs = new ArrayList<>();
        int colorSelect = getResources().getColor(R.color.home_tab_select);
        int colorUnselect = getResources().getColor(R.color.home_tab_unselect);
        tabs.add(new HomeTab(1, getString(R.string.main_supervisor_remind), R.drawable.home_tab_remind, R.drawable.home_tab_remind_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(2, getString(R.string.main_supervisor_talk), R.drawable.home_tab_talk, R.drawable.home_tab_talk_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(4, getString(R.string.main_analysis), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, colorUnselect, colorSelect));
        return tabs;
    }

    /**
     * An id other than 1, 2 or 4 returns null.
     */
    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {
        switch (homeTab.id) {
            case 1:
                return new HomeDangerRemind(this, this);
            case 2:
                return new HomeDangerTalk(this, this);
            case 4:
                return new HomeAnalyseSupervisor(this, this);
        }
        return null;
    }

    /**
     * The role type is 8. On success, entry 0 of mHomeViews shows getTaskAlertCount and entry 1
     * shows getTaskToMeetCount; a failure changes nothing.
     */
    private void updateBubble() {
        TaskStatPresenter presenter = new TaskStatPresenter(this, this);
        presenter.setUserRoleType(8);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectHomeBubble>() {
            @Override
            public void onSuccess(String msg, InspectHomeBubble data) {
                mHomeViews[0].setTabBubble(data.getTaskAlertCount());
                mHomeViews[1].setTabBubble(data.getTaskToMeetCount());
            }
        }).startTask();
    }

    /**
     * Ignores position and always shows the toast from R.string.err_function_developing.
     */
    @Override
    protected void onHomeTabEmptyElement(int position) {
        ToastUtil.show(R.string.err_function_developing);
    }
}
