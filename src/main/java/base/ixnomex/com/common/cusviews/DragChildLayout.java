/*
 * Lets the user drag chosen children by touch and keeps them where they are dropped. On
 * ACTION_DOWN, onInterceptTouchEvent finds the topmost visible child under the finger and asks
 * OnDragabelListener whether it may move. Once the finger passes the touch slop, the drag takes
 * over the gesture, and onTouchEvent relays the child as the finger moves. On release the child's
 * rect is saved by index and re-applied after each onLayout until a size change clears it. Touches
 * that are not drags go to an optional GestureDetector.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.MotionUtil;

/**
 * 拖曳子View容器
 */
public class DragChildLayout extends FrameLayout {

    /**
     * Keyed by child index, not by view, so adding, removing or reordering children applies a
     * saved rect to whichever child now holds that index.
     */
    private SparseArray<Rect> dragChidlRect = new SparseArray<>();
    private GestureDetector detector;
    private OnDragabelListener onDragabelListener;
    private onDragStatusListener onDragStatusListener;

    /**
     * Set on ACTION_DOWN only when a listener exists and a child is hit; otherwise it keeps its
     * last value.
     */
    private int dragChildIndex; //拖拽的子View index
    /**
     * True from a down on a draggable child until UP or CANCEL, before any movement.
     */
    private boolean dragable;

    private int mTouchSlop = 15;
    private int mLastDownX = 0;
    private int mLastDownY = 0;
    private int mCurtX;
    private int mCurtY;
    /**
     * Total finger travel from the down point at the last relayout; the child sits at its base
     * position plus this amount.
     */
    private int mDragDeltaX = 0;
    private int mDragDeltaY = 0;
    /**
     * The child's left and top when the drag started, which all deltas are added to.
     */
    private int mBaseLeft;
    private int mBaseTop;
    private int mDragOffsetX = 0;
    private int mDragOffsetY = 0;

    public DragChildLayout(Context context) {
        super(context);
        init(context);
    }

    public DragChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The same slop sets both the distance needed to start a drag and the minimum step between
        // relayouts.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LogUtil.loge("getScaledTouchSlop=" + mTouchSlop);
    }

    public interface OnDragabelListener {
        boolean dragable(View view);
    }

    public void setOnDragabelListener(OnDragabelListener onDragabelListener) {
        this.onDragabelListener = onDragabelListener;
    }

    public interface onDragStatusListener {

        /**
         * 开始拖拽回调
         */
        void onDragStart(View child);

        /**
         * 拖拽中回调
         */
        void onDrag(View child);

        /**
         * 结束拖拽回调
         */
        void onDragFinish(View child);
    }

    public void setOnDragStatusListener(onDragStatusListener onDragStatusListener) {
        this.onDragStatusListener = onDragStatusListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize discards all saved drop positions, so children return to their FrameLayout
        // positions.
        dragChidlRect.clear();
    }

    public void setGestureListener(GestureDetector.OnGestureListener onGestureListener) {
        if (onGestureListener != null) {
            // A null listener leaves any existing detector in place.
            detector = new GestureDetector(getContext(), onGestureListener);
        }
    }

    private int getTouchChildIndex(MotionEvent motionEvent) {

        // Scans from the last child, which is drawn on top, and returns the first visible hit, or
        // -1 when none is hit.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                if(MotionUtil.inRangeOfView(view, motionEvent)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isDraging() {
        return this.dragable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownX = (int) ev.getX();
                mLastDownY = (int) ev.getY();

                if(onDragabelListener != null) {
                    dragChildIndex = getTouchChildIndex(ev);

                    if (dragChildIndex != -1) {
                        // A down that hits no child leaves dragable unchanged.
                        dragable = onDragabelListener.dragable(getChildAt(dragChildIndex));
                    }
                }

                // Non-drag downs go to the detector so it sees the start of the gesture.
                if (!dragable && detector != null) {
                    detector.onTouchEvent(ev);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with slop 8, a down at (100,100) and a move to (105,109): |dy| = 9
                // > 8, so a drag would start here.
                if (Math.abs(ev.getX() - mLastDownX) > mTouchSlop || Math.abs(ev.getY() - mLastDownY) > mTouchSlop) {
                    if(dragable) {
                        // Returning true steals the rest of the gesture from the child, so later
                        // moves and the release arrive in onTouchEvent.
                        startDrag(getChildAt(dragChildIndex));
                        //一旦拦截事件进入该方法，该事件的传递就与父界面无关了，子界面无法继续监听到Move和Up事件
                        return true;
                    } else {
                        if(detector != null) {
                            return detector.onTouchEvent(ev);
                        }
                    }
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            // Also reached by fall-through from ACTION_MOVE when past the slop with no drag and no
            // detector; in that case nothing happens here.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(dragable) {
                    dragable = false;
                } else if(detector != null) {
                    detector.onTouchEvent(ev);
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Zeroing the deltas makes each new drag start from the child's current position.
     */
    private void startDrag(View childView) {
        mBaseLeft = childView.getLeft();
        mBaseTop = childView.getTop();

        mDragDeltaX = 0;
        mDragDeltaY = 0;

        if (onDragStatusListener != null) {
            onDragStatusListener.onDragStart(childView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownX = (int) event.getX();
                mLastDownY = (int) event.getY();
                // This path runs when no child consumed the down, so the drag starts here instead
                // of through interception.
                if(dragable) {
                    startDrag(getChildAt(dragChildIndex));
                }
                if(detector != null) detector.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if(!dragable) {
                    if(this.detector != null) {
                        this.detector.onTouchEvent(event);
                    }
                    // Returning true with a detector keeps this layout receiving the gesture;
                    // without one FrameLayout decides.
                    return this.detector == null ? super.onTouchEvent(event) : true;
                }
                mCurtX = (int) event.getX();
                mCurtY = (int) event.getY();

                // This is movement since the last relayout. For example, with a down at x=100, a
                // last delta of 20 and a current x of 125, the offset is 5, which is under slop 8,
                // so nothing moves yet.
                mDragOffsetX = mCurtX - mLastDownX - mDragDeltaX;
                mDragOffsetY = mCurtY - mLastDownY - mDragDeltaY;

                if (Math.abs(mDragOffsetX) > mTouchSlop || Math.abs(mDragOffsetY) > mTouchSlop) {
                    // The delta is measured from the down point, not the last step, so small moves
                    // add up until the slop is passed.
                    mDragDeltaX = mCurtX - mLastDownX;
                    mDragDeltaY = mCurtY - mLastDownY;

                    View view = getChildAt(dragChildIndex);

                    // The child's size is kept, and it is shifted by the delta from its base, for
                    // example left 40 + 25 = 65.
                    view.layout(
                            mBaseLeft + mDragDeltaX,
                            mBaseTop + mDragDeltaY,
                            mBaseLeft + mDragDeltaX + view.getWidth(),
                            mBaseTop + mDragDeltaY + view.getHeight());
                    if(onDragStatusListener != null) {
                        onDragStatusListener.onDrag(view);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(!dragable) {
                    if(this.detector != null) {
                        this.detector.onTouchEvent(event);
                    }
                    return this.detector == null ? super.onTouchEvent(event) : true;
                }
                // The saved rect uses the last applied delta, so a final move within the slop is
                // not kept.
                dragable = false;

                View dragchild = getChildAt(dragChildIndex);

                Rect position = new Rect();

                position.left = mBaseLeft + mDragDeltaX;
                position.top = mBaseTop + mDragDeltaY;

                position.right = mBaseLeft + mDragDeltaX + dragchild.getWidth();
                position.bottom = mBaseTop + mDragDeltaY + dragchild.getHeight();

                // Without this entry, the next layout pass would put the child back at its
                // FrameLayout position.
                dragChidlRect.put(dragChildIndex, position);

                if (onDragStatusListener != null) {
                    onDragStatusListener.onDragFinish(dragchild);
                }
                return true;
        }

        // Claims every other event whenever a detector is set.
        return this.detector == null ? super.onTouchEvent(event) : true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after FrameLayout has placed children normally, then moves each child with a saved
        // rect back to its dropped spot.
        if (dragChidlRect.size() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                Rect rect = dragChidlRect.get(i);
                if(rect != null) {
                    getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom);
                }
            }
        }
    }
}
