package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemFacilityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvExpiration2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvUser;

  private IsmajorItemFacilityRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpiration, @NonNull TextView tvExpiration2, @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvSequence, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvExpiration = tvExpiration;
    this.tvExpiration2 = tvExpiration2;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSequence = tvSequence;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemFacilityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemFacilityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_item_facility_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemFacilityRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_expiration2;
      TextView tvExpiration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      return new IsmajorItemFacilityRecordBinding((LinearLayout) rootView, tvExpiration, tvExpiration2, tvName, tvRemark, tvSequence, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
