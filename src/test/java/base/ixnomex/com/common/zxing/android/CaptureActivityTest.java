package base.ixnomex.com.common.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.encode.CodeCreator;

/**
 * Job: scan a QR code and hand its text back to the caller. A code made by CodeCreator is shown to
 * the camera as a preview frame; the scan screen decodes it and the caller's listener gets the
 * code part of the link.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void codeMadeByCodeCreatorIsScannedAndHandedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);
        final String[] scanned = new String[1];
        CaptureActivity.scan(host, 7, new CaptureActivity.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String code) {
                scanned[0] = requestCode + ":" + code;
            }

            @Override
            public boolean onScanFailed(int requestCode, int errorType, String errorMsg, String result) {
                scanned[0] = "failed " + result;
                return true;
            }
        });
        driver.waitIdle();
        CaptureActivity capture = (CaptureActivity) driver.top();

        // the preview surface is ready: the camera opens and the first frame is asked for
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        capture.surfaceCreated(preview.getHolder());
        Camera.Size size = camera(capture).getParameters().getPreviewSize();
        Bitmap code = CodeCreator.createQRCode2("http://scan.example/point?QRCode=AB12", 120);
        Rect aim = capture.getCameraManager().getFramingRectInPreview();
        shadowOf(camera(capture)).invokePreviewCallback(frame(code, aim, size.width, size.height));
        driver.waitIdle();

        assertEquals("7:AB12", scanned[0]);
        assertTrue(capture.isFinishing());
        assertEquals("AB12", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
    }

    private static Camera camera(CaptureActivity capture) throws Exception {
        Field field = CameraManager.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(capture.getCameraManager());
    }

    /** A camera frame (NV21, luminance first) that shows the code where the user aims. */
    private static byte[] frame(Bitmap code, Rect aim, int width, int height) {
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 255);
        int left = aim.centerX() - code.getWidth() / 2;
        int top = aim.centerY() - code.getHeight() / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.getPixel(x, y) == Color.BLACK) {
                    data[(top + y) * width + left + x] = 0;
                }
            }
        }
        return data;
    }
}
