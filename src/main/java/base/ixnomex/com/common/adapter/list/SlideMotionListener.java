/*
 * Decides, for a touched view inside a scrolling parent, whether the parent may take over the
 * gesture, based on the drag's angle from its down point. On down it resets state and, unless
 * parenFrist is set, claims the gesture by forbidding interception. On move, once the drag passes
 * half the system touch slop, it measures the drag's angle from the axis of the set orientation
 * and, once per gesture, either releases the gesture to the parent or claims it. Events are never
 * consumed, since every path returns false.
 */
package base.ixnomex.com.common.adapter.list;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import base.ixnomex.com.common.app.LogUtil;

public class SlideMotionListener implements View.OnTouchListener{

    //设置检测是否属于用户滑动的最小角度
    private static final int USER_SLIDE_ANGLE = 60;

    private int touchSlop;

    private float downX, downY;
    private float moveX, moveY;
    private float delatX, delatY;
    private double slideAngle;
    private int orientation = LinearLayout.VERTICAL;
    private boolean req, parenFrist = false;

    public SlideMotionListener setOrientation(int orientation){
        this.orientation = orientation;
        return this;
    }

    public SlideMotionListener setParenFrist(boolean parenFrist) {
        this.parenFrist = parenFrist;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The slop is computed on the first event from that view's context and halved. Since 0
        // marks "not yet computed", a halved slop of 0 would be looked up again on every event.
        if(touchSlop==0) {
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop()/2;
            LogUtil.logd("onTouch touchSlop=" + touchSlop);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX(); //按下时x轴坐标
                downY = motionEvent.getY(); //按下时y轴坐标
                req = false;
                if(!parenFrist){
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                LogUtil.logd("onTouch ACTION_DOWN downX=" + downX + ",downY=" + downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // req marks that this gesture's decision is made, so further moves are ignored
                // until the next down clears it.
                if(req) break;
                moveX = motionEvent.getX(); //移动时x轴坐标
                moveY = motionEvent.getY(); //移动时y轴坐标
                delatX = moveX - downX; //x轴偏移量
                delatY = moveY - downY; //y轴偏移量
                // 3.1416 approximates pi, so the angle from atan2 is in degrees, from -180 to 180.
                slideAngle = Math.atan2(delatY, delatX) * 180.0 / 3.1416; //获取两个坐标点之间的夹角角度
                // While both offsets stay within the slop, no decision is made yet.
                if (Math.abs(delatX) > touchSlop || Math.abs(delatY) > touchSlop){
                    // Folding with abs and 180 minus the angle gives the drag's angle from the
                    // horizontal axis, between 0 and 90.
                    slideAngle = Math.abs(slideAngle);
                    if(slideAngle>90){//使终点与悬链在90度范围内
                        slideAngle = 180 - slideAngle;
                    }
                    if(orientation== LinearLayout.VERTICAL){
                        // Example: vertical orientation, delatX 10 and delatY 2 give about 11.3
                        // degrees from horizontal, hence 78.7 from the vertical axis, so a small
                        // value always means a drag along the orientation.
                        slideAngle = 90-slideAngle;//使得偏移量越大角度越小
                    }
                    if(parenFrist){
                        // In parent-first mode, the view claims the gesture only for drags within
                        // 60 degrees of its own axis.
                        if(slideAngle < USER_SLIDE_ANGLE){
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            LogUtil.logi("onTouch ACTION_MOVE slideAngle=" + slideAngle);
                            req = true;
                        }
                    }else{
                        // Otherwise the view started with the gesture claimed. A drag more than 60
                        // degrees off its axis, such as 78.7 in the earlier example, hands the
                        // gesture back to the parent.
                        if(slideAngle > USER_SLIDE_ANGLE){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            LogUtil.logi("onTouch ACTION_MOVE slideAngle=" + slideAngle);
                            req = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                LogUtil.logd("onTouch ACTION_UP");
                break;
            }
            default:
                break;
        }
        return false;
    }

}
