/*
 * Binds the repair_item_signin layout, rooted at a RelativeLayout, to five required TextViews:
 * tvAgency, tvAgencyDes, tvStatus, tvStatusDes and tvTime. The inflate overloads create the tree
 * and delegate to bind. bind looks the five up in that order and throws NullPointerException
 * naming the first one it cannot find.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Holds view references only; every field is final and assigned once by the private constructor.
 */
public final class RepairItemSigninBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvAgencyDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvTime;

  private RepairItemSigninBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgency,
      @NonNull TextView tvAgencyDes, @NonNull TextView tvStatus, @NonNull TextView tvStatusDes,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAgency = tvAgency;
    this.tvAgencyDes = tvAgencyDes;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairItemSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairItemSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to addView, so the inflated
    // RelativeLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.repair_item_signin, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairItemSigninBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Of the five IDs, the one reported is whichever missing view comes first in the order
    // tv_agency, tv_agency_des, tv_status, tv_status_des, tv_time.
    missingId: {
      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_agency_des;
      TextView tvAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a RelativeLayout.
      return new RepairItemSigninBinding((RelativeLayout) rootView, tvAgency, tvAgencyDes, tvStatus,
          tvStatusDes, tvTime);
    }
    // If only tv_time is missing, the first four lookups pass and id is tv_time when the message
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
