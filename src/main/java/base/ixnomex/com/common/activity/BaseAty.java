package base.ixnomex.com.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.ILoader;
import base.ixnomex.com.common.activity2.fragment.simple.SignalLoader;
import base.ixnomex.com.common.databinding.AtyFragmentBaseBinding;
import base.ixnomex.com.common.databinding.ComActionbarBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with an action bar: a back button, a title, two right buttons and a loading
 * spinner above the content. setContentView puts the content in mRootLayout under the bar; the
 * fragment container (fly_content) holds mRootLayout, so fragments added later cover the screen.
 */
public abstract class BaseAty extends BaseFgmAty implements OnLoadDataListener {

    public static final int RESULT_DATA_CHANGED = RESULT_FIRST_USER + 1;
    private static final String KEY_ACTIVE_ID_FOR_RESULT = "KEY_ACTIVE_ID_FOR_RESULT";

    protected RelativeLayout mRootLayout;
    protected FrameLayout mActionBar;
    protected ImageView mLeftBtn;
    protected TextView mTitle;
    protected ImageView mRightBtn1;
    protected ImageView mRightBtn2;
    protected View mLoadingView;
    private Animation mLoadingAnim;

    // the id of the helper that started the pending activity for result
    protected int mActiveIdForResult;
    private final List<OnAtyResultListener> mAtyResultListeners = new ArrayList<>();
    private final List<OnNoActiveResultListener> mNoActiveResultListeners = new ArrayList<>();

    private final ILoader mLoader = new SignalLoader(new ILoader() {
        @Override
        public void setLoading(boolean isLoading) {
            if (isLoading) {
                doShowLoading();
            } else {
                doHideLoading();
            }
        }
    });

    // SessionProxy.doLogout triggers NOTIFY_TYPE_ATY_FINISH; NotifyCenter holds listeners weakly
    private final NotifyCenter.NotifyListener mLogoutListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int what, int arg1, int arg2, Object obj, Bundle data) {
            finish();
        }
    };

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Intent intent) {
        Intent starter = intent == null ? new Intent() : new Intent(intent);
        starter.setClass(context, cls);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    public static void startActivityForResult(Context context, Class<?> cls, Intent intent) {
        startActivityForResult(context, 0, cls, intent);
    }

    public static void startActivityForResult(Context context, int requestCode, Class<?> cls, Intent intent) {
        if (context instanceof Activity) {
            Intent starter = intent == null ? new Intent() : new Intent(intent);
            starter.setClass(context, cls);
            ((Activity) context).startActivityForResult(starter, requestCode);
        } else {
            startActivity(context, cls, intent);
        }
    }

    /**
     * Reads the intent's extras into fields; runs first in onCreate.
     */
    protected void preferIntentParams() {
    }

    /**
     * The bar title; by default the KEY_BAR_TITLE extra of the starting intent.
     */
    protected String preferTitle() {
        return getIntent().getStringExtra("KEY_BAR_TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferIntentParams();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mActiveIdForResult = savedInstanceState.getInt(KEY_ACTIVE_ID_FOR_RESULT);
        }
        String title = preferTitle();
        if (title != null) {
            mTitle.setText(title);
        }
        if (mAtyConfigs.registerLogout) {
            NotifyCenter.addListener(mLogoutListener, NotifyCenter.NOTIFY_TYPE_ATY_FINISH);
        }
    }

    @Override
    protected View getFragmentRootView() {
        FrameLayout container = AtyFragmentBaseBinding.inflate(getLayoutInflater()).getRoot();
        mRootLayout = new RelativeLayout(this);
        container.addView(mRootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ComActionbarBinding actionbar = ComActionbarBinding.inflate(getLayoutInflater(), mRootLayout, false);
        mActionBar = actionbar.getRoot();
        mLeftBtn = actionbar.ivActionBack;
        mTitle = actionbar.tvActionTitle;
        mRightBtn1 = actionbar.ivActionBtn1;
        mRightBtn2 = actionbar.ivActionBtn2;
        mLoadingView = actionbar.ivActionLoading;
        mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mLeftBtn) {
                    onLeftBtnClick();
                } else if (v == mRightBtn1) {
                    onRightBtnClick(1);
                } else if (v == mRightBtn2) {
                    onRightBtnClick(2);
                }
            }
        };
        mLeftBtn.setOnClickListener(clickListener);
        mRightBtn1.setOnClickListener(clickListener);
        mRightBtn2.setOnClickListener(clickListener);
        mRightBtn1.setVisibility(View.GONE);
        mRightBtn2.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.INVISIBLE);

        if (mAtyConfigs.actionBarResId != 0) {
            mActionBar.setBackgroundResource(mAtyConfigs.actionBarResId);
        }
        mActionBar.setAlpha(mAtyConfigs.actionBarAlpha);
        // the bar draws under the status bar: pad it unless the system pads the window already
        if (mAtyConfigs.overlayStatusBar && !mAtyConfigs.systemPaddingTop) {
            setStatusBarPaddingTop(mActionBar);
        }
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRootLayout.addView(mActionBar, barParams);
        return container;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, mRootLayout, false));
    }

    @Override
    public void setContentView(View view) {
        if (view == mRootView) {
            super.setContentView(view);
        } else {
            setContentView(view, view.getLayoutParams());
        }
    }

    /**
     * The content goes under the bar at index 0, so the bar (and views added later) stay above it.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view == mRootView) {
            super.setContentView(view, params);
            return;
        }
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.alignWithParent = true;
        if (!mAtyConfigs.overlayActionBar) {
            rlp.addRule(RelativeLayout.BELOW, mActionBar.getId());
        }
        mRootLayout.addView(view, 0, rlp);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ACTIVE_ID_FOR_RESULT, mActiveIdForResult);
    }

    @Override
    protected void onDestroy() {
        NotifyCenter.removeListener(mLogoutListener, NotifyCenter.NOTIFY_TYPE_ATY_FINISH);
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////
    // Action bar
    ////////////////////////////////////////////////////////////////////////
    protected void onLeftBtnClick() {
        onBackPressed();
    }

    /**
     * btnId is 1 or 2, the right button clicked.
     */
    protected void onRightBtnClick(int btnId) {
    }

    protected void setRightBtn(int btnId, int resId) {
        setRightBtn(btnId, resId, true);
    }

    protected void setRightBtn(int btnId, int resId, boolean visible) {
        ImageView btn = getRightBtn(btnId);
        if (btn != null) {
            btn.setImageResource(resId);
            btn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setRightBtn(int btnId, boolean visible) {
        ImageView btn = getRightBtn(btnId);
        if (btn != null) {
            btn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private ImageView getRightBtn(int btnId) {
        switch (btnId) {
            case 1:
                return mRightBtn1;
            case 2:
                return mRightBtn2;
            default:
                return null;
        }
    }

    protected void onRefresh() {
    }

    public void finish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    ////////////////////////////////////////////////////////////////////////
    // Loading
    ////////////////////////////////////////////////////////////////////////
    protected void doShowLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.startAnimation(mLoadingAnim);
        }
    }

    protected void doHideLoading() {
        if (mLoadingView != null) {
            mLoadingView.clearAnimation();
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoading() {
        mLoader.setLoading(true);
    }

    @Override
    public void hideLoading() {
        mLoader.setLoading(false);
    }

    @Override
    public void showError(String msg, int errorCode) {
        ToastUtil.show(msg);
    }

    @Override
    public void showProgress(String msg, int progress) {
    }

    ////////////////////////////////////////////////////////////////////////
    // Activity results
    ////////////////////////////////////////////////////////////////////////
    public void addActivityResultListener(OnAtyResultListener listener) {
        if (listener != null && !mAtyResultListeners.contains(listener)) {
            mAtyResultListeners.add(listener);
        }
    }

    public void removeActivityResultListener(OnAtyResultListener listener) {
        mAtyResultListeners.remove(listener);
    }

    public void addNoActiveResultListener(OnNoActiveResultListener listener) {
        if (listener != null && !mNoActiveResultListeners.contains(listener)) {
            mNoActiveResultListeners.add(listener);
        }
    }

    /**
     * Records which helper waits for the next result; the listeners compare it with their own id.
     */
    public void setActiveIdForResult(int activeId) {
        mActiveIdForResult = activeId;
    }

    /**
     * The first listener that returns true takes the result. A result that none takes (the helper
     * that asked for it was made anew, e.g. after the activity was recreated) goes to the
     * OnNoActiveResultListeners.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean taken = false;
        for (OnAtyResultListener listener : new ArrayList<>(mAtyResultListeners)) {
            if (listener.onActivityResult(mActiveIdForResult, requestCode, resultCode, data)) {
                taken = true;
                break;
            }
        }
        if (!taken) {
            for (OnNoActiveResultListener listener : new ArrayList<>(mNoActiveResultListeners)) {
                listener.onNoActiveResult(requestCode, resultCode, data);
            }
        }
        mActiveIdForResult = 0;
    }
}
