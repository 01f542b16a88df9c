/*
 * Binds the device_item_cmd_param3 layout, a ConstraintLayout root with two TextViews, tv_param
 * and tv_param_desc. Views come from inflate, which hands the new root to bind, or from a direct
 * call to bind. bind fails with a named error when either child is missing.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemCmdParam3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvParamDesc;

  private DeviceItemCmdParam3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvParam,
      @NonNull TextView tvParamDesc) {
    this.rootView = rootView;
    this.tvParam = tvParam;
    this.tvParamDesc = tvParamDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCmdParam3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCmdParam3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. Attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_item_cmd_param3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCmdParam3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If tv_param is absent, the break leaves id at tv_param, and
    // tv_param_desc is never looked up.
    missingId: {
      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_param_desc;
      TextView tvParamDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvParamDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new DeviceItemCmdParam3Binding((ConstraintLayout) rootView, tvParam, tvParamDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
