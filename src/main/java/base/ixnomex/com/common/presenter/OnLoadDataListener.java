/*
 * View hooks that the presenter calls on the main thread for loading, errors and progress.
 */
package base.ixnomex.com.common.presenter;

public interface OnLoadDataListener {
    void showLoading();
    void hideLoading();
    void showError(String msg, int errorCode);
    void showProgress(String msg, int progress);
}
