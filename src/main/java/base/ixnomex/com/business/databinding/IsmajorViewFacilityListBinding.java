/*
 * Binds the ConstraintLayout inflated from R.layout.ismajor_view_facility_list to nine typed
 * views. They are three Buttons, a CheckBox, a DateBar, a FrameLayout, a nested ConstraintLayout,
 * a RecyclerView and a MyRefreshLayout. Both inflate overloads lead to bind, which finds each view
 * by id in a fixed order. It either builds the binding with all nine or throws with the resource
 * name of the first id not found.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;
import base.ixnomex.com.common.cusviews.DateBar;

public final class IsmajorViewFacilityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLabel;

  @NonNull
  public final Button btnReverseCancel;

  @NonNull
  public final Button btnReverseConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final DateBar datebar;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Typed as ConstraintLayout, so the view under fl_selector must be a ConstraintLayout for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout flSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  /**
   * The three Button parameters share a type, so their order has to match the call in bind. A
   * mismatch would leave the fields pointing at the wrong buttons without any compile error.
   */
  private IsmajorViewFacilityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLabel, @NonNull Button btnReverseCancel, @NonNull Button btnReverseConfirm,
      @NonNull CheckBox cbSelectAll, @NonNull DateBar datebar, @NonNull FrameLayout flSearch,
      @NonNull ConstraintLayout flSelector, @NonNull RecyclerView recyclerView,
      @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.btnReverseCancel = btnReverseCancel;
    this.btnReverseConfirm = btnReverseConfirm;
    this.cbSelectAll = cbSelectAll;
    this.datebar = datebar;
    this.flSearch = flSearch;
    this.flSelector = flSelector;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewFacilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewFacilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view the inflated root,
    // which bind needs; with true the inflater would return the parent.
    View root = inflater.inflate(R.layout.ismajor_view_facility_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewFacilityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If datebar is absent, the three buttons and cb_select_all
    // are found, the break leaves id as R.id.datebar, and nothing after it is looked up.
    missingId: {
      id = R.id.btn_label;
      Button btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.btn_reverse_cancel;
      Button btnReverseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnReverseCancel == null) {
        break missingId;
      }

      id = R.id.btn_reverse_confirm;
      Button btnReverseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnReverseConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.datebar;
      DateBar datebar = ViewBindings.findChildViewById(rootView, id);
      if (datebar == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fl_selector;
      ConstraintLayout flSelector = ViewBindings.findChildViewById(rootView, id);
      if (flSelector == null) {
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

      // Every lookup has succeeded by this point, but the root cast still needs the layout's root
      // element to be a ConstraintLayout.
      return new IsmajorViewFacilityListBinding((ConstraintLayout) rootView, btnLabel,
          btnReverseCancel, btnReverseConfirm, cbSelectAll, datebar, flSearch, flSelector,
          recyclerView, refreshLayout);
    }
    // Reached only through a break. The NullPointerException carries text such as Missing required
    // view with ID: package:id/datebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
