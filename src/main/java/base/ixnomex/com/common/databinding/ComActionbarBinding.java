/*
 * Binds the com_actionbar layout: a FrameLayout root, also exposed as the actionbar field, holding
 * a back image, two button images, a loading image and a title text. inflate creates the views and
 * passes the root to bind, which checks for each of the five children in turn and throws when one
 * is missing.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class ComActionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final ImageView ivActionBtn1;

  @NonNull
  public final ImageView ivActionBtn2;

  @NonNull
  public final ImageView ivActionLoading;

  @NonNull
  public final TextView tvActionTitle;

  private ComActionbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionbar,
      @NonNull ImageView ivActionBack, @NonNull ImageView ivActionBtn1,
      @NonNull ImageView ivActionBtn2, @NonNull ImageView ivActionLoading,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivActionBack = ivActionBack;
    this.ivActionBtn1 = ivActionBtn1;
    this.ivActionBtn2 = ivActionBtn2;
    this.ivActionLoading = ivActionLoading;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.com_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionbar is the root itself rather than a child, so it is taken by cast instead of by a
      // lookup among the root's children. A root of another type throws ClassCastException here,
      // before any child is checked.
      FrameLayout actionbar = (FrameLayout) rootView;

      // From here on, each lookup assigns id before searching, so a break leaves id at the first
      // missing child. For instance, if iv_action_btn2 is absent, the exception names it and the
      // loading and title views are never looked up.
      id = R.id.iv_action_back;
      ImageView ivActionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBack == null) {
        break missingId;
      }

      id = R.id.iv_action_btn1;
      ImageView ivActionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_action_btn2;
      ImageView ivActionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBtn2 == null) {
        break missingId;
      }

      id = R.id.iv_action_loading;
      ImageView ivActionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLoading == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new ComActionbarBinding((FrameLayout) rootView, actionbar, ivActionBack, ivActionBtn1,
          ivActionBtn2, ivActionLoading, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
