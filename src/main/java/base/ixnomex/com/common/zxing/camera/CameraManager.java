package base.ixnomex.com.common.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the scanner, runs its preview, hands preview frames to the decoder and
 * knows the framing rectangle (the square the user aims at) on screen and in preview pixels.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private static final float FRAME_RATIO = 0.65f;

    private final Context mContext;
    private Camera mCamera;
    private Point mPreviewSize;
    private Rect mFramingRect;
    private Rect mFramingRectInPreview;
    private boolean mPreviewing;

    public CameraManager(Context context) {
        mContext = context;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera camera = mCamera;
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            mCamera = camera;
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            mPreviewSize = new Point(size.width, size.height);
        } else {
            Camera.Size current = parameters.getPreviewSize();
            mPreviewSize = current == null ? getScreenSize() : new Point(current.width, current.height);
        }
        camera.setDisplayOrientation(90);
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
            mFramingRect = null;
            mFramingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what: obj the YUV bytes, arg1 and arg2 the
     * preview width and height.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Point size = mPreviewSize;
                    if (handler != null && size != null) {
                        handler.obtainMessage(what, size.x, size.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized void autoFocus() {
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.autoFocus(null);
            } catch (RuntimeException e) {
                // focusing is not supported or failed: the preview goes on as it is
                e.printStackTrace();
            }
        }
    }

    public synchronized void openLight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void closeLight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        }
    }

    /**
     * The centred square the user aims at, in screen pixels.
     */
    public synchronized Rect getFramingRect() {
        if (mFramingRect == null) {
            Point screen = getScreenSize();
            int side = (int) (Math.min(screen.x, screen.y) * FRAME_RATIO);
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 3;
            mFramingRect = new Rect(left, top, left + side, top + side);
        }
        return mFramingRect;
    }

    /**
     * The framing rectangle in preview pixels. The preview is landscape while the screen is
     * portrait, so x and y swap.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (mFramingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            Point screen = getScreenSize();
            Point preview = mPreviewSize != null ? mPreviewSize : new Point(screen.y, screen.x);
            rect.left = rect.left * preview.y / screen.x;
            rect.right = rect.right * preview.y / screen.x;
            rect.top = rect.top * preview.x / screen.y;
            rect.bottom = rect.bottom * preview.x / screen.y;
            mFramingRectInPreview = new Rect(rect.top, rect.left, rect.bottom, rect.right);
        }
        return mFramingRectInPreview;
    }

    /**
     * The luminance of the framing rectangle of a preview frame, for the decoder.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect.right > width || rect.bottom > height) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    private Point getScreenSize() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Point screen = getScreenSize();
        int wanted = Math.max(screen.x, screen.y) * Math.min(screen.x, screen.y);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width * size.height - wanted) < Math.abs(best.width * best.height - wanted)) {
                best = size;
            }
        }
        return best;
    }
}
