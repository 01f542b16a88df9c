/*
 * Inflates or wraps the item_simple_text layout, whose root is itself a TextView, so there are no
 * children to look up. bind does no id search: it casts the root and stores it both as the root
 * and as tvTitle.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;

public final class ItemSimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView object as rootView, so changes made through either reference
     * affect one view.
     */
    @NonNull
    public final TextView tvTitle;

    private ItemSimpleTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleTextBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView instead of later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any root that is not a TextView.
        TextView rootView2 = (TextView) rootView;

        return new ItemSimpleTextBinding((TextView) rootView, rootView2);
    }
}
