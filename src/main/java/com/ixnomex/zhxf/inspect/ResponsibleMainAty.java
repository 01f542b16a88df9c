/*
 * Builds the responsible-party home screen on BaseUserMainAty with four tabs, and routes scanned
 * NFC tags to the selected home view. A statistics request puts a task-count badge on the first
 * home view. PayInfoPresenter is asked whether a login check is needed, both at creation and
 * whenever a tab change lands on position 0. When the answer is 1, ApplyLoginAty is opened. The
 * ids in preferHomeTab must match the cases in onCreateHomeView.
 */
package com.ixnomex.zhxf.inspect;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.major.ApplyLoginAty;
import base.ixnomex.com.business.inspect.major.api.TaskStatPresenter;
import base.ixnomex.com.business.inspect.major.home.HomeAgencyDuty;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseAgency;
import base.ixnomex.com.business.inspect.major.home.HomeDangerExpired;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTrace;
import base.ixnomex.com.business.inspect.major.model.InspectHomeBubble;
import base.ixnomex.com.business.login.PayInfo;
import base.ixnomex.com.business.login.PayInfoPresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class ResponsibleMainAty extends BaseUserMainAty {

    /**
     * Both requests start right after super.onCreate, in this order. Neither waits for the other
     * here, so either result may arrive first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateBubble();
        checkVerify();
    }

    /**
     * The base class sees the tag first. It is then passed to the selected home view, or skipped
     * while that slot of mHomeViews is still null.
     */
    @Override
    protected void onScanNfcTag(Tag tag, String decodeTag) {
        super.onScanNfcTag(tag, decodeTag);
        if(mHomeViews[mSelectPostion] != null) {
            mHomeViews[mSelectPostion].onScanNfcTag(tag, decodeTag);
        }
    }

    /**
     * The first tab uses the trace-warning title with the task icons. Ids 1 to 4 are the keys that
     * onCreateHomeView switches on.
     */
    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> tabs = new ArrayList<>();
        int colorSelect = getResources().getColor(R.color.home_tab_select);
        int colorUnselect = getResources().getColor(R.color.home_tab_unselect);
        tabs.add(new HomeTab(1, getString(R.string.inspect_major_item_trace_warning), R.drawable.home_tab_task, R.drawable.home_tab_task_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(2, getString(R.string.main_danger_trace), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(3, getString(R.string.main_agency_duty), R.drawable.home_tab_duty, R.drawable.home_tab_duty_select, colorUnselect, colorSelect));
        tabs.add(new HomeTab(4, getString(R.string.main_analysis), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, colorUnselect, colorSelect));
        return tabs;
    }

    /**
     * Ids outside 1 to 4 yield null. The trace and duty views get 7, the same value updateBubble
     * uses as the role type, and HomeAgencyDuty also gets true.
     */
    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {
        switch (homeTab.id) {
            case 1:
                return new HomeDangerExpired(this, this);
            case 2:
                return new HomeDangerTrace(this, this, 7);
            case 3:
                return new HomeAgencyDuty(this, this, 7, true);
            case 4:
                return new HomeAnalyseAgency(this, this);
        }
        return null;
    }

    /**
     * Only entry 0 of mHomeViews gets a badge, set from getTaskCount when the request succeeds; a
     * failure leaves the badge unchanged.
     */
    private void updateBubble() {
        TaskStatPresenter presenter = new TaskStatPresenter(this, this);
        presenter.setUserRoleType(7);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectHomeBubble>() {
            @Override
            public void onSuccess(String msg, InspectHomeBubble data) {
                mHomeViews[0].setTabBubble(data.getTaskCount());
            }
        }).startTask();
    }

    /**
     * 登录验证逻辑
     */
    private void checkVerify() {
        // The second constructor argument is null here, whereas TaskStatPresenter is given this
        // for both arguments.
        PayInfoPresenter payInfoPresenter = new PayInfoPresenter(this, null);
        payInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<PayInfo>() {
            @Override
            public void onSuccess(String msg, PayInfo data) {
                // Only a value of exactly 1 starts verification, and any other value does nothing.
                // loginVerifyName becomes the title of the screen that opens.
                if(data.needLoginVerify == 1) {
                    startVerify(data.loginVerifyName);
                }
            }
        }).startTask();
    }

    /**
     * Runs the base handling first, then repeats the login check when the new tab sits at position
     * 0. As a result, every return to the first tab can prompt verification again.
     */
    @Override
    protected void onHomeTabChanged(HomeTab old, HomeTab current) {
        super.onHomeTabChanged(old, current);
        if(current.getPosition() == 0) {
            checkVerify();
        }
    }

    /**
     * The title travels as the KEY_BAR_TITLE extra of an otherwise empty Intent. That Intent is
     * handed to ApplyLoginAty.start together with the target class.
     */
    private void startVerify(String barTitle) {
        ApplyLoginAty.start(this, true, null, true, new Intent().putExtra("KEY_BAR_TITLE", barTitle), ApplyLoginAty.class);
    }
}
