/*
 * Binds the device_item_control2 layout, a ConstraintLayout root holding an ImageView iv_cmd, a
 * RadioGroup, four RadioButtons tv_case1 to tv_case4, and a TextView tv_name. inflate creates the
 * tree and passes the root to bind. bind resolves all seven children in field order and throws
 * naming the first one absent. Each button is found by searching from the root, not from
 * radioGroup, so bind does not check which container a button sits in.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemControl2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCmd;

  /**
   * Found by id like the other views. The buttons are held as separate fields rather than read
   * back from this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared as RadioButton, so the view found under tv_case1 must be a RadioButton. The other
   * three button fields follow the same rule.
   */
  @NonNull
  public final RadioButton tvCase1;

  @NonNull
  public final RadioButton tvCase2;

  @NonNull
  public final RadioButton tvCase3;

  @NonNull
  public final RadioButton tvCase4;

  @NonNull
  public final TextView tvName;

  /**
   * Private. Only bind calls this, after all seven lookups succeed.
   */
  private DeviceItemControl2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCmd,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton tvCase1, @NonNull RadioButton tvCase2,
      @NonNull RadioButton tvCase3, @NonNull RadioButton tvCase4, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCmd = ivCmd;
    this.radioGroup = radioGroup;
    this.tvCase1 = tvCase1;
    this.tvCase2 = tvCase2;
    this.tvCase3 = tvCase3;
    this.tvCase4 = tvCase4;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemControl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind to use. An attach request with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item_control2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemControl2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is iv_cmd, radio_group, tv_case1 through tv_case4, then tv_name. For example,
    // if only tv_case2 and tv_name are missing, the error names tv_case2 and tv_name is never
    // checked.
    missingId: {
      id = R.id.iv_cmd;
      ImageView ivCmd = ViewBindings.findChildViewById(rootView, id);
      if (ivCmd == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_case1;
      RadioButton tvCase1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase1 == null) {
        break missingId;
      }

      id = R.id.tv_case2;
      RadioButton tvCase2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase2 == null) {
        break missingId;
      }

      id = R.id.tv_case3;
      RadioButton tvCase3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase3 == null) {
        break missingId;
      }

      id = R.id.tv_case4;
      RadioButton tvCase4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCase4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new DeviceItemControl2Binding((ConstraintLayout) rootView, ivCmd, radioGroup, tvCase1,
          tvCase2, tvCase3, tvCase4, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
