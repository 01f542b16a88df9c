/*
 * Binds the device_item_control_partition layout, giving typed access to a RecyclerView and two
 * text views under a ConstraintLayout root. inflate builds the tree and calls bind, which finds
 * each child by ID and throws naming the first one not found. The binding stores only the
 * references; the list's adapter and layout manager are not set here, and a RecyclerView without a
 * layout manager shows no items, so the caller must supply both.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControlPartitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvStart;

  private DeviceItemControlPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArea, @NonNull TextView tvAreaName, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.tvAreaName = tvAreaName;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControlPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; the view is added to it below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_item_control_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is rv_area, tv_area_name, tv_start; if rv_area is missing the exception names
   * it even when the other two are also absent.
   */
  @NonNull
  public static DeviceItemControlPartitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DeviceItemControlPartitionBinding((ConstraintLayout) rootView, rvArea, tvAreaName,
          tvStart);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
