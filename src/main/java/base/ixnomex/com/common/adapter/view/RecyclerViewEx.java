/*
 * RecyclerView that passes every touch event it handles, in both the intercept and the touch
 * stage, to one optional listener. Each event is also logged. The listener only observes, since
 * its return value is ignored, and the normal RecyclerView result is returned unchanged.
 */
package base.ixnomex.com.common.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.app.LogUtil;

public class RecyclerViewEx extends RecyclerView {

    public RecyclerViewEx(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds only one listener: a new one replaces the old, and null stops forwarding.
     */
    private OnTouchListener interceptListener;

    public void setInterceptListener(OnTouchListener listener){
        this.interceptListener = listener;
    }

    /**
     * This stage sees events on their way to child items, before the RecyclerView decides whether
     * to take over the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LogUtil.logd("onInterceptTouchEvent " + e.getAction());
        if (interceptListener != null ){
            interceptListener.onTouch(this,e);
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A single event can reach the listener here as well as in onInterceptTouchEvent, for example
     * a down event that no child consumes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        LogUtil.logd("onTouchEvent " + e.getAction());
        if (interceptListener != null ){
            interceptListener.onTouch(this,e);
        }
        return super.onTouchEvent(e);
    }
}
