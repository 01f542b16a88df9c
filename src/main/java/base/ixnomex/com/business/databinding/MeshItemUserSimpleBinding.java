/*
 * Binds a mesh_item_user_simple tree: a LinearLayout root with three TextViews, tv_enterprise,
 * tv_grid_name and tv_user_name. inflate builds the tree and calls bind, which checks all three
 * before creating the binding.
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

public final class MeshItemUserSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvUserName;

  private MeshItemUserSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnterprise, @NonNull TextView tvGridName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvEnterprise = tvEnterprise;
    this.tvGridName = tvGridName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, reaches bind; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.mesh_item_user_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checked in the order tv_enterprise, tv_grid_name, tv_user_name; with the last two absent, the
   * message names only tv_grid_name.
   */
  @NonNull
  public static MeshItemUserSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MeshItemUserSimpleBinding((LinearLayout) rootView, tvEnterprise, tvGridName,
          tvUserName);
    }
    // getResourceName yields package:id/entry for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
