/*
 * Binds the device_item_control layout, a FrameLayout root with a single TextView tv_type_name.
 * inflate creates the tree and passes its root to bind. bind returns the wrapper or throws naming
 * the missing view.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTypeName;

  private DeviceItemControlBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root itself reaches bind. Attaching with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemControlBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is a plain if rather than a labeled block. The error
    // message still names the id.
    int id = R.id.tv_type_name;
    TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
    if (tvTypeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless rootView is a FrameLayout.
    return new DeviceItemControlBinding((FrameLayout) rootView, tvTypeName);
  }
}
