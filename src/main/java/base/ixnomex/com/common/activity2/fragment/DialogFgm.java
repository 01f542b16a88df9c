/*
 * Shows view-bound content as a centered dialog. onAddContentView sizes and colors the root as a
 * backdrop, then adds the content centered in the content container. The cancelable flag governs
 * both back presses and taps on the backdrop.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.HashMap;

public abstract class DialogFgm<V extends ViewBinding> extends BaseViewBindFgm<V> {
    protected boolean cancelable = true;

    public DialogFgm setCancelable(boolean cancel) {
        this.cancelable = cancel;
        return this;
    }

    @Override
    public boolean interceptBackPressed() {
        // Returning true consumes the back press, so a non-cancelable dialog stays open; otherwise
        // the base class decides.
        if (cancelable) {
            return super.interceptBackPressed();
        } else {
            return true;
        }
    }

    @Override
    protected boolean preferInterceptTouchEvent() {
        return false;
    }

    /**
     * Width then height for the root; subclasses override these to resize it.
     */
    protected int[] preferParentLayoutSize() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    protected int[] preferContentLayoutSize() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    protected void onAddContentView(HashMap<String, ViewGroup> container, View view) {
        // Nothing is added when the map is null or empty, or when the view is null.
        if (container == null || container.isEmpty() || view == null) {
            LogUtil.logd("doAddView with empty viewGroup or view!!!");
            return;
        }

        View root = container.get("ROOT_VIEW");
        int[] parentSize = preferParentLayoutSize();
        if (root != null) {
            root.setLayoutParams(new ViewGroup.LayoutParams(parentSize[0], parentSize[1]));
            ResourceUtil.setPadding(root, R.dimen.edge_distance_dialog);
            root.setBackgroundColor(ResourceUtil.getColor(R.color.bg_dialog));
            // Tapping the dimmed area around the content closes the dialog when cancelable
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        finish();
                    }
                }
            });
        }

        // Existing content params are reused with their size replaced, so by default the width
        // matches the parent and the height wraps the content. The cast expects FrameLayout
        // params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        int[] contentSize = preferContentLayoutSize();
        if (params == null) {
            params = new FrameLayout.LayoutParams(contentSize[0], contentSize[1]);
        } else {
            params.width = contentSize[0];
            params.height = contentSize[1];
        }
        params.gravity = Gravity.CENTER;

        View cont = container.get("CONT_VIEW");
        // Content is added only when CONT_VIEW is a FrameLayout; any other container leaves the
        // view unattached.
        if (cont instanceof FrameLayout) {
            ((FrameLayout) cont).addView(view, params);
        }
    }
}
