/*
 * Builds a typed handle over the com_aty_register layout: its root LinearLayout plus six children,
 * two Buttons and four EditTexts, held in final fields. Both inflate methods create the view tree
 * and pass it to bind, and bind can also be called on a tree that already exists. bind finds every
 * child by id before it constructs anything, so a binding exists only when all six were found.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ComAtyRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPassword1;

  @NonNull
  public final EditText edtPassword2;

  /**
   * Private, so every instance comes from bind and each field holds a view that the lookup
   * actually found.
   */
  private ComAtyRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnRegister, @NonNull EditText edtCode, @NonNull EditText edtMobile,
      @NonNull EditText edtPassword1, @NonNull EditText edtPassword2) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComAtyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComAtyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and addView below
    // does the attaching. The returned view is therefore always the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.com_aty_register, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComAtyRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup.
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_password1;
      EditText edtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword1 == null) {
        break missingId;
      }

      id = R.id.edt_password2;
      EditText edtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword2 == null) {
        break missingId;
      }

      return new ComAtyRegisterBinding((LinearLayout) rootView, btnGetCode, btnRegister, edtCode,
          edtMobile, edtPassword1, edtPassword2);
    }
    // This runs only after a break. getResourceName turns the saved id into a name of the form
    // package:id/entry, so the message names the first absent view, for example edt_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
