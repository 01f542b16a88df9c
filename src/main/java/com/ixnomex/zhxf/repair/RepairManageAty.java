/*
 * Builds a two-tab repair management home screen on BaseUserMainAty, plus a centre QR-code button.
 * preferHomeTab gives tab ids 1 and 2, which onCreateHomeView must map to elements.
 * preferCenterButton supplies an ImageView whose tap opens a RepairSignQrcodeFgm. That fragment's
 * loading state is forwarded to this activity's showLoading and hideLoading. onCreate also
 * requests statistics once to badge entries 0 and 1 of the inherited mHomeViews array.
 */
package com.ixnomex.zhxf.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.repair.HomeRepaireQuestion;
import base.ixnomex.com.business.repair.HomeRepaireReport;
import base.ixnomex.com.business.repair.RepairSignQrcodeFgm;
import base.ixnomex.com.business.repair.api.RecordStatPresenter;
import base.ixnomex.com.business.repair.model.RepairHomeBubble;
import base.ixnomex.com.common.activity2.fragment.ILoader;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class RepairManageAty extends BaseUserMainAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateBubble();
    }

    @Override
    protected List<HomeTab> preferHomeTab() {
        List<HomeTab> homeTabs = new ArrayList<>();
        // Both colours are read once and shared by the labels of both tabs.
        int tabSelectedFontColor = getResources().getColor(R.color.home_tab_select);
        int tabUnselectFontColor = getResources().getColor(R.color.home_tab_unselect);

        homeTabs.add(new HomeTab(1, getString(R.string.main_repair_question), R.drawable.home_tab_repair_feedback, R.drawable.home_tab_repair_feedback_select, tabUnselectFontColor, tabSelectedFontColor));
        homeTabs.add(new HomeTab(2, getString(R.string.main_repair_report), R.drawable.home_tab_repair_report, R.drawable.home_tab_repair_report_select, tabUnselectFontColor, tabSelectedFontColor));
        return homeTabs;
    }

    @Override
    protected View preferCenterButton() {
        ImageView imageView = new ImageView(this);
        ResourceUtil.setPadding(imageView, 0);
        imageView.setImageResource(R.drawable.icon_center_qrcode);
        // Every tap calls openSignQrcode, which creates and adds a new fragment each time.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignQrcode();
            }
        });
        return imageView;
    }

    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab) {

        // Ids other than 1 and 2 yield null, so any new tab in preferHomeTab needs a case here.
        switch (homeTab.id) {
            case 1:
                return new HomeRepaireQuestion(this, this);

            case 2:
                return new HomeRepaireReport(this, this);

            default:
                return null;
        }
    }

    private void updateBubble() {
        // Only success is handled. The agency plan count badges entry 0 and the record count
        // badges entry 1, and those indexes are fixed rather than tied to tab ids.
        RecordStatPresenter presenter = new RecordStatPresenter(this, this);
        presenter.setGetDataListener(new OnGetDataSuccessListener<RepairHomeBubble>() {
            @Override
            public void onSuccess(String msg, RepairHomeBubble data) {

                mHomeViews[0].setTabBubble(data.getAgencyPlanCount());
                mHomeViews[1].setTabBubble(data.getRecordCount());
            }
        }).startTask();

    }

    private void openSignQrcode() {

        RepairSignQrcodeFgm fgm = new RepairSignQrcodeFgm();
        // The ILoader is set before addFragment so it is already in place when the fragment is
        // added; true maps to showLoading and false to hideLoading.
        fgm.setLoader(new ILoader() {
            @Override
            public void setLoading(boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }

            }
        });
        addFragment(fgm);

    }

}
