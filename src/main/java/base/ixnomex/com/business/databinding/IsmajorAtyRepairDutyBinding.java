/*
 * Binds the ismajor_aty_repair_duty layout to typed fields under a LinearLayout root. The fields
 * are a SelectFileView, a SelectPhotoView, an EditText and four TextViews. inflate creates the
 * tree and hands its root to bind. bind looks up the seven children in declaration order and
 * returns a holder only when all are present. The first missing one ends binding with a
 * NullPointerException that carries its resource name.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectFileView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class IsmajorAtyRepairDutyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectFileView sfvAttach;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvPhotoDes;

  /**
   * Although named with a tv prefix, this field is typed EditText, so the view with this id must
   * be an EditText or a subclass. Any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText tvRepairAgency;

  @NonNull
  public final TextView tvRepairAgencyDes;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairTimeDes;

  private IsmajorAtyRepairDutyBinding(@NonNull LinearLayout rootView,
      @NonNull SelectFileView sfvAttach, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvPhotoDes, @NonNull EditText tvRepairAgency,
      @NonNull TextView tvRepairAgencyDes, @NonNull TextView tvRepairTime,
      @NonNull TextView tvRepairTimeDes) {
    this.rootView = rootView;
    this.sfvAttach = sfvAttach;
    this.spvPhoto = spvPhoto;
    this.tvPhotoDes = tvPhotoDes;
    this.tvRepairAgency = tvRepairAgency;
    this.tvRepairAgencyDes = tvRepairAgencyDes;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairTimeDes = tvRepairTimeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorAtyRepairDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtyRepairDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attach is false. addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_aty_repair_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorAtyRepairDutyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed null check breaks to the throw below, where id still holds the view that was
    // missing.
    missingId: {
      id = R.id.sfv_attach;
      SelectFileView sfvAttach = ViewBindings.findChildViewById(rootView, id);
      if (sfvAttach == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      // The generic lookup casts the result to EditText at this assignment. A plain TextView with
      // this id throws ClassCastException here and is not reported as missing.
      id = R.id.tv_repair_agency;
      EditText tvRepairAgency = ViewBindings.findChildViewById(rootView, id);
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

      // Every lookup has returned non-null by this point; the cast requires the root to be a
      // LinearLayout.
      return new IsmajorAtyRepairDutyBinding((LinearLayout) rootView, sfvAttach, spvPhoto,
          tvPhotoDes, tvRepairAgency, tvRepairAgencyDes, tvRepairTime, tvRepairTimeDes);
    }
    // Example: if spv_photo is missing, id is R.id.spv_photo, the message ends with a name like
    // package:id/spv_photo, and the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
