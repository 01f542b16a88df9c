/*
 * Binds the cooper_item_building layout: a RelativeLayout root, one ImageView and two TextViews,
 * exposed as final fields. inflate builds the new tree and hands it to bind. bind looks up the
 * three children by id and builds the binding only if every lookup succeeds.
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

public final class CooperItemBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuilding;

  @NonNull
  public final TextView tvBuildingAddr;

  @NonNull
  public final TextView tvBuildingName;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private CooperItemBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuilding, @NonNull TextView tvBuildingAddr,
      @NonNull TextView tvBuildingName) {
    this.rootView = rootView;
    this.ivBuilding = ivBuilding;
    this.tvBuildingAddr = tvBuildingAddr;
    this.tvBuildingName = tvBuildingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperItemBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperItemBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the root is never added twice
    // and the returned view is the root itself.
    View root = inflater.inflate(R.layout.cooper_item_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperItemBuildingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_building;
      ImageView ivBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivBuilding == null) {
        break missingId;
      }

      id = R.id.tv_building_addr;
      TextView tvBuildingAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAddr == null) {
        break missingId;
      }

      id = R.id.tv_building_name;
      TextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingName == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views. The root cast still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new CooperItemBuildingBinding((RelativeLayout) rootView, ivBuilding, tvBuildingAddr,
          tvBuildingName);
    }
    // For example, a layout lacking tv_building_addr fails here with that id's resource name, and
    // tv_building_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
