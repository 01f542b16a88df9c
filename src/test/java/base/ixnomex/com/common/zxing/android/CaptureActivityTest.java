package base.ixnomex.com.common.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.zxing.encode.CodeCreator;

/**
 * Job: scan a QR code and hand its text back to the caller. Scans from the screens (patrol,
 * sign-in, public service) are the tests of those parts; here the rule they rest on: the caller's
 * listener gets the text of a foreign code and scanning goes on unless it says stop, while the
 * code part of the app's links closes the scan screen and goes back as its result. Codes made by
 * CodeCreator are shown to the camera as preview frames.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private final List<String> mScans = new ArrayList<>();
    private AppDriver mDriver;
    private CaptureActivity mCapture;

    @Test
    public void foreignCodeIsReportedAndScanningGoesOn() throws Exception {
        openScanner();
        mDriver.showCode(mCapture.getCameraManager(), "hello");
        assertEquals("[failed hello]", mScans.toString());
        assertFalse(mCapture.isFinishing());
        assertEquals(mCapture.getString(R.string.err_qrcode_content), ShadowToast.getTextOfLatestToast());

        mDriver.showCode(mCapture.getCameraManager(), "http://scan.example/point?QRCode=CD34");
        assertEquals("[failed hello, 7:CD34]", mScans.toString());
        assertTrue(mCapture.isFinishing());
        assertEquals("CD34", shadowOf(mCapture).getResultIntent().getStringExtra("codedContent"));
    }

    @Test
    public void scanScreenBuiltAgainFromItsIntentStillTakesTheAppsCode() throws Exception {
        openScanner();
        // the screen is built again from its intent (process restore): the caller's filter is gone
        CaptureActivity again = Robolectric.buildActivity(CaptureActivity.class, mCapture.getIntent()).setup().get();
        again.surfaceCreated(((SurfaceView) again.findViewById(R.id.preview_view)).getHolder());
        mDriver.showCode(again.getCameraManager(), "http://scan.example/point?QRCode=CD34");
        assertTrue(again.isFinishing());
        assertEquals("CD34", shadowOf(again).getResultIntent().getStringExtra("codedContent"));
    }

    @Test
    public void codeOfALinkWithAFurtherParameterIsTheQRCodeValue() throws Exception {
        openScanner();
        mDriver.showCode(mCapture.getCameraManager(), "http://scan.example/point?QRCode=CD34&v=2");
        assertEquals("[7:CD34]", mScans.toString());
    }

    /** Opens the scan screen from a screen of the app; the listener lets scanning go on after a foreign code. */
    private void openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mDriver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) mDriver.start(BaseMenuAty.class);
        CaptureActivity.scan(host, 7, new CaptureActivity.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String code) {
                mScans.add(requestCode + ":" + code);
            }

            @Override
            public boolean onScanFailed(int requestCode, int errorType, String errorMsg, String result) {
                mScans.add("failed " + result);
                return false;
            }
        });
        mDriver.waitIdle();
        mCapture = (CaptureActivity) mDriver.top();
        // the preview surface is ready: the camera opens and the first frame is asked for
        SurfaceView preview = mCapture.findViewById(R.id.preview_view);
        mCapture.surfaceCreated(preview.getHolder());
    }
}
