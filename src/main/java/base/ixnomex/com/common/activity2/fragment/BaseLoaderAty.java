/*
 * Adds a loading indicator to BaseFgmAty by inflating a layout that holds a progress bar. The
 * bar's visibility is driven through a SignalLoader, so the OnLoadDataListener calls showLoading
 * and hideLoading toggle it, and errors are shown as toasts.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity2.fragment.simple.SignalLoader;
import base.ixnomex.com.common.databinding.AtyFragmentBaseLoaderBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ToastUtil;

public class BaseLoaderAty extends BaseFgmAty implements OnLoadDataListener {

    protected ILoader mLoader;
    private ProgressBar mProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because mRootView is assigned there; the layout returned by
        // getFragmentRootView must contain def_loader.
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.def_loader);
        // The inner callback only shows or hides the bar; showLoading and hideLoading reach it
        // through the SignalLoader wrapper.
        mLoader = new SignalLoader(new ILoader() {
            @Override
            public void setLoading(boolean show) {
                mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected View getFragmentRootView() {
        return AtyFragmentBaseLoaderBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void showLoading() {
        mLoader.setLoading(true);
    }

    /**
     * Progress updates are ignored here; only the show and hide states change the bar.
     */
    @Override
    public void showProgress(String message, int progress) {

    }

    @Override
    public void hideLoading() {
        mLoader.setLoading(false);
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        ToastUtil.show(errorMsg);
    }
}
