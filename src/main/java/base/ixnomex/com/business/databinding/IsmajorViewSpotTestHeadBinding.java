/*
 * Holds typed references to the four text views of the ismajor_view_spot_test_head layout, so
 * callers can set their text without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind can also be called on a tree inflated elsewhere; it resolves
 * each child by id and then either builds the instance or throws. The root must be a LinearLayout,
 * because bind casts it to that type.
 */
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

public final class IsmajorViewSpotTestHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvAgencyDes;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateDes;

  private IsmajorViewSpotTestHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgency, @NonNull TextView tvAgencyDes, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateDes) {
    this.rootView = rootView;
    this.tvAgency = tvAgency;
    this.tvAgencyDes = tvAgencyDes;
    this.tvStartDate = tvStartDate;
    this.tvStartDateDes = tvStartDateDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewSpotTestHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container is used to resolve the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewSpotTestHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent. Only the explicit addView below attaches the view, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ismajor_view_spot_test_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewSpotTestHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so it still holds the failing id when a break leaves
      // the block. For example, if tv_agency is found but tv_agency_des is not, the exception
      // names tv_agency_des.
      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_agency_des;
      TextView tvAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_des;
      TextView tvStartDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateDes == null) {
        break missingId;
      }

      return new IsmajorViewSpotTestHeadBinding((LinearLayout) rootView, tvAgency, tvAgencyDes,
          tvStartDate, tvStartDateDes);
    }
    // getResourceName returns the full name in package:type/entry form, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
