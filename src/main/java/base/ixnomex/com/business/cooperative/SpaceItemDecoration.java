/*
 * Adds spacing around RecyclerView items in one of three modes: grid (CROSS), vertical or
 * horizontal. Linear modes add space after every item except the last. Grid mode puts space below
 * every item and to the right of all but the last column.
 */
package base.ixnomex.com.business.cooperative;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 描述: 只在item之间留出间距，最后一项不添加
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Value 2 stays clear of RecyclerView.HORIZONTAL (0) and VERTICAL (1).
     */
    public final static int CROSS = 2;

    private int space;
    private int orientation;
    private int spanCount;

    public SpaceItemDecoration() {
        this.space = ResourceUtil.getDimen(R.dimen.edge_distance_small);
        orientation = RecyclerView.VERTICAL;
    }

    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    /**
     * Must be set above 0 before CROSS layout, because spanIndex is computed modulo this value.
     */
    public void setSpanCount(int count) {
        this.spanCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == CROSS) {
            int pos = parent.getChildAdapterPosition(view);
            // With spanCount 2, position 0 gets right and bottom space, and position 1 gets bottom
            // only. The last row still gets bottom space.
            int spanIndex = pos % spanCount;
            if (spanIndex < spanCount - 1) {
                outRect.bottom = space;
                outRect.right = space;
            } else {
                outRect.bottom = space;
            }
        } else if (parent.getChildAdapterPosition(view) != parent.getLayoutManager().getItemCount() - 1) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = space;
            } else {
                outRect.right = space;
            }
        }
    }
}
