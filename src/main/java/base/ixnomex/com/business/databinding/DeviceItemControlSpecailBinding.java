/*
 * Wraps the device_item_control_specail layout, exposing one image and seven text views as typed
 * fields under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up
 * each child by ID in declaration order and constructs the binding only when all eight are found.
 * A missing child ends bind with a NullPointerException naming that view's resource. The object
 * holds nothing but these references, so what it shows is changed through the fields themselves.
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

public final class DeviceItemControlSpecailBinding implements ViewBinding {
  /**
   * Held as a LinearLayout, so bind requires the tree's root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvCmdName;

  @NonNull
  public final TextView tvCmdNameDesc;

  @NonNull
  public final TextView tvCmdRemark;

  @NonNull
  public final TextView tvCmdRemarkDesc;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorDesc;

  @NonNull
  public final TextView tvTime;

  private DeviceItemControlSpecailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceType, @NonNull TextView tvCmdName,
      @NonNull TextView tvCmdNameDesc, @NonNull TextView tvCmdRemark,
      @NonNull TextView tvCmdRemarkDesc, @NonNull TextView tvOperator,
      @NonNull TextView tvOperatorDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvCmdName = tvCmdName;
    this.tvCmdNameDesc = tvCmdNameDesc;
    this.tvCmdRemark = tvCmdRemark;
    this.tvCmdRemarkDesc = tvCmdRemarkDesc;
    this.tvOperator = tvOperator;
    this.tvOperatorDesc = tvOperatorDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControlSpecailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlSpecailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while attaching is left to the step below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_item_control_specail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches iv_device_type, then tv_cmd_name through tv_time. If tv_operator is the first view
   * missing, id holds R.id.tv_operator at the break, so the exception names it and
   * tv_operator_desc and tv_time are not looked up.
   */
  @NonNull
  public static DeviceItemControlSpecailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the ID it tried; reaching the return means
    // all eight views exist.
    missingId: {
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_cmd_name;
      TextView tvCmdName = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdName == null) {
        break missingId;
      }

      id = R.id.tv_cmd_name_desc;
      TextView tvCmdNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_cmd_remark;
      TextView tvCmdRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdRemark == null) {
        break missingId;
      }

      id = R.id.tv_cmd_remark_desc;
      TextView tvCmdRemarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdRemarkDesc == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_desc;
      TextView tvOperatorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeviceItemControlSpecailBinding((LinearLayout) rootView, ivDeviceType, tvCmdName,
          tvCmdNameDesc, tvCmdRemark, tvCmdRemarkDesc, tvOperator, tvOperatorDesc, tvTime);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
