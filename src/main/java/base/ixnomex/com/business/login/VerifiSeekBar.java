/*
 * A horizontal slide-to-verify control that draws a rounded track, a fill from the left edge to
 * the horizontal position movex, and a thumb bitmap at the fill's end. Touch events move movex and
 * clamp it to the view width. A drag only counts when it starts within 200 pixels of the left
 * edge. On release the listener is told whether the fill reached the full width, and any shorter
 * drag snaps back to zero.
 */
package base.ixnomex.com.business.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 验证码滑块
 */
public class VerifiSeekBar extends View {

    /**
     * Colors are resolved once, when the class loads, through ResourceUtil, and every instance
     * shares them.
     */
    private static int BG_COLOR = ResourceUtil.getColor(R.color.progress_bg);
    private static int FG_COLOR = ResourceUtil.getColor(R.color.dialog_button);

    /**
     * Right edge of the fill in pixels, kept between 0 and the view width while dragging; a value
     * equal to the width means the slide is complete.
     */
    private int movex ;
    private Paint paint;

    private RectF bgRect  ;//外面框
    private RectF fgRect;//内容

    private OnSeekbarCompleListenner onSeekbarCompleListenner;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Set by a down press near the left edge; move, up and cancel act only while it is set, and up
     * and cancel clear it.
     */
    private boolean dragArmed = false;

    private Bitmap inBitmap;
    private Bitmap outBitmap;

    public VerifiSeekBar(Context context) {
        super(context);

        initView();
    }

    public VerifiSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public VerifiSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);

        bgRect = new RectF();
        fgRect = new RectF();

        // Both thumb bitmaps come from the same drawable, and the thumb size used for layout is
        // read from the first.
        inBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_trumb_move);
        outBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_trumb_move);
        bitmapWidth = inBitmap.getWidth();
        bitmapHeight = inBitmap.getHeight();

    }

    /**
     * Sets the fill's right edge in pixels directly, without clamping, and redraws.
     */
    public void setProgress(int progress){
        this.movex = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(BG_COLOR);
        // Top offset that centers the thumb vertically within the track.
        int l =(getHeight() -bitmapHeight)/2 ;
        bgRect.set(0,0,getWidth(),getHeight());
        canvas.drawRoundRect(bgRect, DisplayUtil.dp2px(5), DisplayUtil.dp2px(5),paint);

        fgRect.set(bgRect.left,bgRect.top,movex,bgRect.bottom);
        paint.setColor(FG_COLOR);
        canvas.drawRoundRect(fgRect, DisplayUtil.dp2px(5), DisplayUtil.dp2px(5),paint);

        // At full width the thumb is drawn 3dp in from the right edge and the parent may intercept
        // touches again; otherwise the thumb's right edge sits at movex. With a 100px thumb, movex
        // 50 puts it 3dp from the left and movex 300 puts it at 200.
        if(movex == getWidth()){
            getParent().requestDisallowInterceptTouchEvent(false);
            int left = movex -bitmapWidth < 0 ? DisplayUtil.dp2px(3) : (movex -(bitmapWidth+DisplayUtil.dp2px(3))) ;
            canvas.drawBitmap(outBitmap, left,l,paint);
        }else{
            int left = movex -bitmapWidth < 0 ? DisplayUtil.dp2px(3) :  (movex -bitmapWidth) ;
            canvas.drawBitmap(inBitmap, left,l,paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action){
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                LogUtil.logd("down x = " + x);
                // A press at x 150 arms the drag, while a press at x 250 does not.
                if(x < 200){
                    dragArmed = true;
                }
            // The down case has no break, so an armed press also applies its own position at once.
            case MotionEvent.ACTION_MOVE:
                if(dragArmed){
                    this.movex = (int) event.getX();
                    if(movex > getWidth()){
                        movex = getWidth();
                    }else if(movex <= 0){
                        movex = 0;
                    }
                    invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                if(dragArmed){
                    // Moves are clamped to the width, so dragging past the right end still counts
                    // as complete.
                    boolean completed = movex == getWidth();
                    if(movex < getWidth()){
                        movex = 0;
                    }
                    invalidate();
                    // Every armed release reports its result, success or not; cancel resets the
                    // fill without notifying the listener.
                    if(onSeekbarCompleListenner != null){
                        onSeekbarCompleListenner.complete(completed);
                    }
                }

                dragArmed = false;

                break;
            case MotionEvent.ACTION_CANCEL:
                if(dragArmed){
                    movex = 0;
                    invalidate();
                }
                dragArmed = false;
                break;
            default:

        }

        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    public interface OnSeekbarCompleListenner{
        void complete(boolean completed);
    }

    public void setOnSeekbarCompleListenner(OnSeekbarCompleListenner onSeekbarCompleListenner) {
        this.onSeekbarCompleListenner = onSeekbarCompleListenner;
    }
}
