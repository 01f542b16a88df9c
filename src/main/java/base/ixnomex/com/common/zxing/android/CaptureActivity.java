/*
 * Runs a full-screen camera scan and hands an accepted code back to whoever started it. The static
 * scan call first asks for camera permission, then starts this activity and parks the listener and
 * code filter in static maps keyed by the launching activity's toString, which onCreate removes
 * again. Each onResume builds a fresh CameraManager and, once a preview surface exists, opens the
 * camera and a CaptureActivityHandler whose decoded results arrive in handleDecode; onPause tears
 * both down. handleDecode runs the text through the CodeFilter and either reports success and
 * finishes, or reports failure and lets the listener's answer decide whether the activity
 * finishes.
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
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.decode.DecodeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly.
 */
public final class CaptureActivity extends Activity implements CaptureActivityHandler.CaptureEventListener , DecodeHandler.DecodeNotifyListener, SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Intent extra keys: one carries the request code, the other the tag that links this launch to
     * its entries in the static maps.
     */
    private static final String KEY_REQUESET_CODE  = "KEY_REQUESET_CODE";
    private static final String KEY_TRANSPORT_INFO = "KEY_TRANSPORT_INFO";

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private ViewfinderView viewfinderView;
    private ImageView      lightBtn;

    private CodeFilter    mCodeChecker;
    private OnScanListener mOnScanListener;
    /**
     * Echoed to every listener callback; 0 when the extra is missing.
     */
    private int mRequestCode;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the callback.
     */
    private boolean hasSurface;

    private IntentSource source;
    /**
     * decodeFormats, decodeHints and characterSet are passed unchanged to the
     * CaptureActivityHandler constructor; onResume sets decodeFormats and characterSet to null
     * each time.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType,?> decodeHints;
    private String characterSet;

    /**
     * Both maps carry objects across startActivity, keyed by the launching activity's toString. A
     * second scan from the same activity before onCreate runs replaces the earlier entries, and
     * entries stay put if the activity never gets created.
     */
    private static final HashMap<String , OnScanListener> mListenrMap  = new HashMap<>();
    private static final HashMap<String , CodeFilter> mCheckerMap = new HashMap<>();

    /**
     * Uses DefCodeFilter, so only texts in its URL form are accepted.
     */
    public static void scan(ILifeOwner owner , final int requestCode , OnScanListener listener){
        scan(owner , requestCode , new DefCodeFilter() , listener);
    }

    /**
     * requestCode serves both as the permission request code and as the value echoed to the
     * listener. The activity starts only when every requested permission, here just CAMERA, is
     * granted.
     */
    public static void scan(ILifeOwner owner , final int requestCode , final CodeFilter checker , final OnScanListener listener){
        owner.getPermissionManager().obersve(new OnPermissionListener() {
            @Override
            public boolean onResult(Activity activity , int requestCode, boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                if(isAllGranted){
                    // The key is the launching activity's toString, so the started activity's
                    // onCreate can find the same map entries.
                    final String tag = activity.toString();
                    Intent it = new Intent(activity , CaptureActivity.class);
                    it.putExtra(KEY_REQUESET_CODE , requestCode);
                    it.putExtra(KEY_TRANSPORT_INFO , tag);
                    mListenrMap.put(tag , listener);
                    mCheckerMap.put(tag , checker);
                    activity.startActivity(it);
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

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // Keeps the screen on for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.scan);
        setTitle("");
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this , R.raw.beep);

        String tag = getIntent().getStringExtra(KEY_TRANSPORT_INFO);
        // remove rather than get, so the maps do not keep the listener and filter once consumed.
        // An unknown tag gives a null listener and falls back to DefCodeFilter.
        mOnScanListener = mListenrMap.remove(tag);
        mCodeChecker = mCheckerMap.remove(tag);
        if (mCodeChecker == null) {
            mCodeChecker = new DefCodeFilter();
        }
        mRequestCode = getIntent().getIntExtra(KEY_REQUESET_CODE , 0);

        lightBtn = (ImageView) findViewById(R.id.capture_light);
        lightBtn.setImageResource(R.drawable.btn_scan_turnon);
        // The button's selected state mirrors the light: unselected turns it on, selected turns it
        // off.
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
    protected void onResume() {
        super.onResume();
        // A new CameraManager each resume, because onPause closed the previous driver; the light
        // button is reset to off to match.
        cameraManager = new CameraManager(getApplication());
        lightBtn.setSelected(false);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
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

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }

        beepManager.updatePrefs();
        inactivityTimer.onResume();

        source = IntentSource.NONE;
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        // The handler is quit before the camera driver is closed. The surface callback is removed
        // only when no surface exists, because the next onResume adds it again in that case.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guarded so the camera is opened only once per surface lifetime.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Size changes are ignored; the camera is set up only on creation.
     */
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
            if(mCodeChecker.check(result)) {
                String code = mCodeChecker.getCode(result);
                // The code is put into this activity's own intent as "codedContent", with the
                // bitmap as "codedBitmap", and set as an RESULT_OK result before the listener is
                // told.
                Intent it = getIntent();
                it.putExtra("codedContent", code);
                it.putExtra("codedBitmap", barcode);
                setResult(RESULT_OK, it);

                if(null != mOnScanListener){
                    mOnScanListener.onScanSuccess(mRequestCode , code);
                }

                finish();
            }
            else{
                barcode.recycle();//销毁 二维码图片

                // Error type is always 0. With no listener, or a listener that returns true, the
                // activity finishes; only a listener returning false keeps it open, shows the
                // toast and sends empty message 16450 to the handler.
                if(null != mOnScanListener &&
                        !mOnScanListener.onScanFailed(mRequestCode , 0 , getString(R.string.err_qrcode_content) , result)){
                    ToastUtil.show(R.string.err_qrcode_content);
                    handler.sendEmptyMessage(16450);
                }
                else{
                    finish();
                }
            }
        }
    }

    /**
     * A null holder is a programming error and throws. If the camera is already open the call does
     * nothing, so a second call in the same resume is harmless. Any IOException or
     * RuntimeException while opening ends in the error dialog instead of a crash.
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
            // The handler is created only once per resume, since onResume sets it to null.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, this, this,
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
        // Both the OK button and cancelling the dialog go through a FinishListener given this
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this , AlertDialog.THEME_TRADITIONAL);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.err_camera));
        builder.setPositiveButton(android.R.string.ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    @Override
    public void drawViewFinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void returnScanResult(Intent intent) {
        // Reports RESULT_OK with the intent the handler supplies, then closes the scanner.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public Handler getNotifyHandler() {
        // Null between onPause and the next successful initCamera.
        return handler;
    }

    public static class DefCodeFilter implements CodeFilter{

        private static final String CODE_FORMAT  = "http://scan.example/\\w+\\?QRCode=\\S+";

        @Override
        public boolean check(String result) {
            if(!TextUtils.isEmpty(result)){
                // The pattern is compiled again on every call; empty or null text is rejected
                // before this.
                Pattern pattern = Pattern.compile(CODE_FORMAT);
                Matcher matcher =  pattern.matcher(result);

                return matcher.find();
            }

            return false;
        }

        @Override
        public String getCode(String result) {
            // Takes the value of QRCode, up to the next '&'. For example, text ending in
            // "?QRCode=AB12" yields "AB12".
            int index = result.indexOf("QRCode=") + "QRCode=".length();
            // Call only after check passed: without "QRCode=" indexOf returns -1 and index becomes
            // 6.
            int end = result.indexOf('&', index);

            // With a following parameter, as in "...?QRCode=AB12&v=2", end is the position of '&'
            // and the result is still "AB12".
            return end == -1 ? result.substring(index) : result.substring(index, end);
        }
    }

    /**
     * Tries its filters in the order given and remembers the first that accepts. getCode uses the
     * filter remembered by the last successful check, so check must succeed first; before that the
     * remembered filter is null. The remembered filter is shared state between the two calls.
     */
    public static class MultiCodeChecker implements CodeFilter{

        private CodeFilter mCurentChecker;

        private ArrayList<CodeFilter> checkerList = new ArrayList<>();

        public MultiCodeChecker(CodeFilter ... filters){
            // A null or empty argument leaves the list empty, so check always returns false.
            if(null != filters && filters.length > 0){
                int len = filters.length;
                for(int i=0 ; i<len ; i++){
                    checkerList.add(filters[i]);
                }
            }
        }

        @Override
        public boolean check(String result) {
            for(CodeFilter checker : checkerList){
                if(checker.check(result)){
                    mCurentChecker = checker;
                    return true;
                }
            }

            return false;
        }

        @Override
        public String getCode(String result) {
            return mCurentChecker.getCode(result);
        }
    }

    /**
     * onScanFailed's return value decides the outcome: true closes the scanner, false keeps it
     * open for another try.
     */
    public interface OnScanListener{

        void onScanSuccess(int requestCode , String code);

        boolean onScanFailed(int requestCode , int errorType , String errorMsg , String result);
    }

}
