/*
 * Keeps a tiny overlay window on screen while at least one caller needs it, with a counter of
 * outstanding requests. Each showTopView raises the counter and adds the view if it is not already
 * added. Each hideTopView lowers the counter, never below zero, and removes the view once the
 * counter reaches zero. A single instance, built on first use from the application context, is
 * shared by all callers. The view gets a translucent tint only in debug builds.
 */
package base.ixnomex.com.common.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;

public class TopWinUtil {

    private View mView;

    private static TopWinUtil mIns;
    private WindowManager.LayoutParams mWindowParams;
    private WindowManager mWindowManager;
    private boolean isShow;
    private int mTopViewCounter = 0;

    public synchronized static TopWinUtil getInstance() {
        if (mIns == null) {
            mIns = new TopWinUtil(LaunchApp.getGobalApplication());
        }
        return mIns;
    }

    private TopWinUtil(Context context) {
        mView = new View(context);
        if (LaunchApp.AppInfo.DEBUG)
            mView.setBackgroundColor(0x30000000);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 计数加一，并通过 WindowManager 添加一个置顶的小窗口（已添加则不重复添加）
     */
    public void showTopView() {
        mTopViewCounter++;
        LogUtil.logd("BaseActivity showTopView " + mTopViewCounter);
        if (mTopViewCounter > 0) {
            if (mWindowParams == null) {
                mWindowParams = new WindowManager.LayoutParams();
                // Chooses the overlay window type by API level: the application overlay type from
                // Android O on, the system overlay type on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    mWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                }
                mWindowParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch modal, so key input stays with the app below and
                // touches outside the 10x10 window pass through.
                mWindowParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                mWindowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                mWindowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                mWindowParams.gravity = Gravity.TOP | Gravity.LEFT;
                mWindowParams.x = 0;
                mWindowParams.y = 0;
                mWindowParams.width = 10;
                mWindowParams.height = 10;
            }

            // isShow keeps the same view from being added twice.
            if (!isShow) {
                mWindowManager.addView(mView, mWindowParams);
                isShow = true;
            }
        }
    }

    public void hideTopView() {
        // The counter cannot go negative. For example, show, show, hide leaves 1 and the view
        // stays; a second hide reaches 0 and removes it.
        if (mTopViewCounter > 0) {
            mTopViewCounter--;
        }
        LogUtil.logd("BaseActivity hideTopView " + mTopViewCounter);
        if (mTopViewCounter <= 0 && isShow) {
            mWindowManager.removeView(mView);
            isShow = false;
        }
    }
}
