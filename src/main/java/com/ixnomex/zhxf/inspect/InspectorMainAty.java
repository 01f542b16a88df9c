/*
 * The main screen for inspectors, which the launcher maps to role key 5, with NFC enabled and a QR
 * scan button. Scan results go to the selected tab. An NFC tag goes first to the selected tab,
 * then to the others until one handles it. onCreate asks a task statistics presenter for counts
 * and shows them as bubbles on the first two tabs.
 */
package com.ixnomex.zhxf.inspect;

import android.nfc.Tag;
import android.os.Bundle;
import android.view.Menu;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.major.api.TaskStatPresenter;
import base.ixnomex.com.business.inspect.major.home.HomeAnalyseInspector;
import base.ixnomex.com.business.inspect.major.home.HomeDangerTodo;
import base.ixnomex.com.business.inspect.major.home.HomeHistory;
import base.ixnomex.com.business.inspect.major.home.HomePointTask;
import base.ixnomex.com.business.inspect.major.model.InspectHomeBubble;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

import com.ixnomex.zhxf.R;

import java.util.ArrayList;
import java.util.List;

public class InspectorMainAty extends BaseUserMainAty {
    @Override
    protected void preferConfigs(AtyConfigs atyConfigs) {
        // Without this flag the activity would not receive tags, and onScanNfcTag below would
        // never be called.
        atyConfigs.isEnableNfc = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The only right button, so onRightBtnClick does not check menuId.
        setRightBtn(Menu.FIRST, R.drawable.barbtn_scan);	// 扫描二维码

        updateBubble();
    }

    @Override
    protected void onRightBtnClick(int menuId) {
        CaptureActivity.scan(this, 1, new CaptureActivity.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String content) {
                // The scanned content goes only to the tab showing when the result arrives, and
                // only if its element exists.
                if (mHomeViews[mSelectPostion] != null) {
                    mHomeViews[mSelectPostion].onScanQrCode(content);
                }
            }

            @Override
            public boolean onScanFailed(int resultCode, int errorCode, String errorMessage, String errorMsgDetail) {
                return false;
            }
        });
    }

    @Override
    protected void onScanNfcTag(Tag tag, String techInfo) {
        super.onScanNfcTag(tag, techInfo);
        // Set to true when the selected tab reports that it handled the tag.
        boolean command = false;
        if (mHomeViews[mSelectPostion] != null) {
            command = mHomeViews[mSelectPostion].onScanNfcTag(tag, techInfo);
        }

        // not handled by the selected tab: offer the tag to the other tabs
        if (!command) {
            // Example with the selected index at 1: the tag goes to tab 1, then to 0, 2 and 3 in
            // that order, stopping at the first that returns true.
            for (int i = 0; i < mHomeViews.length; i++) {
                if (i == mSelectPostion) {
                    continue;
                }
                if (mHomeViews[i] != null && mHomeViews[i].onScanNfcTag(tag, techInfo)) {
                    break;
                }
            }
        }

    }

    @Override
    protected List<BaseTabAty.HomeTab> preferHomeTab() {
        List<BaseTabAty.HomeTab> homeTabs = new ArrayList<>();
        int selectColor = getResources().getColor(R.color.home_tab_select);
        int unselectColor = getResources().getColor(R.color.home_tab_unselect);
        homeTabs.add(new BaseTabAty.HomeTab(1, getString(R.string.main_patrol_task), R.drawable.home_tab_task, R.drawable.home_tab_task_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(2, getString(R.string.main_rectify_task), R.drawable.home_tab_rectify, R.drawable.home_tab_rectify_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(3, getString(R.string.main_patrol_history), R.drawable.home_tab_hsitory, R.drawable.home_tab_hsitory_select, unselectColor, selectColor));
        homeTabs.add(new BaseTabAty.HomeTab(4, getString(R.string.main_analysis), R.drawable.home_tab_stat, R.drawable.home_tab_stat_select, unselectColor, selectColor));
        return homeTabs;
    }

    @Override
    protected BaseTabAty.HomeElementBase onCreateHomeView(BaseTabAty.HomeTab homeTab) {
        switch (homeTab.id) {
            case 1: {
                return new HomePointTask(this, this, true);
            }
            case 2: {
                return new HomeDangerTodo(this, this, 5);
            }
            case 3: {
                return new HomeHistory(this, this);
            }
            // Id 4 and any unknown id get the analysis element, so unlike the other main screens
            // this method never returns null.
            default: {
                return new HomeAnalyseInspector(this, this, 5);
            }
        }
    }

    private void updateBubble() {
        TaskStatPresenter presenter = new TaskStatPresenter(this, this);
        // Role type 5 matches this screen's role key in the launcher's RoleMainMap and the 5
        // passed to the tab elements above.
        presenter.setUserRoleType(5);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectHomeBubble>() {
                    @Override
                    public void onSuccess(String tips, InspectHomeBubble inspectHomeBubble) {
                        // Relies on the tab order in preferHomeTab: index 1 is the rectify task
                        // tab. Both elements must already exist, because nothing here checks for
                        // null.
                        mHomeViews[0].setTabBubble(inspectHomeBubble.getPointTaskCount());  // 0为定点任务索引
                        mHomeViews[1].setTabBubble(inspectHomeBubble.getTaskCount());
                    }
                })
                .startTask();
    }
}
