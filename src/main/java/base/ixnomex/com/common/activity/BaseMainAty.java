/*
 * Adds the back-key double-press exit and a live-instance count on top of the tab activity. A
 * static counter goes up in onCreate and down in onDestroy, so getMainCount reports how many such
 * activities exist across the process. The double-exit flag starts from the configs filled in by
 * the constructor and can then be overridden by an intent extra. Once no back stack remains, the
 * first back press only shows a toast, and a second press within 1500 ms is handed to the
 * superclass.
 */
package base.ixnomex.com.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.ToastUtil;

/**
 * 将BaseTabAty和BaseAty分离，分别实现不同侧重点的功能
 * TabAty专注于单Activity多界面切换
 * AppAty专注于多Activity界面跳转
 */
public abstract class BaseMainAty extends BaseTabAty {

    public final static String INTENT_KEY_DOUBLE_EXIT = "INTENT_KEY_DOUBLE_EXIT";
    /**
     * Static, so it is shared by every instance of every subclass rather than kept per activity.
     */
    private static int mMainAtyCount;   //记录MainAty数量，用于统计是否为当前是否为最后一个MainAty
    /**
     * Zero at start, so the first back press always counts as the first of a pair.
     */
    private long exitTime = 0;  //双击退出变量

    public static int getMainCount(){
        return mMainAtyCount;
    }
    ////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted even when the superclass onCreate returned early because the activity is
        // finishing, which keeps it balanced with the decrement in onDestroy.
        mMainAtyCount++;

        // 后退键双击退出
        boolean isDoubleExit = mMainAtyConfigs.isDoubleExit;
        // The intent extra wins over the configured default, and the default is used when the
        // extra is absent.
        mMainAtyConfigs.isDoubleExit = getIntent().getBooleanExtra(INTENT_KEY_DOUBLE_EXIT, isDoubleExit);
    }

    @Override
    protected void onDestroy() {
        mMainAtyCount--;
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////
    // 双击退出
    ////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the bottom of the back stack is intercepted; with pages still on the stack the key
        // goes straight to the superclass.
        if (getBackStackCount() <= 0 && mMainAtyConfigs.isDoubleExit && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果点击了后退键，则根据exitTime来判断
            long distance = System.currentTimeMillis() - exitTime; // 两次间隔时间
            // Example: with exitTime at 10000 ms, a press at 11000 gives 1000, which falls through
            // to super; a press at 12000 gives 2000, which shows the toast again and restarts the
            // window.
            if (distance > 1500) { // 设置第二次点击的时间间隔
                ToastUtil.show(R.string.app_exit_twice); // toast提示
                exitTime = System.currentTimeMillis(); // 获得第一次点击时间
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
