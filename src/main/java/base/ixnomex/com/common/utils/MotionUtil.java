/*
 * Touch helpers that test whether a touch point lies inside a view's bounds and classify a fling
 * by its dominant axis into one of four direction constants.
 */
package base.ixnomex.com.common.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 用户触摸事件工具类
 *
 * @see MotionEvent
 */
public class MotionUtil {
    public static final int MOTION_FLING_LEFT = 1;
    public static final int MOTION_FLING_TOP = 2;
    public static final int MOTION_FLING_RIGHT = 3;
    public static final int MOTION_FLING_BOTTOM = 4;

    /**
     * 触点是否在某个视图范围内
     *
     * @param view  视图
     * @param event 用户触摸事件
     */
    public static boolean inRangeOfView(View view, MotionEvent event) {
        // getLeft and getTop are relative to the view's parent, so event coordinates must be in
        // that same space. Points exactly on an edge count as inside.
        int vx = view.getLeft();
        int vy = view.getTop();
        if (event.getX() < vx || event.getX() > vx + view.getWidth()) {
            return false;
        }
        if (event.getY() < vy || event.getY() > vy + view.getHeight()) {
            return false;
        }
        return true;
    }

    /**
     * 计算滑动的方向
     *
     * @param startEvent 起始触点
     * @param endEvent   结尾触点
     * @return 滑动的方向
     */
    public static int calFlingDirection(MotionEvent startEvent, MotionEvent endEvent) {
        // Deltas are truncated to int, and ties take the vertical branch. For example, start
        // (10,10) and end (50,20) give xDelta 40 > yDelta 10, so the result is MOTION_FLING_RIGHT,
        // while no movement at all gives MOTION_FLING_TOP.
        int xDelta = (int) Math.abs(startEvent.getX() - endEvent.getX());
        int yDelta = (int) Math.abs(startEvent.getY() - endEvent.getY());
        if (xDelta > yDelta) {
            if (startEvent.getX() < endEvent.getX()) {
                return MOTION_FLING_RIGHT;
            } else {
                return MOTION_FLING_LEFT;
            }
        } else {
            if (startEvent.getY() < endEvent.getY()) {
                return MOTION_FLING_BOTTOM;
            } else {
                return MOTION_FLING_TOP;
            }
        }
    }
}
