/*
 * A pull-to-refresh container that also acts as a load-data listener: showLoading and hideLoading
 * drive the refresh spinner, while progress and error messages become toasts. Its touch
 * interception lets an optional listener decide first; when the listener has no opinion, a
 * horizontal drag beyond the system touch slop is left to the children, so sideways scrolling
 * inside the content is not taken over by the refresh gesture.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ToastUtil;

public class RefreshLayout extends SwipeRefreshLayout implements OnLoadDataListener {

    private InterceptTouchEventListener mInterceptTouchEventListener;
    // 最后一次点击 X 坐标
    private float mLastX;
    private int mTouchSlop;

    public RefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 系统认为的滑动误差
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.refresh_load);
    }

    /**
     * Lets outside code decide interception per event: INTERCEPT_YES and INTERCEPT_NO are returned
     * as true and false directly, while INTERCEPT_DEFAULT, or any other value, falls back to the
     * slop check.
     */
    public interface InterceptTouchEventListener {
        public static final int INTERCEPT_DEFAULT = 0;
        public static final int INTERCEPT_YES = 1;
        public static final int INTERCEPT_NO = 2;

        public int onInterceptTouchEvent(MotionEvent ev);
    }

    public void setOnInterceptTouchEventListener(InterceptTouchEventListener listener) {
        mInterceptTouchEventListener = listener;
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    @Override
    public void showProgress(String msg, int flag) {
        // The flag argument is not used; only the message is shown.
        ToastUtil.show(msg);
    }

    /**
     * An error code of -10 first tries to open the session-timeout screen by its intent action and
     * shows the timeout string only if starting it throws; code 0 shows nothing and every other
     * code toasts the message.
     */
    @Override
    public void showError(String msg, int errCode) {
        // 弹出异常提示
        if (errCode == -10) { // 会话超时
            try {
                getContext().startActivity(new Intent("ACTION_VCARE_SESSION_TIME_OUT"));
            } catch (Exception e) {
                ToastUtil.show(R.string.err_session_timeout);
            }
        } else if (errCode != 0) {
            ToastUtil.show(msg);
        }
    }

    /**
     *  改写 onInterceptTouchEvent 函数，
     *      优先使用监听器的拦截结果；
     *      否则当x轴的滑动量超过滑动误差时，不拦截，交给子视图处理
     * */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int interception = mInterceptTouchEventListener == null ?
                InterceptTouchEventListener.INTERCEPT_DEFAULT :
                mInterceptTouchEventListener.onInterceptTouchEvent(ev);
        if (interception == InterceptTouchEventListener.INTERCEPT_YES) {
            return true;
        } else if (interception == InterceptTouchEventListener.INTERCEPT_NO) {
            return false;
        } else {
            // Actions other than down and move, and moves within the slop, reach the
            // SwipeRefreshLayout's own interception check.
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: // 记录初试位置
                    // Only the down event records X, so each move is compared with the start of
                    // the gesture rather than the previous move; with a slop of 8, a down at x=100
                    // and a move to x=109 gives 9 > 8 and the event is left to the children.
                    mLastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float selfSlop = Math.abs(ev.getX() - mLastX);
                    if (selfSlop > mTouchSlop) {// 横向滑动，不拦截事件
                        return false;
                    }
                    break;
            }
            // 否则还是往下执行吧
            return super.onInterceptTouchEvent(ev);
        }
    }
}
