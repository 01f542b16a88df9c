package base.ixnomex.com.common.zxing.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import base.ixnomex.com.common.zxing.camera.CameraManager;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: a dim mask outside the framing square, its corners, a moving
 * laser line, the possible result points the decoder found and two lines of help text below.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 30L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int POINT_COLOR = 0xC0FFBD21;
    private static final int MAX_POINTS = 20;

    private static int sCornerColor = Color.GREEN;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> mPossiblePoints = new ArrayList<>();
    private CameraManager mCameraManager;
    private String mDescribe;
    private String mDescribe2;
    private int mLaserOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setScanFrameCornerColor(int color) {
        sCornerColor = color;
    }

    public void setCameraManager(CameraManager cameraManager) {
        mCameraManager = cameraManager;
    }

    public void setDescribeString(String describe, String describe2) {
        mDescribe = describe;
        mDescribe2 = describe2;
        invalidate();
    }

    /**
     * Starts a fresh view of the frame (a new scan round).
     */
    public void drawViewfinder() {
        synchronized (mPossiblePoints) {
            mPossiblePoints.clear();
        }
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (mPossiblePoints) {
            mPossiblePoints.add(point);
            if (mPossiblePoints.size() > MAX_POINTS) {
                mPossiblePoints.remove(0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCameraManager == null) {
            return;
        }
        Rect frame = mCameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        mPaint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mPaint);

        int cornerLength = frame.width() / 10;
        int cornerWidth = Math.max(4, cornerLength / 6);
        mPaint.setColor(sCornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, mPaint);

        // the laser line runs down the frame again and again
        mLaserOffset = (mLaserOffset + 5) % Math.max(1, frame.height());
        canvas.drawRect(frame.left + cornerWidth, frame.top + mLaserOffset, frame.right - cornerWidth,
                frame.top + mLaserOffset + 2, mPaint);

        mPaint.setColor(POINT_COLOR);
        synchronized (mPossiblePoints) {
            for (ResultPoint point : mPossiblePoints) {
                canvas.drawCircle(frame.left + point.getX() * frame.width() / Math.max(1, width),
                        frame.top + point.getY() * frame.height() / Math.max(1, height), 6, mPaint);
            }
        }

        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        float lineHeight = mPaint.getTextSize() * 1.6f;
        if (mDescribe != null) {
            canvas.drawText(mDescribe, width / 2f, frame.bottom + lineHeight, mPaint);
        }
        if (mDescribe2 != null) {
            canvas.drawText(mDescribe2, width / 2f, frame.bottom + 2 * lineHeight, mPaint);
        }

        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
