package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

/**
 * Holds the views of R.layout.fragment_tab: the page container above the tab bar. The root is the
 * ConstraintLayout that MainTabFgm adds the tabs to. bind fills both fields or throws.
 */
public final class FragmentTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flyContent;

    @NonNull
    public final FrameLayout flyTabbar;

    private FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flyContent, @NonNull FrameLayout flyTabbar) {
        this.rootView = rootView;
        this.flyContent = flyContent;
        this.flyTabbar = flyTabbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fly_content;
            FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
            if (flyContent == null) {
                break missingId;
            }

            id = R.id.fly_tabbar;
            FrameLayout flyTabbar = ViewBindings.findChildViewById(rootView, id);
            if (flyTabbar == null) {
                break missingId;
            }

            return new FragmentTabBinding((ConstraintLayout) rootView, flyContent, flyTabbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
