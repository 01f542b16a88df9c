/*
 * Binds the device_view_label layout to typed references. inflate creates the tree and bind
 * resolves nine children in a fixed order: four Buttons, a CheckBox, a FrameLayout, a nested
 * ConstraintLayout, a RecyclerView and a MyRefreshLayout. If any of them is absent, bind stops at
 * the first gap and throws an exception naming that id. An instance exists only when all nine were
 * found, so callers never need null checks on the public fields.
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

public final class DeviceViewLabelBinding implements ViewBinding {
  /**
   * Outermost view, handed back by getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLabel;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final Button btnReverseCancel;

  @NonNull
  public final Button btnReverseConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Found under fl_selector and held as a ConstraintLayout, the same type as the root, not as a
   * FrameLayout like flSearch.
   */
  @NonNull
  public final ConstraintLayout flSelector;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved under R.id.refreshLayout, the one id here written in camel case rather than with
   * underscores. The layout must keep that exact spelling.
   */
  @NonNull
  public final MyRefreshLayout refreshLayout;

  private DeviceViewLabelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLabel,
      @NonNull Button btnReverse, @NonNull Button btnReverseCancel,
      @NonNull Button btnReverseConfirm, @NonNull CheckBox cbSelectAll,
      @NonNull FrameLayout flSearch, @NonNull ConstraintLayout flSelector,
      @NonNull RecyclerView recyclerView, @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.btnReverse = btnReverse;
    this.btnReverseCancel = btnReverseCancel;
    this.btnReverseConfirm = btnReverseConfirm;
    this.cbSelectAll = cbSelectAll;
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
  public static DeviceViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. attachToParent only triggers the later addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewLabelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The nine ids are probed in this order. For example, if btn_label and btn_reverse exist but
      // btn_reverse_cancel does not, id equals R.id.btn_reverse_cancel when the break fires, and
      // that id is named in the exception.
      id = R.id.btn_label;
      Button btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.btn_reverse;
      Button btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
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

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fl_selector;
      // findChildViewById is generic, so the declared local type sets the cast. A view of another
      // class at fl_selector fails here with a ClassCastException, not with the missing-view
      // message.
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

      // Reached only after all nine lookups return views.
      return new DeviceViewLabelBinding((ConstraintLayout) rootView, btnLabel, btnReverse,
          btnReverseCancel, btnReverseConfirm, cbSelectAll, flSearch, flSelector, recyclerView,
          refreshLayout);
    }
    // id still holds the lookup that failed, so the exception names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
