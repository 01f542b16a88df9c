/*
 * Lays out RecyclerView children in a line, and children created without their own layout params
 * get full parent width and a height that wraps their content.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MatchWidthLinearLayout extends LinearLayoutManager {
    public MatchWidthLinearLayout(Context context) {
        super(context);
    }

    public MatchWidthLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
