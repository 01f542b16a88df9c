/*
 * Binds a login item layout with a FrameLayout root containing two text views: the user label and
 * btnLoginUserClear. inflate supplies the tree, and bind resolves both children in order, throwing
 * with the name of the first absent id.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class LoginItemMoreUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the element under btn_login_user_clear must be a TextView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnLoginUserClear;

  @NonNull
  public final TextView tvLoginUser;

  private LoginItemMoreUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLoginUserClear, @NonNull TextView tvLoginUser) {
    this.rootView = rootView;
    this.btnLoginUserClear = btnLoginUserClear;
    this.tvLoginUser = tvLoginUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below attaches the item when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.login_item_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemMoreUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup fails, id still equals R.id.btn_login_user_clear and tv_login_user is
      // skipped.
      id = R.id.btn_login_user_clear;
      TextView btnLoginUserClear = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginUserClear == null) {
        break missingId;
      }

      id = R.id.tv_login_user;
      TextView tvLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUser == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new LoginItemMoreUserBinding((FrameLayout) rootView, btnLoginUserClear, tvLoginUser);
    }
    // Builds the message from the id of the failed lookup, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
