/*
 * Attaches click or gesture handling to a view through a GestureDetector fed from its touch
 * stream. Each method replaces the view's current touch listener or intercept listener.
 */
package base.ixnomex.com.common.adapter.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hooks a GestureDetector into a view's touch stream, consuming events only where noted.
 */
public class RecyclerViewClickHelper {

    /**
     * A null view or listener leaves the view untouched.
     */
    public static void setOnClickListener(final View view, final View.OnClickListener listener){
        if (view == null || listener == null){
            return;
        }
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onClick(view);
                // Returning false here leaves the event unconsumed, so the view's own touch
                // handling still runs. onTouch only consumes a down event the view would ignore.
                return false;
            }

        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                // A view that returns false for ACTION_DOWN gets none of the later events of that
                // gesture. Consuming the down event on a non-clickable view keeps the up event
                // coming, so the tap can be detected. Clickable views already consume it
                // themselves.
                return motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN
                        && !view.isClickable() && !view.isLongClickable();
            }
        });
    }

    /**
     * Has no null check. The detector only observes events, and returning false leaves them to the
     * view's own handling.
     */
    public static void setOnGestureListener(final View view, final GestureDetector.OnGestureListener listener){
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), listener);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    /**
     * Overload resolution picks this method when the argument's static type is RecyclerViewEx. The
     * detector is fed from that view's intercept hook, so it also sees touches that land on child
     * items.
     */
    public static void setOnGestureListener(final RecyclerViewEx view, final GestureDetector.OnGestureListener listener){
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), listener);
        view.setInterceptListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
    }
}
