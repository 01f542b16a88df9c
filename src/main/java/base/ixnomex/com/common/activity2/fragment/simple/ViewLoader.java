/*
 * Shows a given view with the loading animation while loading and hides it otherwise; the view
 * starts hidden when the loader is made.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity2.fragment.ILoader;

public class ViewLoader implements ILoader {
    private View mLoadingView;
    private Animation mLoadingAnim;

    public ViewLoader(View loadingView) {
        mLoadingView = loadingView;
        mLoadingAnim = AnimationUtils.loadAnimation(mLoadingView.getContext(), R.anim.loading);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 设置是否进入loading
     *
     * @param isLoading 是否进入loading
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.startAnimation(mLoadingAnim);
        } else {
            // Clearing the animation on hide stops it, and each show starts the same animation
            // instance again from its beginning.
            mLoadingView.setVisibility(View.GONE);
            mLoadingView.clearAnimation();
        }
    }
}
