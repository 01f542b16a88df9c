/*
 * Binds the views of layout mesh_item_enterprise2 to typed fields: a LinearLayout root and three
 * TextViews. Either inflate overload builds the tree and hands it to bind, which looks up the
 * three children in order and returns a binding only if all are found; otherwise it throws, naming
 * the first one missing.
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

public final class MeshItemEnterprise2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvGridUserName;

  private MeshItemEnterprise2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvGridName,
      @NonNull TextView tvGridUserName) {
    this.rootView = rootView;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvGridName = tvGridName;
    this.tvGridUserName = tvGridUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemEnterprise2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemEnterprise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested: the parent only supplies
    // layout params here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.mesh_item_enterprise2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemEnterprise2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks below the root, so a matching ID on the root itself is not found.
      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_grid_user_name;
      TextView tvGridUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridUserName == null) {
        break missingId;
      }

      return new MeshItemEnterprise2Binding((LinearLayout) rootView, tvEnterpriseName, tvGridName,
          tvGridUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, e.g. one
    // ending in id/tv_grid_name when that is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
