/*
 * Inflates or wraps the item_account layout and holds its FrameLayout root plus two TextViews. The
 * inflate overloads funnel into bind, which looks up btn_login_user_clear and then tv_login_user,
 * and throws naming the first one absent. Nothing else is stored.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLoginUserClear;

    @NonNull
    public final TextView tvLoginUser;

    private ItemAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLoginUserClear,
            @NonNull TextView tvLoginUser) {
        this.rootView = rootView;
        this.btnLoginUserClear = btnLoginUserClear;
        this.tvLoginUser = tvLoginUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account, parent, false);
        // With attachToParent true, parent must be non-null. The root is added to it here after an
        // unattached inflate that still used parent for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If btn_login_user_clear is missing, the lookup of tv_login_user never runs, so only
            // the first absent id is ever reported.
            id = R.id.btn_login_user_clear;
            TextView btnLoginUserClear = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginUserClear == null) {
                break missingId;
            }

            id = R.id.tv_login_user;
            TextView tvLoginUser = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginUser == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ItemAccountBinding((FrameLayout) rootView, btnLoginUserClear, tvLoginUser);
        }
        // getResourceName turns the id left by the last assignment into a readable name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
