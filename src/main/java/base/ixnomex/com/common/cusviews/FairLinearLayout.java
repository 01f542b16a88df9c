/*
 * In a horizontal layout, gives every child the same width: it measures once, takes the widest
 * child's measured width, sets that as each child's minimum width and measures again. A vertical
 * layout is measured once with no change.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FairLinearLayout extends LinearLayout {
    public FairLinearLayout(Context context) {
        super(context);
    }

    public FairLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FairLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Minimums are reset to zero before the first pass, so a width forced by an earlier
        // measure does not count as the natural width now and children can shrink again. Any
        // minimum width set elsewhere is cleared too.
        if (getOrientation() != VERTICAL) {
            for (int i = 0; i < getChildCount(); i++)
                getChildAt(i).setMinimumWidth(0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only horizontal rows are evened out.
        if (getOrientation() == VERTICAL)
            return;

        int count = getChildCount();

        // Example: children measuring 40, 60 and 50 give maxWidth 60, and each child then gets a
        // minimum width of 60.
        int maxWidth = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view.getMeasuredWidth() > maxWidth)
                maxWidth = view.getMeasuredWidth();
        }

        count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Every child gets the widest child's measured width as its minimum width. The children
            // are then measured again below.
            view.setMinimumWidth(maxWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
