/*
 * Wraps the device_item_control_device layout so callers reach its four images and four text views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds every required child by ID and passes them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, as long as
 * it contains all eight IDs. An instance holds nothing beyond these view references.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControlDeviceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the given view to ConstraintLayout
   * before storing it here, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgency;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSequence;

  private DeviceItemControlDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgency, @NonNull ImageView ivCode, @NonNull ImageView ivDevice,
      @NonNull ImageView ivPosition, @NonNull TextView tvAgency, @NonNull TextView tvCode,
      @NonNull TextView tvPosition, @NonNull TextView tvSequence) {
    this.rootView = rootView;
    this.ivAgency = ivAgency;
    this.ivCode = ivCode;
    this.ivDevice = ivDevice;
    this.ivPosition = ivPosition;
    this.tvAgency = tvAgency;
    this.tvCode = tvCode;
    this.tvPosition = tvPosition;
    this.tvSequence = tvSequence;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's own API
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root from
   * its layout attributes.
   */
  @NonNull
  public static DeviceItemControlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it, while attaching is
    // done separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_item_control_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one absent. For example, if
   * iv_agency is found but iv_code is not, id still holds R.id.iv_code when the block is left, so
   * the exception names that view and none of the later ones are searched.
   */
  @NonNull
  public static DeviceItemControlDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the labeled block with id set to the lookup that failed; reaching the return
    // inside means all eight views were found.
    missingId: {
      id = R.id.iv_agency;
      ImageView ivAgency = ViewBindings.findChildViewById(rootView, id);
      if (ivAgency == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this cast throws ClassCastException instead of the
      // missing-view exception.
      return new DeviceItemControlDeviceBinding((ConstraintLayout) rootView, ivAgency, ivCode,
          ivDevice, ivPosition, tvAgency, tvCode, tvPosition, tvSequence);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
