/*
 * Gives field access to the five TextViews of a mesh_item_task tree whose root is a LinearLayout.
 * The inflate overloads build the tree and pass it to bind. bind resolves the children by ID one
 * after another and constructs the binding only when none is missing. Otherwise it throws
 * NullPointerException naming the first absent ID. Because the constructor runs only after every
 * check, each public field is non-null.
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

public final class MeshItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvEnterpriseAddress;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvGridUser;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Private and called only from bind, which guarantees that every argument was found.
   */
  private MeshItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnterprise,
      @NonNull TextView tvEnterpriseAddress, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvGridUser, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.tvEnterprise = tvEnterprise;
    this.tvEnterpriseAddress = tvEnterpriseAddress;
    this.tvExpirationDate = tvExpirationDate;
    this.tvGridUser = tvGridUser;
    this.tvTaskState = tvTaskState;
  }

  /**
   * Returns the LinearLayout that bind was given. Callers that inflated without attaching add this
   * view to a container themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item itself rather than parent. The explicit
    // addView below attaches it instead, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.mesh_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_address;
      TextView tvEnterpriseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseAddress == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_grid_user;
      TextView tvGridUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGridUser == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_task_state is missing, every earlier check passes and
      // the message names tv_task_state.
      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      return new MeshItemTaskBinding((LinearLayout) rootView, tvEnterprise, tvEnterpriseAddress,
          tvExpirationDate, tvGridUser, tvTaskState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
