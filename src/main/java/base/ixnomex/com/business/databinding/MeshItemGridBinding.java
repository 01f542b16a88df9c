/*
 * Binds the views of layout mesh_item_grid to typed fields: a LinearLayout root and four
 * TextViews. Both inflate overloads build the tree and hand it to bind, which looks up the four
 * children in order and constructs the binding only when all are present, so no public field is
 * ever null.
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

public final class MeshItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvMeshEnterprise;

  @NonNull
  public final TextView tvMeshGrid;

  @NonNull
  public final TextView tvMeshGriduser;

  private MeshItemGridBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGridName,
      @NonNull TextView tvMeshEnterprise, @NonNull TextView tvMeshGrid,
      @NonNull TextView tvMeshGriduser) {
    this.rootView = rootView;
    this.tvGridName = tvGridName;
    this.tvMeshEnterprise = tvMeshEnterprise;
    this.tvMeshGrid = tvMeshGrid;
    this.tvMeshGriduser = tvMeshGriduser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; attaching happens in the following
    // step, and requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mesh_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemGridBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the missing child, e.g.
    // R.id.tv_mesh_grid after tv_grid_name and tv_mesh_enterprise were found.
    missingId: {
      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_mesh_enterprise;
      TextView tvMeshEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_mesh_grid;
      TextView tvMeshGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGrid == null) {
        break missingId;
      }

      id = R.id.tv_mesh_griduser;
      TextView tvMeshGriduser = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGriduser == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new MeshItemGridBinding((LinearLayout) rootView, tvGridName, tvMeshEnterprise,
          tvMeshGrid, tvMeshGriduser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child by resource name through a NullPointerException, so callers cannot
    // get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
