/*
 * Binds the device_item_control1 layout, a LinearLayout root holding an ImageView iv_cmd and a
 * TextView tv_cmd. inflate builds the tree and passes its root to bind. bind resolves both
 * children or throws naming the first one absent, so returned instances have both fields set.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControl1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCmd;

  @NonNull
  public final TextView tvCmd;

  /**
   * Private, so the non-null guarantee rests on bind's checks.
   */
  private DeviceItemControl1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCmd,
      @NonNull TextView tvCmd) {
    this.rootView = rootView;
    this.ivCmd = ivCmd;
    this.tvCmd = tvCmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControl1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. Attaching with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item_control1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemControl1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // iv_cmd is checked first. For example, with both views missing, the message names iv_cmd.
    missingId: {
      id = R.id.iv_cmd;
      ImageView ivCmd = ViewBindings.findChildViewById(rootView, id);
      if (ivCmd == null) {
        break missingId;
      }

      id = R.id.tv_cmd;
      TextView tvCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvCmd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new DeviceItemControl1Binding((LinearLayout) rootView, ivCmd, tvCmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
