/*
 * Binds the cooper_item_type layout, a RelativeLayout row with a type icon, a type name text, a
 * supply text and an arrow image. inflate creates the tree from that layout, and bind resolves the
 * four child views by id. bind builds the binding only when all four are present; otherwise it
 * throws with the resource name of the first absent one.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Instances come only from bind, since the constructor is private, and hold nothing but the view
 * references.
 */
public final class CooperItemTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvTypeSupply;

    private CooperItemTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowRight,
            @NonNull ImageView ivType, @NonNull TextView tvTypeName, @NonNull TextView tvTypeSupply) {
        this.rootView = rootView;
        this.ivArrowRight = ivArrowRight;
        this.ivType = ivType;
        this.tvTypeName = tvTypeName;
        this.tvTypeSupply = tvTypeSupply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CooperItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching still gives root layout params suited to that parent.
        // The addView below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cooper_item_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CooperItemTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run in the order iv_arrow_right, iv_type, tv_type_name, tv_type_supply. A break
        // from any step skips the constructor and leaves id naming that step's view.
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tv_type_supply;
            TextView tvTypeSupply = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeSupply == null) {
                break missingId;
            }

            // The cast to RelativeLayout requires bind to be given this layout's own root view,
            // not a child or another layout.
            return new CooperItemTypeBinding((RelativeLayout) rootView, ivArrowRight, ivType, tvTypeName,
                    tvTypeSupply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
