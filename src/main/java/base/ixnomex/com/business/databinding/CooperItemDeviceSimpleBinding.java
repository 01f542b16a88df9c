/*
 * Binds the cooper_item_device_simple layout: a ConstraintLayout root with one ImageView and four
 * TextView children, kept in final fields. inflate creates the tree and passes it to bind. bind
 * finds the five children by id in order and constructs the binding only when all exist, otherwise
 * throwing with the first missing id.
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

public final class CooperItemDeviceSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvUsercode;

  /**
   * Private; bind supplies views it has already checked against null.
   */
  private CooperItemDeviceSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvAgency, @NonNull TextView tvPosition,
      @NonNull TextView tvSequence, @NonNull TextView tvUsercode) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvAgency = tvAgency;
    this.tvPosition = tvPosition;
    this.tvSequence = tvSequence;
    this.tvUsercode = tvUsercode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperItemDeviceSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperItemDeviceSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root, and attaching happens at most once,
    // through addView.
    View root = inflater.inflate(R.layout.cooper_item_device_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperItemDeviceSimpleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_type;
      // Here iv_type is looked up as a plain ImageView, so any ImageView subclass under that id is
      // accepted.
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tv_usercode;
      TextView tvUsercode = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercode == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the lookups and throws ClassCastException for
      // any other root type.
      return new CooperItemDeviceSimpleBinding((ConstraintLayout) rootView, ivType, tvAgency,
          tvPosition, tvSequence, tvUsercode);
    }
    // Example: a tree with tv_agency but no tv_position leaves id at R.id.tv_position, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
