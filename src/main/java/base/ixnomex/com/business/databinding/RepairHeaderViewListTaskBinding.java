/*
 * Binds the repair_header_view_list_task layout: a LinearLayout root with six TextViews, arranged
 * as three pairs, each pair being a view and its matching Des view. inflate builds the tree and
 * passes it to bind. bind resolves all six ids in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id, and
 * no binding is returned.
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

public final class RepairHeaderViewListTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvAgencyDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDes;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvSigninDes;

  /**
   * Only stores the six views. All six parameters are TextViews, so the compiler cannot catch a
   * swapped pair; bind must pass them in this exact order.
   */
  private RepairHeaderViewListTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgency, @NonNull TextView tvAgencyDes, @NonNull TextView tvName,
      @NonNull TextView tvNameDes, @NonNull TextView tvSignin, @NonNull TextView tvSigninDes) {
    this.rootView = rootView;
    this.tvAgency = tvAgency;
    this.tvAgencyDes = tvAgencyDes;
    this.tvName = tvName;
    this.tvNameDes = tvNameDes;
    this.tvSignin = tvSignin;
    this.tvSigninDes = tvSigninDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairHeaderViewListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairHeaderViewListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the LinearLayout itself, not the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.repair_header_view_list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails, the exception comes after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RepairHeaderViewListTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in this order. For example, if tv_name and tv_signin_des are both missing,
      // the message names tv_name.
      id = R.id.tv_agency;
      // Only views below rootView are searched. null means the id is absent, and a view of another
      // type throws ClassCastException.
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_agency_des;
      TextView tvAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_des;
      TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDes == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tv_signin_des;
      TextView tvSigninDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninDes == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new RepairHeaderViewListTaskBinding((LinearLayout) rootView, tvAgency, tvAgencyDes,
          tvName, tvNameDes, tvSignin, tvSigninDes);
    }
    // id still holds the id that failed, because each step assigns it before its lookup. The name
    // takes the form package:id/entry, for example ending in id/tv_signin when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
