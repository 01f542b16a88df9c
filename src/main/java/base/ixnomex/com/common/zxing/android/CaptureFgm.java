/*
 * Performs the same camera scan as an embedded fragment inside a BaseFgmAty host. The static scan
 * call requests camera permission, then builds the fragment, sets the filter, listener and request
 * code directly on it, and adds it to the host. onCreateContainer inflates the view binding and
 * registers this as the preview surface callback; onResume builds a fresh CameraManager and opens
 * the camera once the surface exists and the fragment is resumed, while onPause closes it again.
 * handleDecode filters decoded text through the CodeFilter, and the fragment pops itself off the
 * host rather than finishing an activity.
 */
package base.ixnomex.com.common.zxing.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.ScanBinding;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.decode.DecodeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This fragment opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly.
 */
public final class CaptureFgm extends BaseFgm implements CaptureActivityHandler.CaptureEventListener , DecodeHandler.DecodeNotifyListener, SurfaceHolder.Callback {

    private static final String TAG = CaptureFgm.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private ViewfinderView viewfinderView;
    private ImageView lightBtn;

    /**
     * Set through the setters before the fragment is added; mCodeFilter falls back to
     * DefCodeFilter if still null when the view is created, while the listener may stay null.
     */
    private CodeFilter mCodeFilter;
    private OnScanListener mScanListener;
    private int mRequestCode;

    /**
     * Taken from the binding's preview view, so onResume can open the camera without a callback
     * argument.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * True between surfaceCreated and surfaceDestroyed; reset to false whenever the view is
     * created.
     */
    private boolean hasSurface;

    private IntentSource source;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType,?> decodeHints;
    private String characterSet;

    private ScanBinding mViewBinding;

    public static void scan(ILifeOwner owner , final int requestCode , OnScanListener listener){
        scan(owner , requestCode , new DefCodeFilter() , listener);
    }

    /**
     * The permission callback casts the activity to BaseFgmAty, so the owner's activity must be
     * one or a ClassCastException follows. requestCode is both the permission request code and the
     * value echoed to the listener.
     */
    public static void scan(ILifeOwner owner , final int requestCode , final CodeFilter checker , final OnScanListener listener){
        owner.getPermissionManager().obersve(new OnPermissionListener() {
            @Override
            public boolean onResult(Activity activity , int requestCode, boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                if(isAllGranted){
                    CaptureFgm fgm = new CaptureFgm();
                    fgm.setCodeFilter(checker);
                    fgm.setScanListener(listener);
                    fgm.setRequestCode(requestCode);

                    ((BaseFgmAty)activity).addFragment(fgm , false , true);
                }

                return isAllGranted;
            }
        }).userTip(R.string.camera_san).request(requestCode , Manifest.permission.CAMERA);
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * The setters take effect only if called before onCreateViewFinish, where the filter default
     * is applied.
     */
    public void setScanListener(OnScanListener mScanListener) {
        this.mScanListener = mScanListener;
    }

    public void setCodeFilter(CodeFilter mCodeFilter) {
        this.mCodeFilter = mCodeFilter;
    }

    public void setRequestCode(int mRequestCode) {
        this.mRequestCode = mRequestCode;
    }

    @Override
    protected ViewGroup onCreateContainer(LayoutInflater inflater, ViewGroup container, ILifeOwner owner) {
        mViewBinding = ScanBinding.inflate(inflater);
        mSurfaceHolder = mViewBinding.previewView.getHolder();
        // The surface callback is registered when the view is created. onPause removes it while
        // there is no surface, and onResume adds it back.
        mSurfaceHolder.addCallback(this);

        // The binding root is passed to the base class as the container.
        return super.onCreateContainer(inflater, mViewBinding.getRoot() ,owner);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        super.onCreateViewFinish(savedInstanceState);

        // The flag is set on the host activity's window, which the fragment shares.
        Window window = mFgmAty.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(mFgmAty);
        beepManager = new BeepManager(mFgmAty , R.raw.beep);
        if (mCodeFilter == null) {
            mCodeFilter = new DefCodeFilter();
        }

        lightBtn = mViewBinding.captureLight;
        lightBtn.setImageResource(R.drawable.btn_scan_turnon);
        lightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!view.isSelected()){
                    cameraManager.openLight();
                    view.setSelected(true);
                }
                else{
                    cameraManager.closeLight();
                    view.setSelected(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new CameraManager each resume, built from the application, because onPause closed the
        // previous driver.
        cameraManager = new CameraManager(getContext().getApplication());
        lightBtn.setSelected(false);
        viewfinderView = mViewBinding.viewfinderView;
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setDescribeString(getString(R.string.capture_aligning) , getString(R.string.capture_click_focus));
        ViewfinderView.setScanFrameCornerColor(getResources().getColor(R.color.tab_select));
        viewfinderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraManager.autoFocus();
            }
        });
        // Cleared so that initCamera builds a new handler bound to this resume's camera manager.
        handler = null;

        if (hasSurface) {
            // The fragment was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(mSurfaceHolder);
        } else {
            mSurfaceHolder.addCallback(this);
        }

        beepManager.updatePrefs();
        inactivityTimer.onResume();

        source = IntentSource.NONE;
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    public void onPause() {
        // The handler is quit before the camera driver closes; the surface callback is removed
        // only when no surface exists, since onResume adds it back then.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        if (!hasSurface) {
            mViewBinding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The host window outlives this fragment, so the keep-screen-on flag added in
        // onCreateViewFinish is cleared here.
        mFgmAty.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.logd("surfaceCreated");

        if (!hasSurface) {
            hasSurface = true;

            // If the surface appears before the fragment is resumed, only hasSurface is set; the
            // next onResume then opens the camera itself.
            if(mLifeManager.isInLife(LifeManager.LifeState.LIFE_RESUME)){
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.logd("surfaceDestroyed");
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // A null bitmap is not treated as a live scan, so only the inactivity timer is touched.
        inactivityTimer.onActivity();
        boolean fromLiveScan = barcode != null;

        if(fromLiveScan){

            String result = rawResult.getText();
            if(mCodeFilter.check(result)) {
                String code = mCodeFilter.getCode(result);

                // No result intent is produced here; the listener is the only way the code leaves
                // the fragment.
                if(null != mScanListener){
                    mScanListener.onScanSuccess(mRequestCode , code);
                }

                mFgmAty.popFragment();
            }
            else{
                barcode.recycle();//销毁 二维码图片

                // Error type is always 0. With no listener, or a listener that returns true, the
                // fragment pops; only a listener returning false keeps it, shows the toast and
                // sends empty message 16450 to the handler.
                if(null != mScanListener &&
                        !mScanListener.onScanFailed(mRequestCode , 0 , getString(R.string.err_qrcode_content) , result)){
                    ToastUtil.show(R.string.err_qrcode_content);
                    handler.sendEmptyMessage(16450);
                }
                else{
                    mFgmAty.popFragment();
                }
            }
        }
    }

    /**
     * A null holder throws; an already open camera makes the call a no-op. The handler is built
     * with the host activity as its context, and any IOException or RuntimeException ends in the
     * error dialog.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(mFgmAty, this, this,
                        new ViewfinderResultPointCallback(viewfinderView), decodeFormats, decodeHints, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        // Both the OK button and cancelling the dialog go through a FinishListener given the host
        // activity, not this fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(mFgmAty , AlertDialog.THEME_TRADITIONAL);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.err_camera));
        builder.setPositiveButton(android.R.string.ok, new FinishListener(mFgmAty));
        builder.setOnCancelListener(new FinishListener(mFgmAty));
        builder.show();
    }

    @Override
    public void drawViewFinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void returnScanResult(Intent intent) {
        // The intent from the handler is ignored; the fragment just removes itself.
        mFgmAty.popFragment();
    }

    @Override
    public Handler getNotifyHandler() {
        return handler;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner owner) {
        // No separate content view; the scan layout is inflated in onCreateContainer.
        return null;
    }

    /**
     * onScanFailed returning true pops the fragment, false keeps it scanning.
     */
    public interface OnScanListener{

        void onScanSuccess(int requestCode , String code);

        boolean onScanFailed(int requestCode , int errorType , String errorMsg , String result);
    }

    /**
     * Accepts the same URL form as CaptureActivity's default filter and extracts the QRCode value
     * up to the next '&', e.g. "...?QRCode=AB12&v=2" gives "AB12".
     */
    public static class DefCodeFilter implements CodeFilter {

        private static final String CODE_FORMAT  = "http://scan.example/\\w+\\?QRCode=\\S+";

        @Override
        public boolean check(String result) {
            if(!TextUtils.isEmpty(result)){
                Pattern pattern = Pattern.compile(CODE_FORMAT);
                Matcher matcher =  pattern.matcher(result);

                return matcher.find();
            }

            return false;
        }

        @Override
        public String getCode(String result) {
            // Call only after check passed: without "QRCode=" indexOf returns -1 and index becomes
            // 6.
            int index = result.indexOf("QRCode=") + "QRCode=".length();
            int end = result.indexOf('&', index);

            return end == -1 ? result.substring(index) : result.substring(index, end);
        }
    }

    /**
     * Accepts every text, including null and empty, and returns it unchanged as the code.
     */
    public static class AnyCodeFilter implements CodeFilter {

        @Override
        public boolean check(String result) {
            return true;
        }

        @Override
        public String getCode(String result) {
            return result;
        }
    }
}
