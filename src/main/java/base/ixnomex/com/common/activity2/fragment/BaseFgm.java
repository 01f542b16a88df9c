/*
 * Base fragment for pages hosted by BaseFgmAty: it mirrors each lifecycle callback into its own
 * LifeManager, builds its view as a container plus subclass content, and sends a result back to
 * whoever started it. resultType picks the route on finish or back press: 0 pops the host back
 * stack or finishes the activity, RESULT_TYPE_ACTIVITY sets the activity result and finishes,
 * RESULT_TYPE_FRAGMENT hands the result to the host's setFgmResult, and RESULT_TYPE_FRAGMENT2 uses
 * the FragmentManager result API. The requester's tag and request code travel in the started
 * fragment's arguments, and the requester registers its listener in a LifeManager under that code.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.activity.life.LifeManager.LifeState;
import base.ixnomex.com.common.activity.life.PermissionManager;
import base.ixnomex.com.common.activity2.fragment.simple.SignalLoader;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.AtyFragmentBaseBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.HashMap;

public abstract class BaseFgm extends Fragment implements ILifeOwner, OnLoadDataListener, BackPressedListener,
        OnDialogClickListener, FragmentResultListener {

    /**
     * Keys of the container map built in onCreateView: ROOT is the view returned to the framework,
     * CONT is where the content view is added.
     */
    public static final String VIEW_KEY_ROOT = "ROOT_VIEW";
    public static final String VIEW_KEY_CONT = "CONT_VIEW";
    /**
     * Written into the started fragment's arguments by startFragmentForResult and read back when
     * that fragment delivers its result.
     */
    public static final String ARG_KEY_REQUEST_OWNER = "ARG_KEY_REQUEST_OWNER";
    public static final String ARG_KEY_REQUEST_CODE = "ARG_KEY_REQUEST_CODE";
    /**
     * Present only in RESULT_TYPE_FRAGMENT2 result bundles; onFragmentResult treats it as 0 when
     * absent.
     */
    public static final String ARG_KEY_RESULT_CODE = "ARG_KEY_RESULT_CODE";
    private static final String STATE_KEY_RESULT_TYPE = "STATE_KEY_RESULT_TYPE";

    public static final int RESULT_TYPE_ACTIVITY = 1; //结果回传给Activity
    public static final int RESULT_TYPE_FRAGMENT = 2; //结果回传给Fragment
    public static final int RESULT_TYPE_FRAGMENT2 = 3; //作为replace入栈，结果回传给Fragment

    /**
     * Host activity, set in onAttach and null before it; methods that use it need the fragment
     * attached.
     */
    protected BaseFgmAty mFgmAty;
    private ILoader mLoader;
    protected boolean isAttached = false;
    /**
     * Tagged with the runtime subclass name; every lifecycle callback below pushes its state here.
     */
    protected final LifeManager mLifeManager=new LifeManager(this.getClass().getSimpleName());

    /**
     * Package-private so startFragmentForResult can set it on the target; saved in instance state
     * so the result route survives recreation.
     */
    int resultType = 0;
    private int resultCode = 0;
    private Intent resultData;

    /**
     * Cleared on the first onResume so onFirstResume runs once per instance.
     */
    private boolean isFirstResume = true;
    /**
     * The default of class name plus identity hash differs per instance; it is used as the
     * fragment transaction tag and as the owner key that results are routed back to.
     */
    protected String activityTag = getClass().getName() + "@" + Integer.toHexString(hashCode());

    protected int preferContainerViewId() {return R.id.fly_content;}
    public String getActivityTag() {return activityTag;}
    public BaseFgm setActivityTag(String tag) {
        activityTag = StringUtil.notNull(tag);
        return this;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a BaseFgmAty.
        mFgmAty = (BaseFgmAty)context;
        isAttached = true;
        mLifeManager.setAtyLifeOwner(mFgmAty);
        mLifeManager.setLife(LifeState.LIFE_ATTACH);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the value set before the fragment was added when the key is absent.
            resultType = savedInstanceState.getInt(STATE_KEY_RESULT_TYPE, resultType);
        }
        mLifeManager.setLife(LifeState.LIFE_CREATE);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_KEY_RESULT_TYPE, resultType);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeManager.setLife(LifeState.LIFE_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeManager.setLife(LifeState.LIFE_RESUME);
        if (isFirstResume) {
            isFirstResume = false;
            onFirstResume();
        }
    }

    @Override
    public void onPause() {
        // Teardown states are published before calling super, the reverse of the setup callbacks
        // above.
        mLifeManager.setLife(LifeState.LIFE_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifeManager.setLife(LifeState.LIFE_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifeManager.setLife(LifeState.LIFE_DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifeManager.setLife(LifeState.LIFE_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifeManager.setLife(LifeState.LIFE_DETACH);
        isAttached = false;
        super.onDetach();
    }

    /**
     * Also sets the host activity's result code; requires the fragment to be attached.
     */
    public void setResultCode(int code) {
        resultCode = code;
        mFgmAty.setResult(resultCode);
    }

    public boolean addFragment(BaseFgm fgm){
        return addFragment(fgm, preferContainerViewId(), true);
    }

    public boolean addFragment(BaseFgm fgm, boolean replace) {
        return addFragment(fgm, preferContainerViewId(), replace);
    }

    /**
     * Adds into this fragment's child manager, not the activity's; the commit is asynchronous, and
     * a false return means nothing was committed because the fragment is not attached.
     */
    public boolean addFragment(BaseFgm fgm, int cvid, boolean replace) {
        if (isAttached) {
            FragmentTransaction tran = getChildFragmentManager().beginTransaction();
            tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (replace) {
                tran.replace(cvid, fgm, fgm.getActivityTag());
            } else {
                tran.add(cvid, fgm, fgm.getActivityTag());
            }
            tran.commit();
        } else {
            LogUtil.loge("add failed without onAttach");
        }
        return isAttached;
    }

    public boolean startFragment(BaseFgm fgm) {
        if (isAttached) {
            mFgmAty.addFragment(fgm, true, true);
        } else {
            LogUtil.loge("start failed without onAttach");
        }
        return isAttached;
    }

    public boolean startFragment(BaseFgm fgm, boolean hideOwner, boolean hideByAdd) {
        if (isAttached) {
            mFgmAty.addFragment(fgm, hideOwner, hideByAdd);
        } else {
            LogUtil.loge("start failed without onAttach");
        }
        return isAttached;
    }

    public boolean startFragmentForResult(BaseFgm fgm, OnResultListener lesr){
        return startFragmentForResult(fgm, 0, false, null, lesr);
    }

    public boolean startFragmentForResult(BaseFgm fgm, int requestCode, OnResultListener resultListener){
        return startFragmentForResult(fgm, requestCode, false, null, resultListener);
    }

    public boolean startFragmentForResult(BaseFgm fgm, int requestCode, Bundle argument, OnResultListener lesr){
        return startFragmentForResult(fgm, requestCode, false, argument, lesr);
    }

    /**
     * The listener is kept in this fragment's LifeManager under requestCode. Caller arguments are
     * merged over the target's existing ones, and the request code and owner tag are written last,
     * so they win on any key clash.
     */
    public boolean startFragmentForResult(BaseFgm fgm, int requestCode, boolean replace, Bundle argument, OnResultListener lesr){
        if (isAttached) {
            getLifeManager().setResultListener(requestCode, lesr);
            Bundle bundle = fgm.getArguments();
            if(bundle == null) {
                bundle = new Bundle();
                fgm.setArguments(bundle);
            }
            if (argument != null) {
                bundle.putAll(argument);
            }
            bundle.putInt(ARG_KEY_REQUEST_CODE, requestCode);
            bundle.putString(ARG_KEY_REQUEST_OWNER, activityTag);
            fgm.resultType = replace ? RESULT_TYPE_FRAGMENT2 : RESULT_TYPE_FRAGMENT;
            // replace=false registers this fragment as result observer with the host; replace=true
            // listens on the activity's FragmentManager under activityTag with this fragment as
            // lifecycle owner, so the listener is removed once this fragment is destroyed.
            switch (fgm.resultType) {
                case RESULT_TYPE_FRAGMENT:
                    mFgmAty.putResultObserver(activityTag, this);
                    break;
                case RESULT_TYPE_FRAGMENT2:
                    mFgmAty.getSupportFragmentManager().setFragmentResultListener(activityTag, this, this);
                    break;
            }
            mFgmAty.addFragment(fgm, replace, true);
        } else {
            LogUtil.loge("start failed without onAttach");
        }
        return isAttached;
    }

    @Override
    public void onFragmentResult(String requester, Bundle result) {
        // Results for other requesters on the activity's manager are ignored. The whole bundle,
        // original request arguments included, becomes the Intent extras, and a missing request
        // code reads as -1.
        if (activityTag.equals(requester)) {
            int requestCode = result.getInt(ARG_KEY_REQUEST_CODE, -1);
            int resultCode = result.getInt(ARG_KEY_RESULT_CODE, 0);
            Intent intent = new Intent().putExtras(result);
            mLifeManager.setResult(this, requestCode, resultCode, intent);
        }
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, OnResultListener resultListener) {
        // Registered on the activity's LifeManager because ActivityCompat starts the activity from
        // the host, so the result comes back to the host activity.
        mFgmAty.getLifeManager().setResultListener(requestCode, resultListener);
        Intent intent = new Intent(mFgmAty, clazz);
        ActivityCompat.startActivityForResult(mFgmAty, intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, OnResultListener resultListener) {
        mFgmAty.getLifeManager().setResultListener(requestCode, resultListener);
        ActivityCompat.startActivityForResult(mFgmAty, intent, requestCode, null);
    }

    public static void startForActivityResult(BaseFgmAty aty, BaseFgm fgm) {
        // Marks the fragment so that finish or a back press sets the activity result and closes
        // the activity.
        fgm.resultType = RESULT_TYPE_ACTIVITY;
        aty.addFragment(fgm);
    }

    public BaseFgm setLoader(ILoader loader) {
        mLoader = loader;
        return this;
    }

    public BaseFgm setWrapLoader(ILoader loader) {
        mLoader = new SignalLoader(loader);
        return this;
    }

    public ILoader getLoader() {
        return mLoader;
    }

    @Override
    public boolean interceptBackPressed() {
        // A fragment expecting to return a result consumes the back press and delivers its current
        // result code, which is 0 unless set earlier.
        if (resultType != 0) {
            performResult();
            return true;
        }
        return false;
    }

    //结果传递与正常的返回统一处理
    public void finish() {
        // Plain pages pop the host back stack while it has entries and otherwise ask the host to
        // finish; with count 0 on the first page this leads to tryFinish.
        if (resultType != 0) {
            performResult();
        } else {
            int count = mFgmAty.getSupportFragmentManager().getBackStackEntryCount();
            LogUtil.logd(getClass().getSimpleName() + " finish with stackCount " + count);
            if (count > 0) {
                mFgmAty.popFragment();
            } else {
                mFgmAty.tryFinish();
            }
        }
    }

    public void finish(int resultCode) {
        // Stores the code before finish so performResult picks it up; resultData keeps any earlier
        // value.
        this.resultCode = resultCode;
        finish();
    }

    public void finish(int resultCode, Intent data) {
        this.resultCode = resultCode;
        resultData = data;
        finish();
    }

    private void performResult() {
        // onPackResultData works on the same Intent that is delivered, so extras added there reach
        // the requester.
        Intent data = resultData != null ? resultData : new Intent();
        onPackResultData(resultCode, data);
        switch (resultType) {
            case RESULT_TYPE_ACTIVITY:
                finishAtyResult(resultCode, data);
                break;
            case RESULT_TYPE_FRAGMENT:
                finishFgmResult(resultCode, data);
                break;
            case RESULT_TYPE_FRAGMENT2:
                finishFgmResult2(resultCode, data);
                break;
        }
    }

    protected void onPackResultData(int resultCode, Intent intent) {

    }

    /**
     * Without arguments there is no owner to deliver to, so the page is only popped.
     */
    private void finishFgmResult(int resultCode, Intent data) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            //保留原有请求数据
            Bundle resultParam = data.getExtras();
            // Result extras are read first and put back after the arguments, so result keys win:
            // args id=1 and result id=2 deliver id=2, while request keys absent from the result
            // are kept.
            data.putExtras(bundle);
            if (resultParam != null) {
                data.putExtras(resultParam);
            }
            String owner = bundle.getString(ARG_KEY_REQUEST_OWNER);
            int requestCode = bundle.getInt(ARG_KEY_REQUEST_CODE);
            mFgmAty.setFgmResult(owner, requestCode, resultCode, data);
        } else {
            mFgmAty.popFragment();
        }
    }

    private void finishFgmResult2(int resultCode, Intent data) {
        //此类型请求(RESULT_TYPE_FRAGMENT2)以FragmentResultListener方式单独处理
        Bundle args = getArguments();
        if (args != null) {
            //保留原有请求数据
            final Bundle result = new Bundle();
            result.putAll(args);
            Bundle resultParam = data.getExtras();
            if (resultParam != null) {
                result.putAll(resultParam);
            }
            result.putInt(ARG_KEY_RESULT_CODE, resultCode);
            String owner = StringUtil.notNull(args.getString(ARG_KEY_REQUEST_OWNER));
            // Delivered on the activity's manager under the requester's tag, where
            // startFragmentForResult registered the listener; the page is popped with or without
            // arguments.
            mFgmAty.getSupportFragmentManager().setFragmentResult(owner, result);
        }
        mFgmAty.popFragment();
    }

    private void finishAtyResult(int resultCode, Intent data) {
        mFgmAty.setResult(resultCode, data);
        mFgmAty.finish();
    }

    @Override
    public Activity getContext() {
        return mFgmAty;
    }

    @Override
    public LifeManager getLifeManager() {
        return mLifeManager;
    }

    @Override
    public PermissionManager getPermissionManager() {
        return mFgmAty.getPermissionManager();
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return mFgmAty.getSupportFragmentManager();
    }

    public LifeManager getAtyLifeManager() {
        return mFgmAty.getLifeManager();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Steps run in order: publish the state, build the containers, prepare the root, create
        // the content, add it, then call the finish hook, so onCreateViewFinish runs with the
        // content already attached. The container argument is not used.
        mLifeManager.setLife(LifeState.LIFE_CREATE_VIEW);

        HashMap<String, ViewGroup> contMap = onCreateContainerMaps(inflater, null, this);
        ViewGroup rootView = contMap.get(VIEW_KEY_ROOT);
        onRootViewPrepare(rootView);

        View contentView = onCreateContentView(inflater, this);
        onAddContentView(contMap, contentView);

        //onCreateViewFinish用作与视图创建相关的数据准备
        onCreateViewFinish(savedInstanceState);

        return rootView;
    }

    protected void onRootViewPrepare(ViewGroup view) {
        //拦截根视图上的触摸事件
        if (preferInterceptTouchEvent()) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Three cases: no parent map inflates a base layout that is both ROOT and CONT; a parent map
     * missing either key gets a new root from its ROOT, or a fresh inflate when ROOT is absent,
     * and keeps its CONT if present, else uses the new root; a parent map with both keys is
     * returned unchanged.
     */
    protected HashMap<String, ViewGroup> onCreateContainerMaps(LayoutInflater inflater,
                                                               HashMap<String, ViewGroup> parent, ILifeOwner owner) {
        if (parent == null) {
            HashMap<String, ViewGroup> contMap = new HashMap<>();
            ViewGroup rootView = onCreateContainer(inflater, null, owner);
            contMap.put(VIEW_KEY_ROOT, rootView);
            contMap.put(VIEW_KEY_CONT, rootView);
            return contMap;
        } else if (!parent.containsKey(VIEW_KEY_ROOT) || !parent.containsKey(VIEW_KEY_CONT)) {
            HashMap<String, ViewGroup> contMap = new HashMap<>();
            ViewGroup rootView = onCreateContainer(inflater, parent.get(VIEW_KEY_ROOT), owner);
            contMap.put(VIEW_KEY_ROOT, rootView);
            if (parent.containsKey(VIEW_KEY_CONT)) {
                contMap.put(VIEW_KEY_CONT, parent.get(VIEW_KEY_CONT));
            } else {
                contMap.put(VIEW_KEY_CONT, rootView);
            }
            return contMap;
        }
        return parent;
    }

    protected ViewGroup onCreateContainer(LayoutInflater inflater, ViewGroup parent, ILifeOwner owner) {
        // Only a null parent inflates the base layout; any given parent is reused as is.
        if (parent == null) {
            return AtyFragmentBaseBinding.inflate(inflater).getRoot();
        }
        return parent;
    }

    @SuppressWarnings("unused")
    protected void onAddContentView(HashMap<String, ViewGroup> contMap, View contentView) {
        // A null content view is tolerated with a warning and leaves the container empty; content
        // goes to CONT when that key is present, otherwise to ROOT.
        if (contentView == null) {
            LogUtil.logw("doAddView with empty view!!!");
        } else if (contMap.containsKey(VIEW_KEY_CONT)) {
            contMap.get(VIEW_KEY_CONT).addView(contentView);
        } else {
            contMap.get(VIEW_KEY_ROOT).addView(contentView);
        }
    }

    protected boolean preferInterceptTouchEvent() { return true;}

    @Override
    public void showLoading() {
        if (mLoader != null) {
            mLoader.setLoading(true);
        }
    }

    @Override
    public void showProgress(String progress, int p) {

    }

    @Override
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setLoading(false);
        }
    }

    @Override
    public void showError(String msg, int type) {
        ToastUtil.show(msg);
    }

    /**
     * All variants show the dialog on the activity's manager under this fragment's tag, with this
     * fragment as click listener.
     */
    public void showDialog(String message, int requestCode) {
        // The text is passed as the dialog title with no message, so the message line is hidden.
        BaseDialogFgm.show(mFgmAty.getSupportFragmentManager(), getActivityTag(), requestCode, message, null, true,
                null, null, null, this);
    }

    public void showDialog(String title, String message) {
        BaseDialogFgm.show(mFgmAty.getSupportFragmentManager(), getActivityTag(), 0, title, message, true,
                null, null, null, this);
    }

    public void showDialog(String title, String message, int requestCode, boolean cancel) {
        BaseDialogFgm.show(mFgmAty.getSupportFragmentManager(), getActivityTag(), requestCode, title, message, cancel,
                null, null, null, this);
    }

    public void showDialog(String title, String message, int requestCode, boolean cancel,
                           String positive, String negative, String neutral) {
        BaseDialogFgm.show(mFgmAty.getSupportFragmentManager(), getActivityTag(), requestCode, title, message, cancel,
                positive, negative, neutral, this);
    }

    @Override
    public boolean onDialogClick(DialogFragment dialog, int requestCode, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                return onDialogPositive(dialog, requestCode);
            case DialogInterface.BUTTON_NEGATIVE:
                return onDialogNegative(dialog, requestCode);
            case DialogInterface.BUTTON_NEUTRAL:
                return onDialogNeutral(dialog, requestCode);
        }
        return true;
    }

    /**
     * The default hooks return true so the dialog closes; return false to keep it open.
     */
    public boolean onDialogPositive(DialogFragment dialog, int requestCode) {
        return true;
    }

    public boolean onDialogNegative(DialogFragment dialog, int requestCode) {
        return true;
    }

    public boolean onDialogNeutral(DialogFragment dialog, int requestCode) {
        return true;
    }

    /**
     * Return the page content; null is logged and leaves the container empty.
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, ILifeOwner owner);
    @SuppressWarnings("unused")
    protected void onCreateViewFinish(Bundle savedInstanceState) {}
    protected void onFirstResume() {}
}
