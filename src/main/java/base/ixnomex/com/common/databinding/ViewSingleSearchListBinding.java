/*
 * Binds the view_single_search_list layout: a ConstraintLayout root with a search FrameLayout, a
 * RecyclerView and a MyRefreshLayout. Inflating goes through inflate, which always ends in bind.
 * Callers holding an existing view call bind directly. bind resolves the three children in order
 * and throws on the first one that is absent, so a returned instance has every field set.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;

public final class ViewSingleSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved from R.id.refreshLayout. The view under that id must be a MyRefreshLayout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyRefreshLayout refreshLayout;

  private ViewSingleSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull RecyclerView recyclerView,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the XML root's layout attributes get no layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root, not the parent, which is what bind
    // and the root cast expect.
    View root = inflater.inflate(R.layout.view_single_search_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleSearchListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    // Each lookup records its id first, so a null result breaks out with that id. For example, a
    // missing recycler_view ends the search before refreshLayout is tried.
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is camel-cased while the other two are snake-cased, so both spellings must match
      // the layout exactly.
      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSingleSearchListBinding((ConstraintLayout) rootView, flSearch, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
