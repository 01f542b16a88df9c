/*
 * Inflates or wraps the main_home_tab layout and exposes its RelativeLayout root with two
 * TextViews. The inflate overloads call bind, which finds tv_bubble and then tv_content. It throws
 * a NullPointerException naming the first required view it reaches without a match.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class MainHomeTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBubble;

    @NonNull
    public final TextView tvContent;

    private MainHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBubble,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvBubble = tvBubble;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the inflated root but does not receive it here.
        // addView below attaches only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.main_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHomeTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so a layout lacking both views reports tv_bubble.
            id = R.id.tv_bubble;
            TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
            if (tvBubble == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other class makes this cast throw
            // ClassCastException.
            return new MainHomeTabBinding((RelativeLayout) rootView, tvBubble, tvContent);
        }
        // id still holds the value of the failed lookup, which getResourceName turns into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
