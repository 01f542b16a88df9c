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
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.cusviews.ListenPasteEditText;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

/**
 * Holds the views of R.layout.fragment_list: search bar, date bar and list. bind fills all five
 * fields or throws, so none is ever null.
 */
public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListViewExt comListview;

    @NonNull
    public final ListenPasteEditText editSearch;

    @NonNull
    public final ImageView ivSearchbarClean;

    @NonNull
    public final DateBar listDatebar;

    @NonNull
    public final LinearLayout lySearchbar;

    private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull ListViewExt comListview, @NonNull ListenPasteEditText editSearch, @NonNull ImageView ivSearchbarClean, @NonNull DateBar listDatebar, @NonNull LinearLayout lySearchbar) {
        this.rootView = rootView;
        this.comListview = comListview;
        this.editSearch = editSearch;
        this.ivSearchbarClean = ivSearchbarClean;
        this.listDatebar = listDatebar;
        this.lySearchbar = lySearchbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.com_listview;
            ListViewExt comListview = ViewBindings.findChildViewById(rootView, id);
            if (comListview == null) {
                break missingId;
            }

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

            id = R.id.list_datebar;
            DateBar listDatebar = ViewBindings.findChildViewById(rootView, id);
            if (listDatebar == null) {
                break missingId;
            }

            id = R.id.ly_searchbar;
            LinearLayout lySearchbar = ViewBindings.findChildViewById(rootView, id);
            if (lySearchbar == null) {
                break missingId;
            }

            return new FragmentListBinding((LinearLayout) rootView, comListview, editSearch, ivSearchbarClean, listDatebar, lySearchbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
