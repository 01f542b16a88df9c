/*
 * Binds the duty_item_status_yes layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds three ImageViews and six TextViews by id and passes them, with the
 * root, to the private constructor. Callers may also call bind on a tree they inflated elsewhere.
 * Every lookup must succeed: the first id with no matching view stops binding with a
 * NullPointerException that names it, so a returned holder never has a null field.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DutyItemStatusYesBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is the same view object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDutyLeftTime;

  @NonNull
  public final ImageView ivDutyName;

  @NonNull
  public final ImageView ivDutyType;

  @NonNull
  public final TextView tvDutyLeftTime;

  @NonNull
  public final TextView tvDutyName;

  @NonNull
  public final TextView tvDutyStatus;

  @NonNull
  public final TextView tvDutyTime;

  @NonNull
  public final TextView tvDutyTimeDesc;

  @NonNull
  public final TextView tvDutyType;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private DutyItemStatusYesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDutyLeftTime, @NonNull ImageView ivDutyName,
      @NonNull ImageView ivDutyType, @NonNull TextView tvDutyLeftTime,
      @NonNull TextView tvDutyName, @NonNull TextView tvDutyStatus, @NonNull TextView tvDutyTime,
      @NonNull TextView tvDutyTimeDesc, @NonNull TextView tvDutyType) {
    this.rootView = rootView;
    this.ivDutyLeftTime = ivDutyLeftTime;
    this.ivDutyName = ivDutyName;
    this.ivDutyType = ivDutyType;
    this.tvDutyLeftTime = tvDutyLeftTime;
    this.tvDutyName = tvDutyName;
    this.tvDutyStatus = tvDutyStatus;
    this.tvDutyTime = tvDutyTime;
    this.tvDutyTimeDesc = tvDutyTimeDesc;
    this.tvDutyType = tvDutyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to create layout params for the root,
   * and the root is left unattached.
   */
  @NonNull
  public static DutyItemStatusYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it is used only to create the
   * root's layout params. The root is then added by hand if attachToParent is true. parent must be
   * non-null in that case, because addView is called on it.
   */
  @NonNull
  public static DutyItemStatusYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_item_status_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so only the earliest missing id is
   * ever reported.
   */
  @NonNull
  public static DutyItemStatusYesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_duty_left_time;
      ImageView ivDutyLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyLeftTime == null) {
        break missingId;
      }

      id = R.id.iv_duty_name;
      ImageView ivDutyName = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyName == null) {
        break missingId;
      }

      id = R.id.iv_duty_type;
      ImageView ivDutyType = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyType == null) {
        break missingId;
      }

      id = R.id.tv_duty_left_time;
      TextView tvDutyLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_duty_name;
      TextView tvDutyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyName == null) {
        break missingId;
      }

      id = R.id.tv_duty_status;
      TextView tvDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatus == null) {
        break missingId;
      }

      id = R.id.tv_duty_time;
      TextView tvDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyTime == null) {
        break missingId;
      }

      id = R.id.tv_duty_time_desc;
      TextView tvDutyTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_duty_type;
      TextView tvDutyType = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyType == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DutyItemStatusYesBinding((ConstraintLayout) rootView, ivDutyLeftTime, ivDutyName,
          ivDutyType, tvDutyLeftTime, tvDutyName, tvDutyStatus, tvDutyTime, tvDutyTimeDesc,
          tvDutyType);
    }
    // Example: if the tv_duty_status lookup returns null, id is R.id.tv_duty_status,
    // getResourceName gives a name like package:id/tv_duty_status, and that name ends the
    // exception message; tv_duty_time and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
