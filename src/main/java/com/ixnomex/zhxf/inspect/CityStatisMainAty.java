/*
 * The city statistics main screen, with four analysis tabs. Each tab element is registered as an
 * agency change listener when it is created. The header adds a tappable agency line under the base
 * header, shown only while the extra button is selected. Tapping the line opens the agency picker.
 * Its result relabels the line and is posted to every registered tab. NFC scans go only to the
 * selected tab.
 */
package com.ixnomex.zhxf.inspect;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.agency.OnAgencyChangeListener;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseCity1;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseCity2;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseCity3;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseCity4;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class CityStatisMainAty extends BaseUserMainAty {

    /**
     * Created in preferHeaderView. onExtraSelect, onActivityResult and onAgencyChanged use it
     * without a null check, so the header must be built before any of them runs.
     */
    private TextView mAgencyView;

    /**
     * Filled by onCreateHomeView. Nothing in this class removes entries, so every call there adds
     * one more listener. The initial capacity of 4 matches the four tabs.
     */
    private List<OnAgencyChangeListener> mAgencyChangeListeners = new ArrayList<OnAgencyChangeListener>(4);

    @Override
    protected View preferHeaderView() {
        mAgencyView = new TextView(this);
        ResourceUtil.setTextSize(mAgencyView, R.dimen.text_size_middle);
        ResourceUtil.setPadding(mAgencyView, R.dimen.edge_distance_middle);
        ResourceUtil.setTextColor(mAgencyView, R.color.text_title);
        // The first label is the prefix string followed by the agency name of the logged-in user,
        // read from the session when the header is built.
        mAgencyView.setText(ResourceUtil.getString(R.string.inspect_major_city_agency) + SessionProxy.getIns().getUser().getAgencyName());
        mAgencyView.setBackgroundResource(R.drawable.line_bottom_dash_1dp_grey);
        mAgencyView.setGravity(Gravity.LEFT);
        mAgencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAgency();
            }
        });
        // Starts hidden, and onExtraSelect toggles it with the extra button.
        mAgencyView.setVisibility(View.GONE);

        LinearLayout superView = new LinearLayout(this);
        superView.setOrientation(LinearLayout.VERTICAL);
        superView.setId(R.id.lly_flow_btns);
        // The base header stays on top and the agency line goes below it in the vertical wrapper.
        superView.addView(super.preferHeaderView());
        superView.addView(mAgencyView);
        return superView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onExtraSelect(boolean isSelected) {
        super.onExtraSelect(isSelected);
        mAgencyView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onScanNfcTag(Tag tag, String techInfo) {
        super.onScanNfcTag(tag, techInfo);
        // A tab whose element was never created is skipped, so a scan on it does nothing.
        if (mHomeViews[mSelectPostion] != null) {
            mHomeViews[mSelectPostion].onScanNfcTag(tag, techInfo);
        }
    }

    @Override
    protected boolean preferExtraButton() {
        // Turns on the extra button, whose selection state reaches onExtraSelect and so shows or
        // hides the agency line.
        return true;
    }

    @Override
    protected List<BaseTabAty.HomeTab> preferHomeTab() {
        List<BaseTabAty.HomeTab> homeTabs = new ArrayList<>();
        int selectColor = getResources().getColor(R.color.home_tab_select);
        int unselectColor = getResources().getColor(R.color.home_tab_unselect);
        homeTabs.add(new BaseTabAty.HomeTab(1, getString(R.string.main_city_analyse1), R.drawable.home_tab_city1, R.drawable.home_tab_city1_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(2, getString(R.string.main_city_analyse2), R.drawable.home_tab_city2, R.drawable.home_tab_city2_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(3, getString(R.string.main_city_analyse3), R.drawable.home_tab_city3, R.drawable.home_tab_city3_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(4, getString(R.string.main_city_analyse4), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, unselectColor, selectColor));
        return homeTabs;
    }

    @Override
    protected BaseTabAty.HomeElementBase onCreateHomeView(BaseTabAty.HomeTab homeTab) {
        switch (homeTab.id) {
            case 1: {
                // Each element is registered before it is returned, so it hears every agency
                // change from then on.
                HomeAnalyseCity1 homeCity1 = new HomeAnalyseCity1(this, this);
                mAgencyChangeListeners.add(homeCity1);
                return homeCity1;
            }
            case 2: {
                HomeAnalyseCity2 homeCity2 = new HomeAnalyseCity2(this, this);
                mAgencyChangeListeners.add(homeCity2);
                return homeCity2;
            }
            case 3: {
                HomeAnalyseCity3 homeCity3 = new HomeAnalyseCity3(this, this);
                mAgencyChangeListeners.add(homeCity3);
                return homeCity3;
            }
            case 4: {
                HomeAnalyseCity4 homeCity4 = new HomeAnalyseCity4(this, this);
                mAgencyChangeListeners.add(homeCity4);
                return homeCity4;
            }
        }
        return null;
    }

    @Override
    protected void onHomeTabEmptyElement(int tabId) {
        // Tabs without an element show the err_function_developing toast instead.
        ToastUtil.show(R.string.err_function_developing);
    }

    /*-----------------------------------------------agency selection ----------------------------*/

    private static final int REQUEST_CODE_SELECT_AGENCY = 50009;

    private void selectAgency() {
        // The picker's answer comes back to onActivityResult under REQUEST_CODE_SELECT_AGENCY.
        ListAgencyAty.selectAgency(this, 1, REQUEST_CODE_SELECT_AGENCY);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the label and the tabs unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_AGENCY) {
                final Agency agency = new Agency();
                // A missing id extra becomes 0L. A missing name stays null, and string
                // concatenation then turns the label into the prefix followed by "null".
                agency.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0L));
                agency.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                mAgencyView.setText(ResourceUtil.getString(R.string.inspect_major_city_agency) + agency.getAgencyName());
                onAgencyChanged(agency);
            }
        }
    }

    private void onAgencyChanged(final Agency agency) {
        // Posting defers the notification to a later pass of the UI message queue, after
        // onActivityResult has returned.
        mAgencyView.post(new Runnable() {
            @Override
            public void run() {
                final int total = mAgencyChangeListeners.size();
                // Iterating over a snapshot array means a listener that adds to or removes from
                // the list during the callback does not disturb this loop.
                OnAgencyChangeListener[] listeners = new OnAgencyChangeListener[total];
                mAgencyChangeListeners.toArray(listeners);
                for (int i = 0; i < total; i++) {
                    listeners[i].onAgencyChanged(agency);
                }
            }
        });
    }
}
