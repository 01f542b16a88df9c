/*
 * Configures a RecyclerView as a padded list or grid and adds fixed gaps between items. Each
 * static setUp method installs a layout manager, sets the view's padding from a dimension resource
 * and, when that dimension resolves above zero, adds a SpaceDecoration so items get offsets on the
 * sides the padding does not cover. The decoration gives the same four offsets to every item,
 * whatever its position or the layout type.
 */
package base.ixnomex.com.common.adapter.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.ResourceUtil;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    public final static int LAYOUT_TYPE_LINEAR = 1;
    public final static int LAYOUT_TYPE_GRID = 2;

    private int left = 0;
    private int right = 0;
    private int top = 0;
    private int bottom = 0;

    public static LinearLayoutManager setUpLinearDivide(RecyclerView recyclerView) {
        return setUpLinearDivide(recyclerView, R.dimen.edge_root_view);
    }

    public static GridLayoutManager setUpGridDivide(RecyclerView recyclerView) {
        return setUpGridDivide(recyclerView, 3, R.dimen.edge_root_view);
    }

    public static LinearLayoutManager setUpLinearDivide(RecyclerView recyclerView, int space) {
        LinearLayoutManager grid = new MatchWidthLinearLayout(recyclerView.getContext());
        recyclerView.setLayoutManager(grid);
        ResourceUtil.setPadding(recyclerView, space, 0, space, space);
        // space is a dimension resource id, not pixels, so the decoration needs the resolved size;
        // a size of 0 or less skips the decoration entirely.
        int padding = ResourceUtil.getDimen(recyclerView, space);
        if (padding > 0) {
            // Offsets only the top of each item by the resolved size, so consecutive rows are
            // separated by one gap.
            recyclerView.addItemDecoration(new SpaceDecoration(0, padding, 0, 0));
        }
        return grid;
    }

    public static GridLayoutManager setUpGridDivide(RecyclerView recyclerView, int spanCount, int space) {
        // Math.max keeps the span count at least 1, so a span count of 0 or a negative one yields
        // a single column.
        GridLayoutManager grid = new GridLayoutManager(recyclerView.getContext(), Math.max(1, spanCount));
        recyclerView.setLayoutManager(grid);
        ResourceUtil.setPadding(recyclerView, 0, 0, space, space);
        int padding = ResourceUtil.getDimen(recyclerView, space);
        if (padding > 0) {
            // Left and top offsets on each cell space the columns and the rows apart.
            recyclerView.addItemDecoration(new SpaceDecoration(padding, padding, 0, 0));
        }
        return grid;
    }

    public SpaceDecoration(int value) {
        left = top = right = bottom = value;
    }

    public SpaceDecoration(int horizontal, int vertical) {
        left = right = horizontal;
        top = bottom = vertical;
    }

    public SpaceDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
