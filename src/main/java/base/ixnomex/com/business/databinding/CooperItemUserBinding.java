/*
 * Binds the cooper_item_user layout: a RelativeLayout row holding a user image and three text
 * views for agency, name and role. The inflate overloads build the tree from that layout and defer
 * to bind. bind fetches each child by id and constructs the binding only after all four lookups
 * return views, so no public field is ever null.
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

public final class CooperItemUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView tvUserAgency;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserRole;

    /**
     * Only bind calls this constructor, after every argument has passed its null check.
     */
    private CooperItemUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
            @NonNull TextView tvUserAgency, @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.tvUserAgency = tvUserAgency;
        this.tvUserName = tvUserName;
        this.tvUserRole = tvUserRole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CooperItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sees parent only so that it can generate layout params for root. Attaching
        // happens by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.cooper_item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CooperItemUserBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If tv_user_name is absent, the two earlier lookups have already succeeded and id equals
        // R.id.tv_user_name at the break. The exception message then carries that id's full
        // resource name.
        missingId: {
            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tv_user_agency;
            TextView tvUserAgency = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgency == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_role;
            TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRole == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout, as this
            // layout's root is.
            return new CooperItemUserBinding((RelativeLayout) rootView, ivUser, tvUserAgency, tvUserName, tvUserRole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
