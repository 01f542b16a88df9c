/*
 * Inflates or wraps the refresh_header layout and holds its LinearLayout root and six views under
 * it: a RelativeLayout, an ImageView, a nested LinearLayout, a ProgressBar and two TextViews. Both
 * inflate overloads end in bind, which looks up the six ids one after another. It stops at the
 * first miss and throws with that id's resource name. Nothing is stored beyond the final fields
 * set once in the private constructor.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class RefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout headerContent;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Looked up by its own id under the root, unlike rootView, which is the inflated view itself.
     */
    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ProgressBar pbWaiting;

    @NonNull
    public final TextView refreshLastTime;

    @NonNull
    public final TextView refreshTips;

    private RefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout headerContent, @NonNull ImageView ivArrow,
            @NonNull LinearLayout layoutTitle, @NonNull ProgressBar pbWaiting,
            @NonNull TextView refreshLastTime, @NonNull TextView refreshTips) {
        this.rootView = rootView;
        this.headerContent = headerContent;
        this.ivArrow = ivArrow;
        this.layoutTitle = layoutTitle;
        this.pbWaiting = pbWaiting;
        this.refreshLastTime = refreshLastTime;
        this.refreshTips = refreshTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; parent is used for the root's layout params.
        // addView below attaches it only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Six lookups run in a fixed order, each reassigning id first. For example, with
            // header_content and ivArrow present but layoutTitle absent, the break leaves id as
            // R.id.layoutTitle and the later lookups never run.
            id = R.id.header_content;
            RelativeLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.pbWaiting;
            ProgressBar pbWaiting = ViewBindings.findChildViewById(rootView, id);
            if (pbWaiting == null) {
                break missingId;
            }

            id = R.id.refresh_last_time;
            TextView refreshLastTime = ViewBindings.findChildViewById(rootView, id);
            if (refreshLastTime == null) {
                break missingId;
            }

            id = R.id.refresh_tips;
            TextView refreshTips = ViewBindings.findChildViewById(rootView, id);
            if (refreshTips == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // LinearLayout, even after all six children were found.
            return new RefreshHeaderBinding((LinearLayout) rootView, headerContent, ivArrow,
                    layoutTitle, pbWaiting, refreshLastTime, refreshTips);
        }
        // Reached only by a break; the thrown message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
