package base.ixnomex.com.common.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.databinding.RefreshHeaderBinding;

/**
 * The pull-down header of Pull2RefreshTool. Its height follows the pull; states: 0 pull down,
 * 1 release to refresh, 2 refreshing.
 */
public class HeaderView extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private final RefreshHeaderBinding mBinding;
    private int mCurrentState = -1;

    public HeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        mBinding = RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        setHeaderHeight(0);
        setHeaderState(STATE_NORMAL);
    }

    public int getHeaderHeight() {
        return mBinding.getRoot().getLayoutParams().height;
    }

    public void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mBinding.getRoot().getLayoutParams();
        params.height = Math.max(0, height);
        mBinding.getRoot().setLayoutParams(params);
        // folded away: not shown
        mBinding.getRoot().setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setHeaderState(int state) {
        if (state == mCurrentState) {
            return;
        }
        mCurrentState = state;
        boolean refreshing = state == STATE_REFRESHING;
        mBinding.pbWaiting.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivArrow.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        mBinding.ivArrow.setRotation(state == STATE_READY ? 180 : 0);
        switch (state) {
            case STATE_READY:
                mBinding.refreshTips.setText(R.string.pull_refresh_ready);
                break;
            case STATE_REFRESHING:
                mBinding.refreshTips.setText(R.string.pull_refresh_loading);
                break;
            default:
                mBinding.refreshTips.setText(R.string.pull_refresh_normal);
                break;
        }
    }
}
