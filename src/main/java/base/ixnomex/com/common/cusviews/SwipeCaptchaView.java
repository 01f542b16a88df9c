package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide captcha: a square gap is cut at a random place of the picture and its piece starts at the
 * left edge; the user slides the piece (setCurrentSwipeValue) and matchCaptcha tells whether it
 * covers the gap within MATCH_TOLERANCE of the piece's size.
 */
public class SwipeCaptchaView extends AppCompatImageView {
    private static final float PIECE_RATIO = 0.2f;
    private static final float MATCH_TOLERANCE = 0.08f;

    private final Random mRandom = new Random();
    private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mPieceSize;
    private int mGapLeft;
    private int mGapTop;
    private int mSwipeValue;
    private Bitmap mPieceBitmap;
    private boolean mCreated;
    private OnCaptchaMatchCallback mCallback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        mGapPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        mCallback = callback;
    }

    /**
     * Cuts a new gap and piece from the picture shown now; the piece goes back to the left edge.
     */
    public void createCaptcha() {
        mCreated = true;
        mSwipeValue = 0;
        if (getWidth() == 0 || getHeight() == 0) {
            // cut once the view has its size
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        createCaptcha();
                    }
                }
            });
            return;
        }
        mPieceSize = (int) (Math.min(getWidth(), getHeight()) * PIECE_RATIO);
        mGapLeft = mPieceSize + mRandom.nextInt(Math.max(1, getWidth() - 2 * mPieceSize));
        mGapTop = mRandom.nextInt(Math.max(1, getHeight() - mPieceSize));
        mPieceBitmap = cutPiece();
        invalidate();
    }

    public void resetCaptcha() {
        createCaptcha();
    }

    /**
     * The furthest the piece can be slid.
     */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - mPieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        mSwipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (mCallback == null || !mCreated) {
            return;
        }
        if (Math.abs(mSwipeValue - mGapLeft) <= Math.max(1, mPieceSize * MATCH_TOLERANCE)) {
            mCallback.matchSuccess(this);
        } else {
            mCallback.matchFailed(this);
        }
    }

    private Bitmap cutPiece() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || mPieceSize <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // the picture is stretched over the view (FIT_XY): map the gap back to the source
        float sx = (float) source.getWidth() / getWidth();
        float sy = (float) source.getHeight() / getHeight();
        Rect from = new Rect((int) (mGapLeft * sx), (int) (mGapTop * sy),
                (int) ((mGapLeft + mPieceSize) * sx), (int) ((mGapTop + mPieceSize) * sy));
        Bitmap piece = Bitmap.createBitmap(mPieceSize, mPieceSize, Bitmap.Config.ARGB_8888);
        new Canvas(piece).drawBitmap(source, from, new Rect(0, 0, mPieceSize, mPieceSize), mPiecePaint);
        return piece;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mCreated || mPieceSize <= 0) {
            return;
        }
        canvas.drawRect(mGapLeft, mGapTop, mGapLeft + mPieceSize, mGapTop + mPieceSize, mGapPaint);
        RectF piece = new RectF(mSwipeValue, mGapTop, mSwipeValue + mPieceSize, mGapTop + mPieceSize);
        if (mPieceBitmap != null) {
            canvas.drawBitmap(mPieceBitmap, null, piece, mPiecePaint);
        }
        canvas.drawRect(piece, mBorderPaint);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
