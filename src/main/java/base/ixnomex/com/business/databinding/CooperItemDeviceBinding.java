/*
 * Binds the cooper_item_device layout: a LinearLayout root and ten children, two ImageViews, one
 * LazyImageView and seven TextViews, held in final fields. The inflate overloads build the view
 * tree and delegate to bind. bind resolves the ten children by id in a fixed order and returns a
 * binding only when all are present. The first absent id ends the lookups and is reported in a
 * NullPointerException.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.LazyImageView;

public final class CooperItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRepairState;

  /**
   * Typed as LazyImageView, unlike the plain ImageViews around it, so the view found under iv_type
   * must be of that class.
   */
  @NonNull
  public final LazyImageView ivType;

  @NonNull
  public final ImageView ivUnapprove;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsercode;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private CooperItemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRepairState, @NonNull LazyImageView ivType,
      @NonNull ImageView ivUnapprove, @NonNull TextView tvAgency, @NonNull TextView tvPosition,
      @NonNull TextView tvProperty, @NonNull TextView tvSequence, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvUsercode) {
    this.rootView = rootView;
    this.ivRepairState = ivRepairState;
    this.ivType = ivType;
    this.ivUnapprove = ivUnapprove;
    this.tvAgency = tvAgency;
    this.tvPosition = tvPosition;
    this.tvProperty = tvProperty;
    this.tvSequence = tvSequence;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUsercode = tvUsercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the root, so the addView below is the only
    // attach.
    View root = inflater.inflate(R.layout.cooper_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperItemDeviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_repair_state;
      ImageView ivRepairState = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairState == null) {
        break missingId;
      }

      id = R.id.iv_type;
      // findChildViewById is generic, so the found view is cast to LazyImageView on assignment. A
      // view of another class under iv_type throws ClassCastException rather than taking the
      // missing-view path.
      LazyImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_unapprove;
      ImageView ivUnapprove = ViewBindings.findChildViewById(rootView, id);
      if (ivUnapprove == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_property;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usercode;
      TextView tvUsercode = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new CooperItemDeviceBinding((LinearLayout) rootView, ivRepairState, ivType,
          ivUnapprove, tvAgency, tvPosition, tvProperty, tvSequence, tvState, tvTime, tvUsercode);
    }
    // With ten ordered lookups, a tree missing both tv_state and tv_time reports only tv_state;
    // once that is fixed, tv_time surfaces on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
