/*
 * Holds references to the two required children of a mesh_item_grid_simple tree whose root is a
 * RelativeLayout. Both inflate overloads pass the new tree to bind. bind finds each child by ID
 * and builds the binding only after both are found, so its fields are never null.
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

public final class MeshItemGridSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvGridName;

  private MeshItemGridSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvGridName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvGridName = tvGridName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemGridSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemGridSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new view itself. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mesh_item_grid_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemGridSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // This lookup runs only if iv_arrow_right was found. If it fails, id is R.id.tv_grid_name
      // and the message names that entry.
      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException,
      // even though both children exist.
      return new MeshItemGridSimpleBinding((RelativeLayout) rootView, ivArrowRight, tvGridName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
