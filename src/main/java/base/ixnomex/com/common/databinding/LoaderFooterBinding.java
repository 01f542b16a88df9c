/*
 * Inflates or wraps the loader_footer layout and holds its LinearLayout root together with a
 * RelativeLayout, an ImageView, a TextView and a ProgressBar found under it. Both inflate
 * overloads end in bind, which looks up the four ids in a fixed order. Each lookup must succeed
 * before the next is tried, and the first failure throws with that id's resource name. Fields are
 * final and set once.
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

public final class LoaderFooterBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, so bind requires a root of that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout footerContent;

    @NonNull
    public final ImageView ivLoaderArrow;

    @NonNull
    public final TextView loaderTips;

    @NonNull
    public final ProgressBar pbLoaderWaiting;

    private LoaderFooterBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout footerContent, @NonNull ImageView ivLoaderArrow,
            @NonNull TextView loaderTips, @NonNull ProgressBar pbLoaderWaiting) {
        this.rootView = rootView;
        this.footerContent = footerContent;
        this.ivLoaderArrow = ivLoaderArrow;
        this.loaderTips = loaderTips;
        this.pbLoaderWaiting = pbLoaderWaiting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done with addView below only when asked.
        // That path requires parent to be non-null.
        View root = inflater.inflate(R.layout.loader_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.footer_content;
            RelativeLayout footerContent = ViewBindings.findChildViewById(rootView, id);
            if (footerContent == null) {
                break missingId;
            }

            // The ids must keep these exact names. If footer_content exists but ivLoaderArrow does
            // not, the exception names ivLoaderArrow and the remaining lookups are skipped.
            id = R.id.ivLoaderArrow;
            ImageView ivLoaderArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLoaderArrow == null) {
                break missingId;
            }

            id = R.id.loader_tips;
            TextView loaderTips = ViewBindings.findChildViewById(rootView, id);
            if (loaderTips == null) {
                break missingId;
            }

            id = R.id.pbLoaderWaiting;
            ProgressBar pbLoaderWaiting = ViewBindings.findChildViewById(rootView, id);
            if (pbLoaderWaiting == null) {
                break missingId;
            }

            // Only reached when all four lookups succeeded. A root that is not a LinearLayout
            // makes the cast throw.
            return new LoaderFooterBinding((LinearLayout) rootView, footerContent, ivLoaderArrow,
                    loaderTips, pbLoaderWaiting);
        }
        // getResourceName resolves the id of the failed lookup for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
