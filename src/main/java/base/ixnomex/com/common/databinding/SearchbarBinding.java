/*
 * Inflates or wraps the searchbar layout and holds its LinearLayout root, a ListenPasteEditText
 * and an ImageView. bind looks up edit_search and then iv_searchbar_clean, throwing and naming the
 * first one missing. It also stores the root a second time as lySearchbar, without any id lookup.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.cusviews.ListenPasteEditText;

public final class SearchbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListenPasteEditText editSearch;

    @NonNull
    public final ImageView ivSearchbarClean;

    /**
     * Same object as rootView, set by casting the root in bind rather than by a lookup.
     */
    @NonNull
    public final LinearLayout lySearchbar;

    private SearchbarBinding(@NonNull LinearLayout rootView,
            @NonNull ListenPasteEditText editSearch, @NonNull ImageView ivSearchbarClean,
            @NonNull LinearLayout lySearchbar) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.ivSearchbarClean = ivSearchbarClean;
        this.lySearchbar = lySearchbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, which runs only when asked and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.searchbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The view with this id must be a ListenPasteEditText. If it is missing, the message
            // names edit_search and iv_searchbar_clean is never checked.
            id = R.id.edit_search;
            ListenPasteEditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.iv_searchbar_clean;
            ImageView ivSearchbarClean = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchbarClean == null) {
                break missingId;
            }

            // Needs no null check because it is the root passed in. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout lySearchbar = (LinearLayout) rootView;

            return new SearchbarBinding((LinearLayout) rootView, editSearch, ivSearchbarClean,
                    lySearchbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
