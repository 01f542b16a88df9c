/*
 * Inflates the fragment_title layout, or wraps an already inflated copy, and holds typed
 * references to its RelativeLayout root and ten child views. Both inflate overloads end in bind,
 * which looks up every required child by id in a fixed order. bind either builds the binding with
 * all of them or throws, naming the first id it could not find. Each field is set once in the
 * private constructor and never changes.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.cusviews.FairLinearLayout;

public final class FragmentTitleBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout. getRoot hands it out, so bind must be given a root
     * that is a RelativeLayout or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and is set only by bind after a non-null lookup, so callers
     * can use them without null checks.
     */
    @NonNull
    public final FrameLayout actionbar;

    @NonNull
    public final FrameLayout flyContent;

    @NonNull
    public final ImageView ivActionBack;

    @NonNull
    public final ImageView ivActionLoading;

    @NonNull
    public final FairLinearLayout llyActionTitle;

    @NonNull
    public final TextView tvActionBtn1;

    @NonNull
    public final TextView tvActionBtn2;

    @NonNull
    public final TextView tvActionTitle;

    @NonNull
    public final TextView tvActionTitleLeft;

    @NonNull
    public final TextView tvActionTitleRight;

    /**
     * Private so that bind is the only way to build an instance, which means every argument was
     * found first.
     */
    private FragmentTitleBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout actionbar,
            @NonNull FrameLayout flyContent, @NonNull ImageView ivActionBack,
            @NonNull ImageView ivActionLoading, @NonNull FairLinearLayout llyActionTitle,
            @NonNull TextView tvActionBtn1, @NonNull TextView tvActionBtn2,
            @NonNull TextView tvActionTitle, @NonNull TextView tvActionTitleLeft,
            @NonNull TextView tvActionTitleRight) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.flyContent = flyContent;
        this.ivActionBack = ivActionBack;
        this.ivActionLoading = ivActionLoading;
        this.llyActionTitle = llyActionTitle;
        this.tvActionBtn1 = tvActionBtn1;
        this.tvActionBtn2 = tvActionBtn2;
        this.tvActionTitle = tvActionTitle;
        this.tvActionTitleLeft = tvActionTitleLeft;
        this.tvActionTitleRight = tvActionTitleRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false while still passing parent, so the inflater can
        // build layout params for the root from that parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_title, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException rather than returning null when any required child is absent, so
     * a layout edit that drops or renames one of these ids fails here.
     */
    @NonNull
    public static FragmentTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup. For example, if actionbar is found but
            // fly_content is not, id still holds R.id.fly_content when the break runs, and the
            // error names that view.
            id = R.id.actionbar;
            FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
            if (actionbar == null) {
                break missingId;
            }

            id = R.id.fly_content;
            FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
            if (flyContent == null) {
                break missingId;
            }

            id = R.id.iv_action_back;
            ImageView ivActionBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActionBack == null) {
                break missingId;
            }

            id = R.id.iv_action_loading;
            ImageView ivActionLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivActionLoading == null) {
                break missingId;
            }

            id = R.id.lly_action_title;
            FairLinearLayout llyActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (llyActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_action_btn1;
            TextView tvActionBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (tvActionBtn1 == null) {
                break missingId;
            }

            id = R.id.tv_action_btn2;
            TextView tvActionBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (tvActionBtn2 == null) {
                break missingId;
            }

            id = R.id.tv_action_title;
            TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_action_title_left;
            TextView tvActionTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitleLeft == null) {
                break missingId;
            }

            id = R.id.tv_action_title_right;
            TextView tvActionTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitleRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a RelativeLayout,
            // even when every child was found.
            return new FragmentTitleBinding((RelativeLayout) rootView, actionbar, flyContent,
                    ivActionBack, ivActionLoading, llyActionTitle, tvActionBtn1, tvActionBtn2,
                    tvActionTitle, tvActionTitleLeft, tvActionTitleRight);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
