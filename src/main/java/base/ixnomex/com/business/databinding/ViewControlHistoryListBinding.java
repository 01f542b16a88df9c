/*
 * Binds the layout R.layout.view_control_history_list to five typed child views: a FrameLayout, a
 * LinearLayout, a RecyclerView, a MyRefreshLayout and a TextView. Control runs from inflate to
 * bind to the private constructor. bind constructs only after every lookup succeeds; otherwise it
 * throws, naming the first absent id. The resulting fields are final and tied to the single view
 * tree returned by getRoot.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;

public final class ViewControlHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCmdType;

  /**
   * Private and called only from bind, so no instance exists with a null field.
   */
  private ViewControlHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull MyRefreshLayout refreshLayout,
      @NonNull TextView tvCmdType) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCmdType = tvCmdType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added by addView
    // below instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_control_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_search, ll_search, recycler_view, refreshLayout, tv_cmd_type. Each null
    // breaks out of this block before the constructor, leaving id at the failed lookup.
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cmd_type;
      TextView tvCmdType = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdType == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; another root type fails here with
      // ClassCastException, not the missing-id error.
      return new ViewControlHistoryListBinding((ConstraintLayout) rootView, flSearch, llSearch,
          recyclerView, refreshLayout, tvCmdType);
    }
    // Reached only through break. For example, if the first three views are found and the
    // MyRefreshLayout is not, id is R.id.refreshLayout and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
