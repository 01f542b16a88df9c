package base.ixnomex.com.common.zxing.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import base.ixnomex.com.common.zxing.android.CaptureActivityHandler;
import base.ixnomex.com.common.zxing.camera.CameraManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes preview frames on the decode thread and reports each outcome to the capture handler
 * (the listener's notify handler): MSG_DECODE_SUCCEEDED with the Result and a thumbnail of the
 * frame, or MSG_DECODE_FAILED.
 */
public class DecodeHandler extends Handler {
    public static final int MSG_DECODE = 16460;
    public static final int MSG_QUIT = 16461;
    public static final String KEY_BARCODE_BITMAP = "barcode_bitmap";
    public static final String KEY_BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final DecodeNotifyListener mListener;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private boolean mRunning = true;

    public DecodeHandler(Looper looper, DecodeNotifyListener listener, Map<DecodeHintType, Object> hints) {
        super(looper);
        mListener = listener;
        mReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!mRunning) {
            return;
        }
        if (message.what == MSG_DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == MSG_QUIT) {
            mRunning = false;
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }

    /**
     * data: the Y plane first (as the camera's NV21 frames and PlanarYUVLuminanceSource have it).
     */
    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = mListener.getCameraManager().buildLuminanceSource(data, width, height);
        if (source != null) {
            try {
                rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame: the next one is tried
            } finally {
                mReader.reset();
            }
        }
        Handler notifyHandler = mListener.getNotifyHandler();
        if (notifyHandler == null) {
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(notifyHandler, CaptureActivityHandler.MSG_DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            bundle.putParcelable(KEY_BARCODE_BITMAP,
                    Bitmap.createBitmap(pixels, 0, thumbWidth, thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888));
            bundle.putFloat(KEY_BARCODE_SCALED_FACTOR, (float) thumbWidth / source.getWidth());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(notifyHandler, CaptureActivityHandler.MSG_DECODE_FAILED).sendToTarget();
        }
    }

    /**
     * What the decoder needs from the scan screen.
     */
    public interface DecodeNotifyListener {
        CameraManager getCameraManager();

        /**
         * The capture handler that receives the outcomes.
         */
        Handler getNotifyHandler();
    }
}
