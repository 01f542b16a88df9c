/*
 * Binds the cooper_item_agency layout: a RelativeLayout root with two ImageView and two TextView
 * children, kept in final fields. The inflate overloads build the tree and delegate to bind. bind
 * resolves the four children in order and returns a binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class CooperItemAgencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgencyOrEnterprise;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvAgencyAddr;

  @NonNull
  public final TextView tvAgencyName;

  /**
   * Only bind calls this, after each child has been checked non-null.
   */
  private CooperItemAgencyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAgencyOrEnterprise, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvAgencyAddr, @NonNull TextView tvAgencyName) {
    this.rootView = rootView;
    this.ivAgencyOrEnterprise = ivAgencyOrEnterprise;
    this.ivArrowRight = ivArrowRight;
    this.tvAgencyAddr = tvAgencyAddr;
    this.tvAgencyName = tvAgencyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperItemAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied. The three-argument
    // form with the intended parent resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root even when a parent is passed;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.cooper_item_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperItemAgencyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_agency_or_enterprise;
      ImageView ivAgencyOrEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivAgencyOrEnterprise == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_agency_addr;
      TextView tvAgencyAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyAddr == null) {
        break missingId;
      }

      id = R.id.tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new CooperItemAgencyBinding((RelativeLayout) rootView, ivAgencyOrEnterprise,
          ivArrowRight, tvAgencyAddr, tvAgencyName);
    }
    // Example: if iv_arrow_right is absent, id still holds R.id.iv_arrow_right when the block is
    // left, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
