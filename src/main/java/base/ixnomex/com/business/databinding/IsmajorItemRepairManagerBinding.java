/*
 * Wraps the repair-manager item layout, a RelativeLayout root with five required TextViews for
 * repair agency, repair time and upload time. inflate builds the tree and bind resolves each text
 * view under the root. bind returns an instance only when all five exist, and otherwise throws
 * with the missing id's resource name.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemRepairManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRepairAgency;

  @NonNull
  public final TextView tvRepairAgencyDes;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairTimeDes;

  /**
   * The only text field without a matching Des counterpart. It is still required, so the layout
   * must contain tv_upload_time.
   */
  @NonNull
  public final TextView tvUploadTime;

  private IsmajorItemRepairManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRepairAgency, @NonNull TextView tvRepairAgencyDes,
      @NonNull TextView tvRepairTime, @NonNull TextView tvRepairTimeDes,
      @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.tvRepairAgency = tvRepairAgency;
    this.tvRepairAgencyDes = tvRepairAgencyDes;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairTimeDes = tvRepairTimeDes;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemRepairManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemRepairManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The following addView does, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_item_repair_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemRepairManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_repair_agency;
      TextView tvRepairAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairAgency == null) {
        break missingId;
      }

      id = R.id.tv_repair_agency_des;
      TextView tvRepairAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_des;
      TextView tvRepairTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // All five views were found. The root must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new IsmajorItemRepairManagerBinding((RelativeLayout) rootView, tvRepairAgency,
          tvRepairAgencyDes, tvRepairTime, tvRepairTimeDes, tvUploadTime);
    }
    // If only tv_upload_time is absent, the first four lookups succeed, id ends as tv_upload_time,
    // and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
