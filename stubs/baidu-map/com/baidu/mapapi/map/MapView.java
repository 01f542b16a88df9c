package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu Map SDK's MapView (not served by any registry): a plain view that draws
 * no map. It keeps its BaiduMap and hands a click on itself to it, at the point touched (the
 * centre when the click came without a touch).
 */
public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();
    private float mTouchX = Float.NaN;
    private float mTouchY = Float.NaN;

    public MapView(Context context) {
        super(context);
        setClickable(true);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the real map's surface takes all the room it is given, also at wrap_content
        super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec));
    }

    private static int fill(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec), MeasureSpec.EXACTLY) : measureSpec;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        float dx = Float.isNaN(mTouchX) ? 0 : mTouchX - getWidth() / 2f;
        float dy = Float.isNaN(mTouchY) ? 0 : mTouchY - getHeight() / 2f;
        mTouchX = Float.NaN;
        mTouchY = Float.NaN;
        // A marker answers a touch within about a fingertip (24 dp) of its point.
        mMap.click(dx, dy, 24 * getResources().getDisplayMetrics().density);
        return true;
    }
}
