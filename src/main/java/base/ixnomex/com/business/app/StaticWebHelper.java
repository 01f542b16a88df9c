/*
 * Asks the backend for a URL of a given type for the logged-in user and opens it in a view intent.
 * skipActionView stores the type, context and listener on the singleton, then starts an
 * UrlPresenter whose doTask builds the request with getStaticUrl and calls ApiAccess expecting a
 * String. On success mCallback passes that string to loadUrl, which starts the activity with the
 * context saved by the latest skipActionView call.
 */
package base.ixnomex.com.business.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * 功能: 从后台获取静态地址
 */
public class StaticWebHelper {

    private static final String KEY_WEB_URL_TYPE = "KEY_WEB_URL_TYPE";
    /**
     * Positive, so it passes the type check in skipActionView.
     */
    public static final int URL_TYPE_HELPER = 1;

    private static StaticWebHelper mIns;
    private Context mContext;

    /**
     * Stays 0 until set, and with 0 the one-argument skipActionView sends no request.
     */
    private int mType;
    private OnLoadDataListener mOnLoadDataListener;

    public static synchronized StaticWebHelper getInstance(){
        if(mIns == null){
            mIns = new StaticWebHelper();
        }
        return mIns;
    }

    public void setType(int type){
        this.mType = type;
    }

    public int getType(){
        return this.mType;
    }

    public void skipActionView(ILifeOwner owner, OnLoadDataListener loadDataListener){
        skipActionView(owner, loadDataListener, mType);
    }

    public void skipActionView(ILifeOwner owner, OnLoadDataListener loadDataListener, int type){
        // These fields are overwritten on every call and are read later by loadUrl when the answer
        // arrives.
        this.mType = type;
        this.mContext = owner.getContext();
        this.mOnLoadDataListener = loadDataListener;
        // A type of zero or less sends no request and calls no listener.
        if(mType > 0){
            UrlPresenter presenter = new UrlPresenter(owner, mOnLoadDataListener, type);
            // Every presenter shares the one mCallback, so every success goes to loadUrl.
            presenter.setGetDataListener(mCallback);
            presenter.load();
        }
    }

    private void loadUrl(String url){
        // A null or empty URL from the server is skipped without any message.
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    private class UrlPresenter extends BasePresenter{

        private int urlType;

        protected UrlPresenter(ILifeOwner owner, OnLoadDataListener loadDataListener, int urlType) {
            super(owner, loadDataListener);
            this.urlType = urlType;
        }

        public void load() {
            startTask();
        }

        @Override
        protected ApiResponse doTask(long taskId) {
            // The user id is read when the task runs, not when skipActionView is called.
            long userId = SessionProxy.getUserId();
            ApiAccessInfo info = getStaticUrl(userId, urlType);
            return ApiAccess.getInstance().callApi(info, String.class);
        }
    }

    private OnGetDataListener<String> mCallback = new OnGetDataSuccessListener<String>() {
        public void onSuccess(String msg, String s) {
            loadUrl(s);
        }
    };

    public ApiAccessInfo getStaticUrl(long userId, int urlType){
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        // The int is widened to long before formatting, so type 1 is sent as "1".
        paramMap.put("urlType", Long.toString(urlType));
        // LinkedHashMap keeps the parameters in order: userId, then urlType.
        return new ApiAccessInfo("servlet/", paramMap);
    }
}
