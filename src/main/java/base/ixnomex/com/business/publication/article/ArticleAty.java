package base.ixnomex.com.business.publication.article;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.ixnomex.com.common.activity.BaseAty;

/**
 * Shows a web page inside the app: an article that no other app opens, and the user agreement and
 * privacy pages of the login screens. The page is the intent's data URL; the bar title comes from
 * the "KEY_BAR_TITLE" extra, as BaseAty reads it.
 */
public class ArticleAty extends BaseAty {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links of the page open here too, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);

        Uri url = getIntent().getData();
        if (url != null) {
            mWebView.loadUrl(url.toString());
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
