/*
 * Wraps the device_item_control_histroy layout, exposing its two images and eight text views as
 * typed fields under a LinearLayout root. inflate creates the view tree and delegates to bind,
 * which resolves all ten children by ID in the order the fields are declared. The binding is
 * constructed only when every one of them is present; otherwise bind throws a NullPointerException
 * naming the first ID not found. The object keeps only these references, so reading or changing
 * what is shown goes through the fields on whatever binding was made for that view tree.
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

public final class DeviceItemControlHistroyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind accepts only a tree whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final TextView tvAuth;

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

  private DeviceItemControlHistroyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceType, @NonNull ImageView ivResend, @NonNull TextView tvAuth,
      @NonNull TextView tvCmdName, @NonNull TextView tvCmdNameDesc, @NonNull TextView tvCmdRemark,
      @NonNull TextView tvCmdRemarkDesc, @NonNull TextView tvOperator,
      @NonNull TextView tvOperatorDesc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.ivResend = ivResend;
    this.tvAuth = tvAuth;
    this.tvCmdName = tvCmdName;
    this.tvCmdNameDesc = tvCmdNameDesc;
    this.tvCmdRemark = tvCmdRemark;
    this.tvCmdRemarkDesc = tvCmdRemarkDesc;
    this.tvOperator = tvOperator;
    this.tvOperatorDesc = tvOperatorDesc;
    this.tvTime = tvTime;
  }

  /**
   * Covariant override of getRoot, giving callers the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater has no container from which to create layout params for the
   * root.
   */
  @NonNull
  public static DeviceItemControlHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControlHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives matching layout params, and attachToParent stays
    // false here so that adding the view is done in one place below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_item_control_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_device_type and iv_resend, then the eight text views. If tv_cmd_name_desc and
   * tv_time are both missing, id holds R.id.tv_cmd_name_desc at the break, so only that view is
   * reported and tv_time is never searched.
   */
  @NonNull
  public static DeviceItemControlHistroyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks here, leaving id set to the ID it tried; reaching the return
    // means all ten views exist.
    missingId: {
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      ImageView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DeviceItemControlHistroyBinding((LinearLayout) rootView, ivDeviceType, ivResend,
          tvAuth, tvCmdName, tvCmdNameDesc, tvCmdRemark, tvCmdRemarkDesc, tvOperator,
          tvOperatorDesc, tvTime);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the error
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
