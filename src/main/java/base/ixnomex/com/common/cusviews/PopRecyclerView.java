/*
 * Wraps a RecyclerView inside its own PopupWindow so the list can be dropped below an anchor view
 * and closed again. Every constructor runs init, which makes this view the popup's content, so
 * callers fill it like any RecyclerView and then call show and dismiss.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.ResourceUtil;

public class PopRecyclerView extends RecyclerView {

    private PopupWindow mPopWin;
    public PopRecyclerView(Context context) {
        super(context);
        init(context);

    }

    public PopRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Focusable plus outside-touchable with a background drawable lets a tap outside close the
     * popup, which spans the full width and wraps the list's height. The same dimension is used as
     * elevation for both the list and the popup window.
     */
    private void init(Context context) {
        mPopWin = new PopupWindow(context);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);
        mPopWin.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.bg_dialog)));
        mPopWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWin.setContentView(this);

        setBackgroundColor(Color.WHITE);
        float elevation = ResourceUtil.getDimen(this, R.dimen.edge_root_view);
        setElevation(elevation);
        mPopWin.setElevation(elevation);
    }

    public void show(View anchor) {
        mPopWin.showAsDropDown(anchor);
    }

    public void dismiss() {
        mPopWin.dismiss();
    }
}
