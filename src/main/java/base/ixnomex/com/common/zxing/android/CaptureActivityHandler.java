package base.ixnomex.com.common.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.decode.DecodeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan on the main thread: starts the preview, asks for frames for the decode thread
 * until one decodes, and passes the result to the scan screen.
 */
public final class CaptureActivityHandler extends Handler {
    public static final int MSG_RESTART_PREVIEW = 16450;
    public static final int MSG_DECODE_SUCCEEDED = 16451;
    public static final int MSG_DECODE_FAILED = 16452;
    public static final int MSG_RETURN_SCAN_RESULT = 16453;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureEventListener mListener;
    private final CameraManager mCameraManager;
    private final HandlerThread mDecodeThread;
    private final DecodeHandler mDecodeHandler;
    private State mState;

    /**
     * activity: the host of the scan screen; decodeFormats null decodes QR codes and the common
     * bar codes.
     */
    public CaptureActivityHandler(Activity activity, CaptureEventListener listener,
                                  DecodeHandler.DecodeNotifyListener decodeListener,
                                  ResultPointCallback resultPointCallback,
                                  Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints,
                                  String characterSet,
                                  CameraManager cameraManager) {
        super(Looper.getMainLooper());
        mListener = listener;
        mCameraManager = cameraManager;

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);

        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new DecodeHandler(mDecodeThread.getLooper(), decodeListener, hints);

        mState = State.SUCCESS;
        mCameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case MSG_DECODE_SUCCEEDED:
                mState = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle.getParcelable(DecodeHandler.KEY_BARCODE_BITMAP);
                float scaleFactor = bundle.getFloat(DecodeHandler.KEY_BARCODE_SCALED_FACTOR, 1.0f);
                mListener.handleDecode((Result) message.obj, barcode, scaleFactor);
                break;
            case MSG_DECODE_FAILED:
                // try the next frame
                mState = State.PREVIEW;
                mCameraManager.requestPreviewFrame(mDecodeHandler, DecodeHandler.MSG_DECODE);
                break;
            case MSG_RETURN_SCAN_RESULT:
                mListener.returnScanResult((Intent) message.obj);
                break;
        }
    }

    /**
     * Stops the preview and the decode thread; results still on the way are dropped.
     */
    public void quitSynchronously() {
        mState = State.DONE;
        mCameraManager.stopPreview();
        Message.obtain(mDecodeHandler, DecodeHandler.MSG_QUIT).sendToTarget();
        try {
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (mState == State.SUCCESS) {
            mState = State.PREVIEW;
            mCameraManager.requestPreviewFrame(mDecodeHandler, DecodeHandler.MSG_DECODE);
            mListener.drawViewFinder();
        }
    }

    /**
     * What the scan screen does with the scan.
     */
    public interface CaptureEventListener {
        void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

        void drawViewFinder();

        void returnScanResult(Intent intent);
    }
}
