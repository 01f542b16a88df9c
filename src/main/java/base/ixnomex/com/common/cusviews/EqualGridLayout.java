/*
 * Arranges children in a square grid of equal cells. Measuring picks a side length large enough
 * for the child count, capped at maxRows when positive, and stores it in rows. Layout reuses that
 * stored value, so it relies on onMeasure running first; children past rows*rows get no layout.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.common.app.LogUtil;

public class EqualGridLayout extends ViewGroup {

    private int maxRows = 3;
    private int rows;

    public EqualGridLayout(Context context) {
        super(context);
    }

    public EqualGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public int getMaxCount() {
        return maxRows * maxRows;
    }

    /**
     * Returns the smallest n with n*n at least the child count, e.g. 5 children give 3 and 0
     * children give 1; with maxRows 3, ten children still give 3.
     */
    private int getRows() {
        final int count = getChildCount();

        int row;
        for (row = 1; row * row < count; row++) {
            if (maxRows > 0 && row >= maxRows)
                break;
        }
        return row;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        rows = getRows();

        // Each cell takes an equal share of the size and keeps the parent's measure modes, e.g.
        // 300 wide with 3 rows gives 100.
        int childWidth = width / rows, childHeight = height / rows;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.getMode(heightMeasureSpec));

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pl = 0, pt = 0;

        int width = (r - l) / rows;
        int height = (b - t) / rows;

        final int max = rows * rows;
        final int count = getChildCount();
        for (int i = 0; i < count && i < max; i++) {
            // A new row resets x to 0 and sets y to row index times cell height, e.g. child 3 of a
            // 3-wide grid starts at y=height.
            if (i % rows == 0) {
                pl = 0;
                pt = (i / rows) * height;
            }

            LogUtil.logd("layout child " + i);
            View child = getChildAt(i);
            child.layout(pl, pt, pl + width, pt + height);
            pl = pl + width;
        }
    }
}
