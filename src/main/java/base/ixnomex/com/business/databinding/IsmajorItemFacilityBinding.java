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

public final class IsmajorItemFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpirationCount;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvUser;

  private IsmajorItemFacilityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpirationCount, @NonNull TextView tvDepartment, @NonNull TextView tvExpiration, @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvSequence, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivExpirationCount = ivExpirationCount;
    this.tvDepartment = tvDepartment;
    this.tvExpiration = tvExpiration;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSequence = tvSequence;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_item_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemFacilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_expiration_count;
      ImageView ivExpirationCount = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationCount == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new IsmajorItemFacilityBinding((LinearLayout) rootView, ivExpirationCount, tvDepartment, tvExpiration, tvName, tvPosition, tvSequence, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
