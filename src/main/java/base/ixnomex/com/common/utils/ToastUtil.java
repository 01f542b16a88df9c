/*
 * Shows toasts from any thread by posting messages to a Handler on the main looper, which reuses
 * one shared Toast. The Toast is built by a Runnable posted from the static initializer, so it is
 * created on the main thread. Because the queue runs in order, any toast message sent after the
 * class loads is handled after it. A listener on the toast view tracks whether the toast is on
 * screen. While it is, a new message only replaces the text and does not show the toast again.
 */
package base.ixnomex.com.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import base.ixnomex.com.common.app.LaunchApp;

public class ToastUtil {

    /**
     * Message code; arg1 carries the Toast duration and obj carries the text.
     */
    private static int MSG_TOAST_STRING = 99;

    private static Toast mToast;
    private static boolean isShown = false;

    private static Handler mPostHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleToast(msg);
        }
    };

    static {
        // Posting init, not calling it directly, creates the Toast on the main thread even when
        // the class is first loaded on another thread.
        mPostHandler.post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    private static void handleToast(Message msg) {
        if (msg.what == MSG_TOAST_STRING) {
            // The text is updated even while a toast is visible, so the visible toast shows the
            // latest text; the duration only takes effect at the next show.
            mToast.setText((String) msg.obj);
            synchronized (mPostHandler) {
                if (!isShown) {
                    mToast.setDuration(msg.arg1);
                    mToast.show();
                }
            }
        }
    }

    private static void init() {
        mToast = Toast.makeText(LaunchApp.getGobalApplication(),
                "",
                Toast.LENGTH_LONG
        );
        View toastView = mToast.getView();
        // getView can return null; then no listener is attached, isShown stays false and every
        // message calls show.
        if (toastView != null) {
            toastView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    isShown = true;
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    synchronized (mPostHandler) {
                        isShown = false;
                    }
                }
            });
        }
    }

    /**
     * 显示吐丝，消息会转到主线程处理
     *
     * @param msg 输出信息
     */
    public static void show(String msg) {
        mPostHandler.obtainMessage(MSG_TOAST_STRING, Toast.LENGTH_SHORT, 0, msg).sendToTarget();
    }

    public static void showLong(String msg) {
        mPostHandler.obtainMessage(MSG_TOAST_STRING, Toast.LENGTH_LONG, 0, msg).sendToTarget();
    }

    public static void show(int msg) {
        // The int overloads turn the resource id into a string on the calling thread before
        // posting.
        mPostHandler.obtainMessage(MSG_TOAST_STRING, Toast.LENGTH_SHORT, 0,
                ResourceUtil.getString(msg)).sendToTarget();
    }

    public static void showLong(int msg) {
        mPostHandler.obtainMessage(MSG_TOAST_STRING, Toast.LENGTH_LONG, 0,
                ResourceUtil.getString(msg)).sendToTarget();
    }
}
