/*
 * Builds a typed handle over the com_aty_reset2 layout: its root LinearLayout and three EditText
 * children, kept in final fields. inflate creates the tree and passes it to bind. bind looks the
 * three children up in a fixed order, constructs the binding only when every one was found, and
 * throws otherwise.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ComAtyReset2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPassword1;

  @NonNull
  public final EditText edtPassword2;

  private ComAtyReset2Binding(@NonNull LinearLayout rootView, @NonNull EditText edtPassword,
      @NonNull EditText edtPassword1, @NonNull EditText edtPassword2) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComAtyReset2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComAtyReset2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root. Attaching, when asked
    // for, happens once through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.com_aty_reset2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComAtyReset2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edt_password;
      // The lookups run in the order edt_password, edt_password1, edt_password2, so if several are
      // absent the error reports the earliest of them.
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // though all three children were found.
      return new ComAtyReset2Binding((LinearLayout) rootView, edtPassword, edtPassword1,
          edtPassword2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
