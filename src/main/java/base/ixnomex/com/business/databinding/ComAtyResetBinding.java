/*
 * Builds a typed handle over the com_aty_reset layout: its root LinearLayout plus seven children,
 * two Buttons and five EditTexts, kept in final fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves each child by id and returns a binding only when all seven
 * exist; one missing child aborts with a NullPointerException naming it.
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

public final class ComAtyResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPassword1;

  @NonNull
  public final EditText edtPassword2;

  private ComAtyResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnReset, @NonNull EditText edtAccount, @NonNull EditText edtCode,
      @NonNull EditText edtMobile, @NonNull EditText edtPassword1, @NonNull EditText edtPassword2) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnReset = btnReset;
    this.edtAccount = edtAccount;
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
  public static ComAtyResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must put getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComAtyResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params because attachToRoot is false. This avoids
    // adding the root twice when attachToParent is true.
    View root = inflater.inflate(R.layout.com_aty_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComAtyResetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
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

      // The cast of rootView is unchecked until here; a root that is not a LinearLayout throws
      // ClassCastException after all lookups pass.
      return new ComAtyResetBinding((LinearLayout) rootView, btnGetCode, btnReset, edtAccount,
          edtCode, edtMobile, edtPassword1, edtPassword2);
    }
    // With seven ordered lookups, a layout missing both edt_code and edt_mobile reports only
    // edt_code, since the break happens at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
