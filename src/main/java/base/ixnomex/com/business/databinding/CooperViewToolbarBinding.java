/*
 * Binds the cooper_view_toolbar layout, a ConstraintLayout bar with back and add images and a
 * search area. The search area is made of a LinearLayout, a ListenPasteEditText input and a clear
 * image. inflate builds the tree from that layout, and bind looks up the five children by id,
 * returning a binding only when every one is found. The view at edit_search must be a
 * ListenPasteEditText or a subclass, because assigning the lookup result to that type checks the
 * class.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.ListenPasteEditText;

public final class CooperViewToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's ListenPasteEditText rather than a plain EditText, so callers reach that
     * class's own members without a cast.
     */
    @NonNull
    public final ListenPasteEditText editSearch;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivSearchbarClean;

    /**
     * The search area's container, bound separately from the input and clear image it is named
     * after.
     */
    @NonNull
    public final LinearLayout lySearchbar;

    private CooperViewToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListenPasteEditText editSearch, @NonNull ImageView imgAdd, @NonNull ImageView imgBack,
            @NonNull ImageView ivSearchbarClean, @NonNull LinearLayout lySearchbar) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.imgAdd = imgAdd;
        this.imgBack = imgBack;
        this.ivSearchbarClean = ivSearchbarClean;
        this.lySearchbar = lySearchbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CooperViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to create layout params, and is attached by hand when
        // attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.cooper_view_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CooperViewToolbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Five lookups run in declaration order, from edit_search to ly_searchbar. The first one
        // that returns null breaks here with id set to that view's id.
        missingId: {
            id = R.id.edit_search;
            ListenPasteEditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_searchbar_clean;
            ImageView ivSearchbarClean = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchbarClean == null) {
                break missingId;
            }

            id = R.id.ly_searchbar;
            LinearLayout lySearchbar = ViewBindings.findChildViewById(rootView, id);
            if (lySearchbar == null) {
                break missingId;
            }

            // Casting to ConstraintLayout matches this layout's root; binding any other root fails
            // with ClassCastException.
            return new CooperViewToolbarBinding((ConstraintLayout) rootView, editSearch, imgAdd, imgBack,
                    ivSearchbarClean, lySearchbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
