/*
 * Base activity that hosts fragments in one container view, applies its per-instance window
 * configuration before the superclass onCreate, and mirrors each lifecycle callback into a
 * LifeManager so owners can check the current state. A second fragment can be added for a result
 * in one of two ways: by a weak observer stored under a requester key, or by a
 * FragmentResultListener on that same key. setFgmResult later pops the back stack and routes a
 * result to the observer, or to the fragment found by tag. The last resumed instance is kept in a
 * static weak reference. An NFC scanner is opened lazily on resume, registered while resumed,
 * unregistered on pause and closed on destroy. Permission results are split into granted and
 * rejected lists before they reach the PermissionManager.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.activity.life.LifeManager.LifeState;
import base.ixnomex.com.common.activity.life.PermissionManager;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.AtyFragmentBaseBinding;
import base.ixnomex.com.common.service.NfcPendingService;
import base.ixnomex.com.common.service.NfcScaner;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFgmAty extends AppCompatActivity implements ILifeOwner, Handler.Callback{


    /**
     * Created in onCreate with this activity as its callback, so sendMessage and getHandler only
     * work after onCreate has run.
     */
    private Handler mHandler;

    /**
     * Template shared by all instances and copied into mAtyConfigs by the constructor, so
     * setConfigs must run before an activity is constructed to affect it.
     */
    private static AtyConfigs appConfigs;
    /**
     * Per-instance copy, adjusted by preferConfigs during construction and read later by onCreate,
     * setupStatusBar, onResume, onPause and onDestroy.
     */
    protected final AtyConfigs mAtyConfigs;

    protected LifeManager mLifeManager;
    protected PermissionManager mPermissionManager;

    private NfcScaner mNfcScaner;

    //对应的根View
    protected View mRootView;

    /**
     * Starts true and is cleared by the first onResume, which is the only point that calls
     * onFirstResume.
     */
    protected boolean isFirstResume;

    public static void setConfigs(AtyConfigs configs) {
        appConfigs = configs;
    }


    /**
     * preferConfigs runs inside the constructor, before subclass field initializers and before
     * mResultObservers is assigned, so overrides should only change the configs passed to them.
     */
    public BaseFgmAty() {
        mAtyConfigs = new AtyConfigs(appConfigs);
        preferConfigs(mAtyConfigs);
        isFirstResume = true;
        this.mResultObservers = new HashMap<>();
    }

    AtyConfigs getAtyConfigs() {
        return mAtyConfigs;
    }

    protected void preferConfigs(AtyConfigs atyConfigs) {
        //TODO for sub class
    }

    //存放当前Activity的弱引用
    private static WeakReference<BaseFgmAty> currentAty;

    //NFC适配器
    private static final NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(LaunchApp.getGobalApplication());

    /**
     * 获取当前Aty
     *
     * @return 当前Aty
     */
    public static BaseFgmAty getCurrentAty() {
        // currentAty is only assigned in onResume, so an instance must have resumed first; the
        // result is null once the last resumed instance has been collected.
        return currentAty.get();
    }


    /**
     * 简便方式 为 Fragment A添加Fragment B   acceptResult默认为true，即Fragment B返回结果Fragment A也可以接受
     *
     * @param localOwner     本地宿主
     * @param targetFragment 目标Fragment
     * @return 添加是否成功
     */
    public static boolean addFragment(ILifeOwner localOwner, BaseFgm targetFragment) {
        // Delegates with acceptResult true, which also makes the new fragment replace the
        // container content rather than be added on top.
        return addFragment(localOwner, targetFragment, true);
    }

    /**
     * 简便方式 为 Fragment A添加Fragment B
     *
     * @param localOwner     本地宿主
     * @param targetFragment 目标Fragment
     * @param acceptResult   是否接收Fragment B返回的结果，即返回结果Fragment A可以接受
     * @return 添加是否成功
     */
    public static boolean addFragment(ILifeOwner localOwner, BaseFgm targetFragment, boolean acceptResult) {
        // Succeeds only when the owner's context is a BaseFgmAty; acceptResult is passed on as the
        // isRemote flag (true replaces, false adds), and the transaction always goes on the back
        // stack.
        Activity context = localOwner.getContext();
        if (context instanceof BaseFgmAty) {
            ((BaseFgmAty) context).addFragment(targetFragment, acceptResult, true);
            return true;
        }
        return false;
    }

    /**
     * 简便方式 为 Fragment A添加Fragment B
     * acceptResult默认为false，即Fragment B返回结果，Fragment A无法接受到
     * 此时，使用回调接收结果
     *
     * @param localOwner     本地宿主
     * @param targetFragment 目标Fragment
     * @param listener       结果回调接收
     * @return 添加是否成功
     */
    public static boolean addFragmentForResult(ILifeOwner localOwner, BaseFgm targetFragment, int requestCode, OnResultListener listener) {
        // With acceptResult false, resultType becomes 2 and the result reaches the activity
        // through the weak observer map rather than a FragmentResultListener.
        return addFragmentForResult(localOwner, targetFragment, requestCode, false, listener);
    }

    /**
     * 简便方式 为 Fragment A添加Fragment B
     *
     * @param localOwner     本地宿主
     * @param targetFragment 目标Fragment
     * @param acceptResult   是否接收Fragment B返回的结果，即返回结果Fragment A可以接受，使用Fragment方式
     * @param listener       结果回调接收
     * @return 添加是否成功
     */
    public static boolean addFragmentForResult(ILifeOwner localOwner, BaseFgm targetFragment, int requestCode, boolean acceptResult, OnResultListener listener) {
        Activity activity = localOwner.getContext();
        if (activity instanceof BaseFgmAty) {
            final BaseFgmAty fgmAty = (BaseFgmAty) activity;
            //登记结果回调
            fgmAty.mLifeManager.setResultListener(requestCode, listener);
            // Arguments are created if absent, so the request code and owner key can travel with
            // the fragment.
            Bundle args = targetFragment.getArguments();
            if (args == null) {
                args = new Bundle();
                targetFragment.setArguments(args);
            }
            // The key combines class name and hashCode, for example "MainAty@12345" in form, and
            // is used both as the mResultObservers key and as the fragment-result request key.
            final String requester = fgmAty.getClass().getName() + "@" + fgmAty.hashCode();
            args.putInt("ARG_KEY_REQUEST_CODE", requestCode);
            args.putString("ARG_KEY_REQUEST_OWNER", requester);

            // 3 means the result comes back through the FragmentManager listener below; 2 means
            // the activity registers itself as a weak observer.
            targetFragment.resultType = acceptResult ? 3 : 2;
            //存放WeakReference代替Intent
            switch (targetFragment.resultType) {
                case 2:
                    // getResultObserver removes the entry when it reads it, so each registration
                    // serves one result.
                    fgmAty.putResultObserver(requester, fgmAty);
                    break;
                case 3:

                    //这里监听B的结果
                    FragmentManager fragmentManager = fgmAty.getSupportFragmentManager();
                    //TODO 最好在此将fragmentManager 进行一层包装 做一层映射
                    fragmentManager.setFragmentResultListener(requester, fgmAty, new FragmentResultListener() {
                        // The listener is bound to fgmAty's lifecycle, so results are only
                        // delivered while it is at least started.
                        @Override
                        public void onFragmentResult(@NonNull String s, @NonNull Bundle bundle) {
                            // Missing codes fall back to -1 for the request and RESULT_CANCELED
                            // for the result; the whole bundle becomes the extras of a new Intent
                            // handed to the LifeManager.
                            if (requester.equals(s)) {
                                int mRequestCode = bundle.getInt("ARG_KEY_REQUEST_CODE", -1);
                                int mResultCode = bundle.getInt("ARG_KEY_RESULT_CODE", Activity.RESULT_CANCELED);
                                //回调返回结果
                                fgmAty.mLifeManager.setResult(fgmAty, mRequestCode, mResultCode,
                                        new Intent().putExtras(bundle));
                            }
                        }
                    });
                    break;
            }
            //Fragment B
            fgmAty.addFragment(targetFragment, acceptResult, true);
            return true;
        }
        return false;
    }




    //在需要获取结果的时候暂时存储LifeOwner，防止其因为重新创建而销毁了，导致自身引用丢失
    /**
     * 当其他Activity或者Fragment为该Activity创建了Result之后，Activity 进入暂停
     * 状态，在某些情况下可能触发重跑创建，此时会进行Fragment数据存储
     * 为了在此时仍然能够取得宿主的数据，所以在弱引用中心维护一个宿主弱引的Map
     */
    private final HashMap<String, WeakReference<ILifeOwner>> mResultObservers;

    /**
     * Container used by every addFragment overload that takes no explicit id; override to host
     * fragments in another view.
     */
    protected int preferContainerViewId() {
        return R.id.fly_content;
    }


    /**
     * Theme, orientation and status bar are applied before super.onCreate so the window is set up
     * before any content; a theme of 0 keeps the manifest theme. Managers are created after super
     * and the lifecycle state is set to CREATE; the content view is set only when
     * getFragmentRootView returns non-null, with fitsSystemWindows taken from systemPaddingTop.
     */
    @Override//在初始化的时候绑定数据
    protected void onCreate(Bundle savedInstanceState) {


        if (mAtyConfigs.theme != 0) {
            setTheme(mAtyConfigs.theme);
        }

        if (preferOrientation()) {
            //设置方向
            setRequestedOrientation(mAtyConfigs.isLandSpace ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //状态栏设置
        setupStatusBar();


        super.onCreate(savedInstanceState);

        mHandler = new Handler(this);
        mLifeManager = new LifeManager(getClass().getSimpleName());
        mLifeManager.setAtyLifeOwner(this); // TODO 可以在此建立Resource Callback 的融合
        mPermissionManager = new PermissionManager(this);
        mLifeManager.setLife(LifeState.LIFE_CREATE);

        //获取FragmentContentView并放在BaseFgmAty中
        mRootView = getFragmentRootView();
        if (mRootView != null) {
            mRootView.setFitsSystemWindows(mAtyConfigs.systemPaddingTop);
            setContentView(mRootView);
        }

    }


    /**
     * Default layout inflated through its binding; subclasses can return another root, or null to
     * skip setContentView.
     */
    protected View getFragmentRootView() {
        return AtyFragmentBaseBinding.inflate(getLayoutInflater()).getRoot();
    }

    /**
     * Returning false leaves the orientation as declared for the activity instead of forcing
     * portrait or sensor landscape.
     */
    protected boolean preferOrientation() {
        return true;
    }


    /**
     * Sends an empty message carrying only what; it is handled by handleMessage on the looper of
     * the thread that ran onCreate.
     */
    public void sendMessage(int what) {
        mHandler.sendEmptyMessage(what);
    }

    public Handler getHandler() {
        return mHandler;
    }


    /**
     * Returns false so the message is not consumed; subclasses override it to react to sendMessage
     * codes.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }


    /**
     * isFullScreen uses the window flag and takes precedence over isFullScreenOnce. Colour, light
     * text and overlay apply only when isUsingStatusBar is set. For example, statusBarLight plus
     * overlayStatusBar gives LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN, applied in a single call.
     */
    protected void setupStatusBar() {

        int uiFlags = 0;


        if (mAtyConfigs.isFullScreen) {//全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (mAtyConfigs.isFullScreenOnce) {
            // 通过恢复默认系统UI样式（状态栏初次可见）
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        //沉浸
        if (mAtyConfigs.isUsingStatusBar) {

            setStatusBarColor(mAtyConfigs.statusBarColor);//状态栏颜色

            if (mAtyConfigs.statusBarLight) {
                //改变文字颜色
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            //视图叠加 叠加过后状态栏透明
            if (mAtyConfigs.overlayStatusBar) {
                uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        }

        // Skipped when no flag was chosen, so the existing decor visibility is not reset to 0.
        if (uiFlags != 0) {
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        }

    }

    public void setStatusBarPaddingTop(View view) {
        // Uses the platform status_bar_height dimen when it resolves to an id above 0, otherwise
        // the library's own height_system_bar; in both cases a resource id is passed to
        // ResourceUtil.setPadding, not a pixel value.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            ResourceUtil.setPadding(view, 0, statusBarHeightId, 0, 0);
        } else {
            ResourceUtil.setPadding(view, 0, R.dimen.height_system_bar, 0, 0);
        }
    }

    //设置状态栏颜色
    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }
    public void setStatusBarLight(boolean light) {
        // Reads, modifies and writes back the decor flags, so only the light-status-bar bit
        // changes and other flags are kept.
        int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
        if (light) {
            //改变文字颜色
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            //改变文字颜色
            uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // A value of 0 under the FLAG_FULLSCREEN mask clears only that flag.
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setFullScreenOnce(boolean fullScreen) {
        // Same read-modify-write as setStatusBarLight, toggling only SYSTEM_UI_FLAG_FULLSCREEN.
        int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
        if (fullScreen) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            uiFlags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mLifeManager.setLife(LifeState.LIFE_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Activity可见，记录弱引用
        currentAty = new WeakReference<>(this);
        // getDefaultAdapter yields null on devices without NFC, and then scanning is skipped. The
        // scanner is created and opened once per instance but registered on every resume; tags are
        // forwarded only while the LifeManager reports START or RESUME.
        if (mAtyConfigs.isEnableNfc && mNfcAdapter != null) {
            if (mNfcScaner == null) {
                mNfcScaner = new NfcScaner(this, mNfcAdapter, new NfcPendingService.OnNfcScanListener() {
                    @Override
                    public void onScanNfc(Tag tag, String tagCard) {
                        //分发到 当前活动 Fragment
                        if (getLifeManager().isInLife(LifeState.LIFE_RESUME, LifeState.LIFE_START)) {
                            onScanNfcTag(tag, tagCard);
                        }
                    }
                });
                mNfcScaner.open();
            }
            mNfcScaner.register();
        }
        // Set after NFC registration and before onFirstResume, so that hook already sees the
        // RESUME state.
        mLifeManager.setLife(LifeState.LIFE_RESUME);

        if (isFirstResume) {
            isFirstResume = false;
            onFirstResume();
        }
    }

    /**
     * Runs once per instance, after the first onResume has set the RESUME state.
     */
    protected void onFirstResume() {

    }

    //可以在此方法中暂停延时加载线程
    //当有耗费大量时间的线程执行之后，应暂停Pause声明周期切换到后台的线程，
    // 防止在其他活动占用前台时继续运行。
    @Override
    protected void onPause() {
        //取消前台服务
        if (mAtyConfigs.isEnableNfc && mNfcScaner != null) {
            //取消前台服务
            mNfcScaner.unregister();
        }
        // The scanner is unregistered and the state becomes PAUSE before super.onPause, mirroring
        // onResume in reverse order.
        mLifeManager.setLife(LifeState.LIFE_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The state is set before super, so observers see STOP and DESTROY while the activity is
        // still in its previous stage.
        mLifeManager.setLife(LifeState.LIFE_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mAtyConfigs.isEnableNfc && mNfcScaner != null) {
            // Closes only a scanner that onResume actually created.
            mNfcScaner.close();
        }
        mLifeManager.setLife(LifeState.LIFE_DESTROY);
        super.onDestroy();
    }

    //父类Activity中，转发到各个BaseFragment中
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the LifeManager with this activity as the owner, where
        // listeners registered by request code can pick them up.
        mLifeManager.setResult(this, requestCode, resultCode, data);
    }

    public void putResultObserver(String key, ILifeOwner observer) {
        // Keeps only a weak reference, so a registered owner can still be collected; a later put
        // with the same key replaces the earlier one.
        mResultObservers.put(key, new WeakReference<>(observer));
    }

    public ILifeOwner getResultObserver(String key) {
        // Removing on read makes each entry single-use; the result is null if the key was never
        // put, was already taken, or its owner was collected.
        WeakReference<ILifeOwner> weakRef = mResultObservers.remove(key);
        return weakRef != null ? weakRef.get() : null;
    }

    //切换方向
    public void switchOrientation() {
        // Any orientation other than PORTRAIT, including the initial sensor landscape, switches to
        // portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public LifeManager getLifeManager() {
        return mLifeManager;
    }

    @Override
    public PermissionManager getPermissionManager() {
        return mPermissionManager;
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return getSupportFragmentManager();
    }


    public void addFragment(BaseFgm fragment) {
        // The same flag drives both replace and back stack: the first fragment is added with no
        // back-stack entry, so Back then leaves the activity, while later ones replace it and can
        // be popped.
        boolean hasFgm = hasFragment();
        addFragment(fragment, preferContainerViewId(), hasFgm, hasFgm);
    }

    //单页面APP 使用这一种方式
    //包括加入到返回栈
    public void addFragment(BaseFgm fragment, boolean isRemote, boolean addToBack) {
        addFragment(fragment, preferContainerViewId(), isRemote, addToBack);
    }

    //mContainerViewId容器Fragment
    public void addFragment(BaseFgm fragment, int mContainerViewId, boolean isRemote, boolean addToBack) {
        // The fragment is tagged with getActivityTag so setFgmResult can find it by tag. commit is
        // asynchronous and, per the AndroidX rules, throws if the state has already been saved.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ts = fm.beginTransaction();
        ts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        //remote表示从中间删除之后替换为新fragment。
        if (isRemote) {
            ts.replace(mContainerViewId, fragment, fragment.getActivityTag());
        } else {
            ts.add(mContainerViewId, fragment, fragment.getActivityTag());
        }
        //addToBack表示添加到返回栈。
        if (addToBack)
            ts.addToBackStack(getClass().getSimpleName());
        ts.commit();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    //回退到以前的Fragment,返回栈删除
    public FragmentManager popFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous, so the returned manager may still hold the popped fragment
        // when the caller looks it up.
        fm.popBackStack();
        return fm;
    }

    public boolean hasFragment() {
        // True when the FragmentManager holds any fragment, back-stacked or not.
        return !getSupportFragmentManager().getFragments().isEmpty();
    }

    public int getBackStackCount() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        LogUtil.logd("backStackCount " + count);
        return count;
    }

    protected boolean interceptBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            // Walks from the newest fragment back, so the most recently added one gets the first
            // chance, and the first true stops the search.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof BackPressedListener) {
                    BackPressedListener listener = (BackPressedListener) fragment;
                    //设置过回调
                    if (listener.interceptBackPressed()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void tryFinish() {
        //退出
        finish();
    }


    /**
     * Pops the back stack, then looks for a weak observer under resultInstructor, consuming that
     * entry. Without one it falls back to the fragment tagged resultInstructor, which can still be
     * found because the pop has not run yet. The result then goes to that owner's own LifeManager,
     * or an error is logged if neither exists.
     */
    void setFgmResult(String resultInstructor, int requestCode, int resultCode, Intent data) {
        LogUtil.logd("setResult for " + resultInstructor);
        //回退到之前的 Fragment
        FragmentManager fgm = popFragment();
        BaseFgm fragment = null;
        //先取Resource Callback
        ILifeOwner resultCallback = getResultObserver(resultInstructor);
        if (resultCallback == null) {
            //宿主可能因为其他原因，而不停的销毁重建，在符合条件下回调到该宿主
            //不论该Fragment是否在Activity栈中
            fragment = (BaseFgm) fgm.findFragmentByTag(resultInstructor);
        }
        resultCallback = resultCallback == null ? fragment : resultCallback;
        if (resultCallback == null) {
            LogUtil.loge("no requester to deal result " + resultInstructor);
        } else {
            LogUtil.logi("get requester to deal result " + resultInstructor);
            //在一个合法的回调栈中回调
            resultCallback.getLifeManager().setResult(resultCallback, requestCode, resultCode, data);
        }
    }

    /**
     * Results are split by index into granted and rejected lists. allGrant is true only when every
     * requested permission was granted, so for example 2 of 3 gives false, while an empty request
     * gives true with both lists empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<String> acceptList = new ArrayList<>();
        List<String> rejectList = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                acceptList.add(permissions[i]);
            } else {
                rejectList.add(permissions[i]);
            }
        }
        boolean allGrant = acceptList.size() == permissions.length;

        onRequestPermissionsResult(requestCode, allGrant, acceptList, rejectList);
    }


    /**
     * Logs both lists, then hands the split result to the PermissionManager that belongs to this
     * activity.
     */
    private void onRequestPermissionsResult(int requestCode, boolean allGrant, List<String> acceptList, List<String> rejectList) {
        LogUtil.logd("onRequestPermissionsResult " + getClass().getSimpleName() + " accept:" + acceptList + ",reject:" + rejectList);
        mPermissionManager.onRequestPermissionsResult(requestCode, allGrant, acceptList, rejectList);
    }

    /**
     * Fragments that implement BackPressedListener get the first chance; only if none intercepts
     * does the default handling pop the back stack or finish.
     */
    @Override
    public void onBackPressed() {
        //先反向遍历子Fragment 看是否有重写back pressed
        final boolean intercept = interceptBackPressed();
        if (!intercept) {
            //默认已经注册的Fragment 已经手动弹出
            super.onBackPressed();
        }
    }

    /**
     * Hook for subclasses, called only while the LifeManager reports START or RESUME.
     */
    protected void onScanNfcTag(Tag tag, String tagCard) {

    }
}
