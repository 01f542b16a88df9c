/*
 * Plays a 280 ms decelerating slide of a view in one of four directions. The view keeps its end
 * position while the animation runs and is cleared once it ends. The instance is its own animation
 * listener and passes each callback on to an optional caller listener.
 */
package base.ixnomex.com.common.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class Translation implements Animation.AnimationListener {

    public static final int ORIENTATION_UP = 1;
    public static final int ORIENTATION_DOWN = 2;
    public static final int ORIENTATION_LEFT = 3;
    public static final int ORIENTATION_RIGHT = 4;

    private Animation mAnim;
    private View mView;
    private Animation.AnimationListener mListener;

    /**
     * value is a distance in pixels. For example, UP with 100 moves Y from 0 to -100, and LEFT
     * with 100 moves X from 0 to -100.
     */
    public Translation(View view,int orientation,int value){
        this.mView = view;
        switch (orientation){
            case ORIENTATION_UP:{
                mAnim = new TranslateAnimation(0.0f, 0.0f,0.0f,-value);
            }break;
            case ORIENTATION_DOWN:{
                mAnim = new TranslateAnimation(0.0f, 0.0f,0.0f, value);
            }break;
            case ORIENTATION_LEFT:{
                mAnim = new TranslateAnimation(0.0f, -value, 0.0f, 0.0f);
            }break;
            case ORIENTATION_RIGHT:{
                mAnim = new TranslateAnimation(0.0f, value,0.0f, 0.0f);
            }break;
            // Any unknown orientation slides right, the same as ORIENTATION_RIGHT.
            default:{
                mAnim = new TranslateAnimation(0.0f, value,0.0f, 0.0f);
            }break;
        }
        mAnim.setAnimationListener(this);
        mAnim.setInterpolator(new DecelerateInterpolator());
        mAnim.setDuration(280);
        // Fill-after holds the translated position until clearAnimation runs in onAnimationEnd.
        mAnim.setFillAfter(true);
    }


    /**
     * The listener stays stored, so a later start() with no argument reports to it again.
     */
    public void start( Animation.AnimationListener listener){
        this.mListener = listener;
        start();
    }

    public void start(){
        mView.startAnimation(mAnim);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mListener != null){
            mListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mListener != null){
            mListener.onAnimationEnd(animation);
        }
        // Runs after the caller's end callback, then drops the translation so the view is drawn
        // back at its laid-out position.
        mView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (mListener != null){
            mListener.onAnimationRepeat(animation);
        }
    }
}
