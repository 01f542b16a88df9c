/*
 * Binds the device_item_control_system layout, giving typed access to a grid container and two
 * text views under a ConstraintLayout root. inflate builds the tree and calls bind, which resolves
 * each child by ID or throws naming the first one missing. The grid is the platform
 * android.widget.GridLayout, not the AndroidX one, so code filling it must use the platform API.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControlSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gvSystem;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSystemName;

  private DeviceItemControlSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gvSystem, @NonNull TextView tvStart, @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.gvSystem = gvSystem;
    this.tvStart = tvStart;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControlSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; the view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_item_control_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up gv_system, then tv_start, then tv_system_name; the first one absent ends the search
   * and is the only one named in the exception.
   */
  @NonNull
  public static DeviceItemControlSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gv_system;
      GridLayout gvSystem = ViewBindings.findChildViewById(rootView, id);
      if (gvSystem == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DeviceItemControlSystemBinding((ConstraintLayout) rootView, gvSystem, tvStart,
          tvSystemName);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
