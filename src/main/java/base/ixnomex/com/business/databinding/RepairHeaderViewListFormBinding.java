/*
 * Binds the repair_header_view_list_form layout: a LinearLayout root with two TextViews,
 * tv_facility and tv_repair_test. inflate builds the tree and passes it to bind. bind resolves
 * both ids in order and builds the binding only when both are present; otherwise it throws a
 * NullPointerException naming the first one that was not found.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class RepairHeaderViewListFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvRepairTest;

  private RepairHeaderViewListFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFacility, @NonNull TextView tvRepairTest) {
    this.rootView = rootView;
    this.tvFacility = tvFacility;
    this.tvRepairTest = tvRepairTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairHeaderViewListFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairHeaderViewListFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout. addView below
    // attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.repair_header_view_list_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairHeaderViewListFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // tv_facility is checked first, so if both views are missing, only tv_facility appears in
      // the message.
      id = R.id.tv_facility;
      // The search covers the children of rootView, not rootView itself, and returns null if no
      // view has the id.
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }

      id = R.id.tv_repair_test;
      TextView tvRepairTest = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTest == null) {
        break missingId;
      }

      // Both lookups passed. The cast throws ClassCastException if the root is not a LinearLayout,
      // and the two TextView arguments must stay in constructor order.
      return new RepairHeaderViewListFormBinding((LinearLayout) rootView, tvFacility, tvRepairTest);
    }
    // id holds the id that failed, which getResourceName expands to a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
