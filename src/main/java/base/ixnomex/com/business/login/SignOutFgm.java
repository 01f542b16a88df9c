/*
 * Shows the account sign-out web page in a WebView. The debug or release address is chosen by
 * LaunchApp.AppInfo.DEBUG, and the username and mobile are appended as query parameters. The page
 * reports progress through a JavaScript object named SignOutCallback, and each call is posted to
 * the UI thread and handled by onSignOutResult. While a sign-out is in progress, back presses are
 * blocked and the dialog's positive button closes the screen with -1. The URL is built during
 * view-binding setup, so setUsername and setMobile must be called before that.
 */
package base.ixnomex.com.business.login;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.databinding.ComSignoutBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;

public class SignOutFgm extends BaseTitleFgm<ComSignoutBinding> {
    /**
     * The codes below are the values the web page passes to onSignOutCallback; both result dialogs
     * use this request code.
     */
    public static final int REQUEST_CODE_SIGN_OUT = 3;
    public static final int SIGN_OUT_CODE_FAILED = -1;
    public static final int SIGN_OUT_CODE_LOAD = 1;
    public static final int SIGN_OUT_CODE_START = 2;
    public static final int SIGN_OUT_CODE_SUCCESS = 3;

    private static final String SIGN_OUT_URL_DEBUG = "http://signout-test.example/#/signOut";
    private static final String SIGN_OUT_URL_RELEASE = "https://signout.example/#/signOut";

    private String username;
    private String mobile;
    /**
     * Set by START and cleared only by FAILED; SUCCESS leaves it true.
     */
    private boolean loading = false;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected void onInitViewBinding(ComSignoutBinding viewBinding, ILifeOwner lifeOwner) {
        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        viewBinding.webview.getSettings().setSupportZoom(true);
        viewBinding.webview.getSettings().setDomStorageEnabled(true);
        viewBinding.webview.setBackgroundColor(Color.TRANSPARENT);
        viewBinding.webview.setWebViewClient(new WebViewClient() {

            // Keeps every navigation inside this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript interface methods run on a WebView background thread, so the result is posted
        // to the UI thread. It is dropped once the binding is gone.
        viewBinding.webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onSignOutCallback(final int code, final String msg) {
                LogUtil.logd("onSignOutCallback code=" + code + ",msg=" + msg);
                if (mViewBinding != null) {
                    mViewBinding.webview.post(new Runnable() {
                        @Override
                        public void run() {
                            onSignOutResult(code, msg);
                        }
                    });
                }
            }
        }, "SignOutCallback");

        // Example: username "a b" and mobile "138" append "?username=a%20b&mobile=138"; a mobile
        // alone starts with "?mobile=". Both follow the "#" fragment, so the page's router reads
        // them.
        final StringBuilder builder = new StringBuilder(LaunchApp.AppInfo.DEBUG ? SIGN_OUT_URL_DEBUG : SIGN_OUT_URL_RELEASE);
        if (!TextUtils.isEmpty(username)) {
            builder.append("?username=");
            builder.append(Uri.encode(username));
        }
        if (!TextUtils.isEmpty(mobile)) {
            builder.append(TextUtils.isEmpty(username) ? "?mobile=" : "&mobile=");
            builder.append(Uri.encode(mobile));
        }
        final String url = builder.toString();
        LogUtil.logd("SignOut Url=" + url);
        // Posted so the load runs after setup; the binding is checked again in case the view was
        // destroyed.
        viewBinding.webview.post(new Runnable() {
            @Override
            public void run() {
                if (mViewBinding != null) {
                    mViewBinding.webview.loadUrl(url);
                }
            }
        });
    }

    /**
     * LOAD and unknown codes are ignored. FAILED ends loading before showing the message; SUCCESS
     * shows its dialog with loading still set.
     */
    private void onSignOutResult(int code, String msg) {
        switch (code) {
            case SIGN_OUT_CODE_FAILED:
                loading = false;
                showDialog(msg, REQUEST_CODE_SIGN_OUT);
                break;
            case SIGN_OUT_CODE_LOAD:
                break;
            case SIGN_OUT_CODE_START:
                loading = true;
                break;
            case SIGN_OUT_CODE_SUCCESS:
                showDialog(msg, null, REQUEST_CODE_SIGN_OUT, false);
                break;
        }
    }

    @Override
    public boolean interceptBackPressed() {
        return loading || super.interceptBackPressed();
    }

    /**
     * Closes with -1 only while loading is still set. That is the case after SUCCESS, but not
     * after FAILED, so a failure dialog leaves the page open.
     */
    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        if (loading) {
            switch (requestCode) {
                case REQUEST_CODE_SIGN_OUT:
                    finish(-1);
                    break;
            }
        }
        return super.onDialogPositive(dialogFgm, requestCode);
    }
}
