/*
 * Binds the duty_item_status_not layout, a ConstraintLayout holding two ImageViews and five
 * TextViews, to typed fields. inflate creates the tree, optionally attaches it to a parent, then
 * delegates to bind. bind resolves each child by id in a set order and builds the holder only when
 * all seven are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class DutyItemStatusNotBinding implements ViewBinding {
  /**
   * Outermost view, exposed through getRoot. bind requires it to be a ConstraintLayout because of
   * the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivDutyLeftTime and ivDutyName are the two images, resolved first in bind.
   */
  @NonNull
  public final ImageView ivDutyLeftTime;

  @NonNull
  public final ImageView ivDutyName;

  /**
   * The five TextViews follow the images in the lookup order: tv_duty_left_time, tv_duty_name,
   * tv_duty_status, tv_duty_time, tv_duty_time_desc.
   */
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

  /**
   * Private, so only bind can construct the holder, and it does so only with all seven views
   * found.
   */
  private DutyItemStatusNotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDutyLeftTime, @NonNull ImageView ivDutyName,
      @NonNull TextView tvDutyLeftTime, @NonNull TextView tvDutyName,
      @NonNull TextView tvDutyStatus, @NonNull TextView tvDutyTime,
      @NonNull TextView tvDutyTimeDesc) {
    this.rootView = rootView;
    this.ivDutyLeftTime = ivDutyLeftTime;
    this.ivDutyName = ivDutyName;
    this.tvDutyLeftTime = tvDutyLeftTime;
    this.tvDutyName = tvDutyName;
    this.tvDutyStatus = tvDutyStatus;
    this.tvDutyTime = tvDutyTime;
    this.tvDutyTimeDesc = tvDutyTimeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyItemStatusNotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyItemStatusNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only informs the layout params, and
    // attachToParent triggers a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.duty_item_status_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyItemStatusNotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which id is reported. For example, if both images exist but
      // tv_duty_left_time is absent, id holds R.id.tv_duty_left_time at the break, so the
      // exception names it even if tv_duty_status is missing too.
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

      // A view found here with a class other than TextView would fail with a ClassCastException,
      // since the generic lookup casts to the declared local type.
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

      // Reached only when all seven lookups succeed.
      return new DutyItemStatusNotBinding((ConstraintLayout) rootView, ivDutyLeftTime, ivDutyName,
          tvDutyLeftTime, tvDutyName, tvDutyStatus, tvDutyTime, tvDutyTimeDesc);
    }
    // id is the lookup that failed, so its resource name identifies the absent child in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
