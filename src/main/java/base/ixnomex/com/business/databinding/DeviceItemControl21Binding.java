/*
 * Binds the device_item_control21 layout, a ConstraintLayout root with a Barrier, two ImageViews
 * (iv_component, iv_status) and a TextView tv_component. inflate creates the tree and hands its
 * root to bind. bind resolves all four children in field order and throws naming the first one
 * missing. The Barrier, a ConstraintLayout helper view, is required like the others.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControl21Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier looked up by id. A layout without it fails bind even if every
   * visible child is present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivComponent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvComponent;

  /**
   * Private. Reached only from bind after all four lookups have returned non-null.
   */
  private DeviceItemControl21Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivComponent, @NonNull ImageView ivStatus, @NonNull TextView tvComponent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivComponent = ivComponent;
    this.ivStatus = ivStatus;
    this.tvComponent = tvComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControl21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControl21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind casts and
    // searches. Attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.device_item_control21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemControl21Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The barrier is looked up first, so a layout missing both it and a later view reports
    // barrier. Each later lookup runs only if every earlier one succeeded.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_component;
      ImageView ivComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivComponent == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_component;
      TextView tvComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvComponent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceItemControl21Binding((ConstraintLayout) rootView, barrier, ivComponent,
          ivStatus, tvComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
