/*
 * Binds the device_item_control_device_remarks layout, giving typed access to its editable remarks
 * field and its device name label under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind, which resolves both children by ID and passes them to the private
 * constructor, or throws naming the first ID it could not find.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControlDeviceRemarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final TextView tvDeviceName;

  private DeviceItemControlDeviceRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtRemarks, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.edtRemarks = edtRemarks;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControlDeviceRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlDeviceRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the view is attached only below and only
    // when asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_item_control_device_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up edt_remarks first, then tv_device_name; when both are absent the error names only
   * edt_remarks, because the first failure breaks out of the block.
   */
  @NonNull
  public static DeviceItemControlDeviceRemarksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws before any binding is made.
      return new DeviceItemControlDeviceRemarksBinding((ConstraintLayout) rootView, edtRemarks,
          tvDeviceName);
    }
    // Reached only after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
