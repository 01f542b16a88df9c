/*
 * Builds a typed handle for the com_aty_login layout, whose FrameLayout root holds Buttons,
 * TextViews, a CheckBox, text fields, an ImageView, a FrameLayout container and a VerifiSeekBar.
 * inflate creates the view tree without attaching it, optionally adds it to a parent, then passes
 * it to bind. bind resolves nineteen child ids in a fixed order, stops at the first one missing
 * and throws with that id's resource name, and otherwise hands every view to the private
 * constructor, so each field of a returned binding is non-null.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.VerifiSeekBar;

public final class ComAtyLoginBinding implements ViewBinding {
  /**
   * Same object as flRoot; both refer to the inflated root, one private behind getRoot and one
   * public.
   */
  private final FrameLayout rootView;

  public final Button btnGetCode;

  public final Button btnLogin;

  /**
   * Declared as TextView though named like a button; the lookup in bind is generic, so a layout
   * holding an incompatible view class under this id fails with ClassCastException at that
   * assignment rather than later.
   */
  public final TextView btnLoginMode;

  public final TextView btnMore;

  public final TextView btnRegister;

  public final TextView btnReset;

  public final CheckBox cbLoginAgreement;

  public final AutoCompleteTextView edtAccount;

  public final EditText edtMobile;

  public final EditText edtPassword;

  public final FrameLayout flRoot;

  public final FrameLayout flyVerify;

  public final ImageView ivAppName;

  public final TextView tvAppName;

  public final TextView tvAppSystem;

  public final TextView tvIpc;

  public final TextView tvUserPrivacy;

  public final TextView tvUserProtocol;

  public final TextView tvVersion;

  /**
   * Typed as the project's VerifiSeekBar, so the layout must declare that class for the vrsb id or
   * the assignment in bind throws ClassCastException.
   */
  public final VerifiSeekBar vrsb;

  private ComAtyLoginBinding(FrameLayout rootView, Button btnGetCode, Button btnLogin,
      TextView btnLoginMode, TextView btnMore, TextView btnRegister, TextView btnReset,
      CheckBox cbLoginAgreement, AutoCompleteTextView edtAccount, EditText edtMobile,
      EditText edtPassword, FrameLayout flRoot, FrameLayout flyVerify, ImageView ivAppName,
      TextView tvAppName, TextView tvAppSystem, TextView tvIpc, TextView tvUserPrivacy,
      TextView tvUserProtocol, TextView tvVersion, VerifiSeekBar vrsb) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnLoginMode = btnLoginMode;
    this.btnMore = btnMore;
    this.btnRegister = btnRegister;
    this.btnReset = btnReset;
    this.cbLoginAgreement = cbLoginAgreement;
    this.edtAccount = edtAccount;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.flRoot = flRoot;
    this.flyVerify = flyVerify;
    this.ivAppName = ivAppName;
    this.tvAppName = tvAppName;
    this.tvAppSystem = tvAppSystem;
    this.tvIpc = tvIpc;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
    this.vrsb = vrsb;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComAtyLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComAtyLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, so root is the layout's own
    // root in both cases and bind never receives the parent; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.com_aty_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComAtyLoginBinding bind(View rootView) {
    // A missing required view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Only the first missing id is reported: if btn_login and tv_version are both absent, the
      // break after btn_login leaves id as R.id.btn_login and the later lookups never run.
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_mode;
      TextView btnLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMode == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_login_agreement;
      CheckBox cbLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.edt_account;
      AutoCompleteTextView edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which only searches the children of the
      // given view, so flRoot is taken by casting rootView itself; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fly_verify;
      FrameLayout flyVerify = ViewBindings.findChildViewById(rootView, id);
      if (flyVerify == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      ImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_system;
      TextView tvAppSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSystem == null) {
        break missingId;
      }

      id = R.id.tv_ipc;
      TextView tvIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvIpc == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vrsb;
      VerifiSeekBar vrsb = ViewBindings.findChildViewById(rootView, id);
      if (vrsb == null) {
        break missingId;
      }

      return new ComAtyLoginBinding((FrameLayout) rootView, btnGetCode, btnLogin, btnLoginMode,
          btnMore, btnRegister, btnReset, cbLoginAgreement, edtAccount, edtMobile, edtPassword,
          flRoot, flyVerify, ivAppName, tvAppName, tvAppSystem, tvIpc, tvUserPrivacy, tvUserProtocol,
          tvVersion, vrsb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name, for example id/vrsb when only the
    // last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
