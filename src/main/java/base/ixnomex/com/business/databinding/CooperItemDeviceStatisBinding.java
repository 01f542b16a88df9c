/*
 * Holds typed references to the views of the cooper_item_device_statis layout. The root is a
 * LinearLayout with a left and a right ConstraintLayout panel, and each panel has an icon, a code,
 * a count and a name text. Either inflate overload builds the view tree from that layout and hands
 * it to bind. bind looks up all ten child views by id and passes them to the private constructor,
 * so every public field points at a view found under the same root. Callers that already hold an
 * inflated root can call bind directly.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Instances exist only through bind, because the constructor is private. The object keeps no state
 * beyond the view references it was given.
 */
public final class CooperItemDeviceStatisBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeftIcon;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final ConstraintLayout llyLeft;

    @NonNull
    public final ConstraintLayout llyRight;

    @NonNull
    public final TextView tvLeftCode;

    @NonNull
    public final TextView tvLeftCount;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvRightCode;

    @NonNull
    public final TextView tvRightCount;

    @NonNull
    public final TextView tvRightName;

    private CooperItemDeviceStatisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftIcon,
            @NonNull ImageView ivRightIcon, @NonNull ConstraintLayout llyLeft, @NonNull ConstraintLayout llyRight,
            @NonNull TextView tvLeftCode, @NonNull TextView tvLeftCount, @NonNull TextView tvLeftName,
            @NonNull TextView tvRightCode, @NonNull TextView tvRightCount, @NonNull TextView tvRightName) {
        this.rootView = rootView;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.llyLeft = llyLeft;
        this.llyRight = llyRight;
        this.tvLeftCode = tvLeftCode;
        this.tvLeftCount = tvLeftCount;
        this.tvLeftName = tvLeftName;
        this.tvRightCode = tvRightCode;
        this.tvRightCount = tvRightCount;
        this.tvRightName = tvRightName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperItemDeviceStatisBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CooperItemDeviceStatisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params from the
        // parent. Attaching is then done by hand only when asked, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cooper_item_device_statis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CooperItemDeviceStatisBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out to the shared error path below, with id still holding the
        // view that was not found. Reaching the return means all ten lookups succeeded.
        missingId: {
            id = R.id.iv_left_icon;
            ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.lly_left;
            ConstraintLayout llyLeft = ViewBindings.findChildViewById(rootView, id);
            if (llyLeft == null) {
                break missingId;
            }

            id = R.id.lly_right;
            ConstraintLayout llyRight = ViewBindings.findChildViewById(rootView, id);
            if (llyRight == null) {
                break missingId;
            }

            id = R.id.tv_left_code;
            TextView tvLeftCode = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftCode == null) {
                break missingId;
            }

            id = R.id.tv_left_count;
            TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftCount == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_right_code;
            TextView tvRightCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCode == null) {
                break missingId;
            }

            id = R.id.tv_right_count;
            TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRightCount == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightName == null) {
                break missingId;
            }

            // The cast assumes rootView is the LinearLayout at the top of this layout; any other
            // view type throws ClassCastException here.
            return new CooperItemDeviceStatisBinding((LinearLayout) rootView, ivLeftIcon, ivRightIcon, llyLeft,
                    llyRight, tvLeftCode, tvLeftCount, tvLeftName, tvRightCode, tvRightCount, tvRightName);
        }
        // Example: if iv_left_icon is found but iv_right_icon is not, the break leaves id at
        // R.id.iv_right_icon. getResourceName turns that into a package:id/iv_right_icon name, and
        // the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
