package base.ixnomex.com.common.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.databinding.LoaderFooterBinding;

/**
 * The load-more footer of Pull2RefreshTool. Options: 0 the footer grows with a pull up, 1 it
 * stays shown and a tap loads. States: 0 normal, 1 release to load, 2 loading.
 */
public class FooterView extends LinearLayout {
    public static final int OPTION_PULL = 0;
    public static final int OPTION_CLICK = 1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private final LoaderFooterBinding mBinding;
    private final int mFullHeight;
    private int mOptions = OPTION_PULL;
    private int mCurrentState = -1;

    public FooterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mBinding = LoaderFooterBinding.inflate(LayoutInflater.from(context), this, true);
        mFullHeight = mBinding.footerContent.getLayoutParams().height;
        setFooterHeight(0);
        setFooterState(STATE_NORMAL);
    }

    public int getFooterViewOptions() {
        return mOptions;
    }

    public void setFooterViewOptions(int options) {
        mOptions = options;
        if (options == OPTION_CLICK) {
            show();
        } else {
            setFooterHeight(0);
        }
        updateViews();
    }

    public int getFooterHeight() {
        return mBinding.getRoot().getLayoutParams().height;
    }

    public void setFooterHeight(int height) {
        ViewGroup.LayoutParams params = mBinding.getRoot().getLayoutParams();
        params.height = Math.max(0, height);
        mBinding.getRoot().setLayoutParams(params);
        // folded away: not shown
        mBinding.getRoot().setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    public void show() {
        setFooterHeight(mFullHeight);
    }

    public void hide() {
        setFooterHeight(0);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setFooterState(int state) {
        mCurrentState = state;
        updateViews();
    }

    private void updateViews() {
        boolean loading = mCurrentState == STATE_LOADING;
        mBinding.pbLoaderWaiting.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivLoaderArrow.setVisibility(loading || mOptions == OPTION_CLICK ? View.INVISIBLE : View.VISIBLE);
        mBinding.ivLoaderArrow.setRotation(mCurrentState == STATE_READY ? 0 : 180);
        if (loading) {
            mBinding.loaderTips.setText(R.string.pull_load_loading);
        } else if (mCurrentState == STATE_READY) {
            mBinding.loaderTips.setText(R.string.pull_load_ready);
        } else {
            mBinding.loaderTips.setText(mOptions == OPTION_CLICK ? R.string.pull_load_click : R.string.pull_load_normal);
        }
    }
}
