/*
 * Wraps the device_item_cmd_param2 layout as typed fields: four CheckBoxes, four EditTexts and
 * four LinearLayouts, numbered 1 to 4 and held under a LinearLayout root. The inflate overloads
 * create the layout, optionally add it to a parent, and then pass the new root to bind. Callers
 * that already hold an inflated tree call bind directly. bind looks up all twelve children once
 * and throws a named error on the first one that is absent, so any instance it returns has every
 * field set.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemCmdParam2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared type is LinearLayout, so bind casts the incoming
   * root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbState1;

  @NonNull
  public final CheckBox cbState2;

  @NonNull
  public final CheckBox cbState3;

  @NonNull
  public final CheckBox cbState4;

  @NonNull
  public final EditText edtState1;

  @NonNull
  public final EditText edtState2;

  @NonNull
  public final EditText edtState3;

  @NonNull
  public final EditText edtState4;

  @NonNull
  public final LinearLayout llyState1;

  @NonNull
  public final LinearLayout llyState2;

  @NonNull
  public final LinearLayout llyState3;

  @NonNull
  public final LinearLayout llyState4;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private DeviceItemCmdParam2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbState1,
      @NonNull CheckBox cbState2, @NonNull CheckBox cbState3, @NonNull CheckBox cbState4,
      @NonNull EditText edtState1, @NonNull EditText edtState2, @NonNull EditText edtState3,
      @NonNull EditText edtState4, @NonNull LinearLayout llyState1,
      @NonNull LinearLayout llyState2, @NonNull LinearLayout llyState3,
      @NonNull LinearLayout llyState4) {
    this.rootView = rootView;
    this.cbState1 = cbState1;
    this.cbState2 = cbState2;
    this.cbState3 = cbState3;
    this.cbState4 = cbState4;
    this.edtState1 = edtState1;
    this.edtState2 = edtState2;
    this.edtState3 = edtState3;
    this.edtState4 = edtState4;
    this.llyState1 = llyState1;
    this.llyState2 = llyState2;
    this.llyState3 = llyState3;
    this.llyState4 = llyState4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCmdParam2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCmdParam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the layout's own root, and bind needs the layout's root. Passing parent still lets the
    // inflater build layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.device_item_cmd_param2, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCmdParam2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id at the id that
    // failed. For example, if cb_state1 and cb_state2 are found but cb_state3 is not, the error
    // names cb_state3 and no later lookup runs.
    missingId: {
      id = R.id.cb_state1;
      CheckBox cbState1 = ViewBindings.findChildViewById(rootView, id);
      if (cbState1 == null) {
        break missingId;
      }

      id = R.id.cb_state2;
      CheckBox cbState2 = ViewBindings.findChildViewById(rootView, id);
      if (cbState2 == null) {
        break missingId;
      }

      id = R.id.cb_state3;
      CheckBox cbState3 = ViewBindings.findChildViewById(rootView, id);
      if (cbState3 == null) {
        break missingId;
      }

      id = R.id.cb_state4;
      CheckBox cbState4 = ViewBindings.findChildViewById(rootView, id);
      if (cbState4 == null) {
        break missingId;
      }

      id = R.id.edt_state1;
      EditText edtState1 = ViewBindings.findChildViewById(rootView, id);
      if (edtState1 == null) {
        break missingId;
      }

      id = R.id.edt_state2;
      EditText edtState2 = ViewBindings.findChildViewById(rootView, id);
      if (edtState2 == null) {
        break missingId;
      }

      id = R.id.edt_state3;
      EditText edtState3 = ViewBindings.findChildViewById(rootView, id);
      if (edtState3 == null) {
        break missingId;
      }

      id = R.id.edt_state4;
      EditText edtState4 = ViewBindings.findChildViewById(rootView, id);
      if (edtState4 == null) {
        break missingId;
      }

      id = R.id.lly_state1;
      LinearLayout llyState1 = ViewBindings.findChildViewById(rootView, id);
      if (llyState1 == null) {
        break missingId;
      }

      id = R.id.lly_state2;
      LinearLayout llyState2 = ViewBindings.findChildViewById(rootView, id);
      if (llyState2 == null) {
        break missingId;
      }

      id = R.id.lly_state3;
      LinearLayout llyState3 = ViewBindings.findChildViewById(rootView, id);
      if (llyState3 == null) {
        break missingId;
      }

      id = R.id.lly_state4;
      LinearLayout llyState4 = ViewBindings.findChildViewById(rootView, id);
      if (llyState4 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, such as a view from another
      // layout.
      return new DeviceItemCmdParam2Binding((LinearLayout) rootView, cbState1, cbState2, cbState3,
          cbState4, edtState1, edtState2, edtState3, edtState4, llyState1, llyState2, llyState3,
          llyState4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
