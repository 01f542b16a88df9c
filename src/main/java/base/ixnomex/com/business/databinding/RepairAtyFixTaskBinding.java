/*
 * Binds the repair_aty_fix_task layout: a LinearLayout root plus seventeen child views. These are
 * the same views as in the check-task binding, minus the result group and its three buttons.
 * inflate builds the tree and passes it to bind. bind resolves each id in turn and builds the
 * binding only when all seventeen are present; otherwise it throws a NullPointerException naming
 * the first id that was not found. The fields are final, so they never change after binding.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * The only way to get an instance is through bind, because the constructor is private.
 */
public final class RepairAtyFixTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final RadioButton rbTestableNo;

  @NonNull
  public final RadioButton rbTestableYes;

  @NonNull
  public final RadioGroup rgTestable;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final SelectPhotoView spvPhotoFault;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAgencyNameDes;

  @NonNull
  public final TextView tvFacilityPosition;

  @NonNull
  public final TextView tvFacilityPositionDes;

  @NonNull
  public final TextView tvFault;

  @NonNull
  public final TextView tvFaultDes;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskNameDes;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTaskTypeDes;

  /**
   * Only assigns the fields. bind has already rejected any null view before calling this.
   */
  private RepairAtyFixTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDescribe,
      @NonNull RadioButton rbTestableNo, @NonNull RadioButton rbTestableYes,
      @NonNull RadioGroup rgTestable, @NonNull SelectPhotoView spvPhoto,
      @NonNull SelectPhotoView spvPhotoFault, @NonNull TextView tvAgencyName,
      @NonNull TextView tvAgencyNameDes, @NonNull TextView tvFacilityPosition,
      @NonNull TextView tvFacilityPositionDes, @NonNull TextView tvFault,
      @NonNull TextView tvFaultDes, @NonNull TextView tvPhotoDes, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskNameDes, @NonNull TextView tvTaskType,
      @NonNull TextView tvTaskTypeDes) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.rbTestableNo = rbTestableNo;
    this.rbTestableYes = rbTestableYes;
    this.rgTestable = rgTestable;
    this.spvPhoto = spvPhoto;
    this.spvPhotoFault = spvPhotoFault;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameDes = tvAgencyNameDes;
    this.tvFacilityPosition = tvFacilityPosition;
    this.tvFacilityPositionDes = tvFacilityPositionDes;
    this.tvFault = tvFault;
    this.tvFaultDes = tvFaultDes;
    this.tvPhotoDes = tvPhotoDes;
    this.tvTaskName = tvTaskName;
    this.tvTaskNameDes = tvTaskNameDes;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeDes = tvTaskTypeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairAtyFixTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the tree stays detached and the root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairAtyFixTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so that root is the layout's own
    // LinearLayout and not the parent; bind depends on that.
    View root = inflater.inflate(R.layout.repair_aty_fix_task, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, this throws after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RepairAtyFixTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // When several views are missing, the order of these checks decides which one is reported.
      // For example, if rg_testable and tv_task_name are both absent, the message names
      // rg_testable.
      id = R.id.edt_describe;
      // The search covers the views under rootView but not rootView itself. A view with this id
      // but of another type throws ClassCastException on assignment.
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.rb_testable_no;
      RadioButton rbTestableNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTestableNo == null) {
        break missingId;
      }

      id = R.id.rb_testable_yes;
      RadioButton rbTestableYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTestableYes == null) {
        break missingId;
      }

      id = R.id.rg_testable;
      RadioGroup rgTestable = ViewBindings.findChildViewById(rootView, id);
      if (rgTestable == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.spv_photo_fault;
      SelectPhotoView spvPhotoFault = ViewBindings.findChildViewById(rootView, id);
      if (spvPhotoFault == null) {
        break missingId;
      }

      id = R.id.tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tv_agency_name_des;
      TextView tvAgencyNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyNameDes == null) {
        break missingId;
      }

      id = R.id.tv_facility_position;
      TextView tvFacilityPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityPosition == null) {
        break missingId;
      }

      id = R.id.tv_facility_position_des;
      TextView tvFacilityPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityPositionDes == null) {
        break missingId;
      }

      id = R.id.tv_fault;
      TextView tvFault = ViewBindings.findChildViewById(rootView, id);
      if (tvFault == null) {
        break missingId;
      }

      id = R.id.tv_fault_des;
      TextView tvFaultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultDes == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_name_des;
      TextView tvTaskNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameDes == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_task_type_des;
      TextView tvTaskTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeDes == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many of them are TextViews, so
      // a swap would compile and still bind the wrong views.
      return new RepairAtyFixTaskBinding((LinearLayout) rootView, edtDescribe, rbTestableNo,
          rbTestableYes, rgTestable, spvPhoto, spvPhotoFault, tvAgencyName, tvAgencyNameDes,
          tvFacilityPosition, tvFacilityPositionDes, tvFault, tvFaultDes, tvPhotoDes, tvTaskName,
          tvTaskNameDes, tvTaskType, tvTaskTypeDes);
    }
    // id is the last value assigned before the break, so it names the view that failed. The result
    // has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
