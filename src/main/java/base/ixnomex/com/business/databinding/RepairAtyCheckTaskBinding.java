/*
 * Holds direct references to the twenty-one child views of the repair_aty_check_task layout, whose
 * root must be a LinearLayout. A caller either calls an inflate method, which builds the layout
 * and passes it to bind, or calls bind on a view tree it already has. bind looks up every child by
 * id in a fixed order and builds the object only when all of them are found, so no public field is
 * ever null. If a lookup fails, no binding is returned and a NullPointerException names the first
 * id that was not found.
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
 * Instances can only come from bind, because the constructor is private, and every field is final,
 * so the references never change after binding.
 */
public final class RepairAtyCheckTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final RadioButton rbResult1;

  @NonNull
  public final RadioButton rbResult2;

  @NonNull
  public final RadioButton rbResult3;

  @NonNull
  public final RadioButton rbTestableNo;

  @NonNull
  public final RadioButton rbTestableYes;

  @NonNull
  public final RadioGroup rgResult;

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

  private RepairAtyCheckTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDescribe,
      @NonNull RadioButton rbResult1, @NonNull RadioButton rbResult2,
      @NonNull RadioButton rbResult3, @NonNull RadioButton rbTestableNo,
      @NonNull RadioButton rbTestableYes, @NonNull RadioGroup rgResult,
      @NonNull RadioGroup rgTestable, @NonNull SelectPhotoView spvPhoto,
      @NonNull SelectPhotoView spvPhotoFault, @NonNull TextView tvAgencyName,
      @NonNull TextView tvAgencyNameDes, @NonNull TextView tvFacilityPosition,
      @NonNull TextView tvFacilityPositionDes, @NonNull TextView tvFault,
      @NonNull TextView tvFaultDes, @NonNull TextView tvPhotoDes, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskNameDes, @NonNull TextView tvTaskType,
      @NonNull TextView tvTaskTypeDes) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.rbResult1 = rbResult1;
    this.rbResult2 = rbResult2;
    this.rbResult3 = rbResult3;
    this.rbTestableNo = rbTestableNo;
    this.rbTestableYes = rbTestableYes;
    this.rgResult = rgResult;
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
  public static RepairAtyCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so the root gets no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairAtyCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent, which the cast in bind needs. A parent is used only to build layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.repair_aty_check_task, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is already in parent at this point, so if bind throws, the view stays attached even
    // though no binding comes back.
    return bind(root);
  }

  @NonNull
  public static RepairAtyCheckTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, and only the first missing view is reported. For example,
      // if both rb_result2 and tv_fault are absent, the message names rb_result2.
      id = R.id.edt_describe;
      // findChildViewById searches below rootView, not rootView itself. It returns null if the id
      // is absent or if rootView is not a ViewGroup. If a view with this id exists but has another
      // type, the assignment throws ClassCastException.
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.rb_result1;
      RadioButton rbResult1 = ViewBindings.findChildViewById(rootView, id);
      if (rbResult1 == null) {
        break missingId;
      }

      id = R.id.rb_result2;
      RadioButton rbResult2 = ViewBindings.findChildViewById(rootView, id);
      if (rbResult2 == null) {
        break missingId;
      }

      id = R.id.rb_result3;
      RadioButton rbResult3 = ViewBindings.findChildViewById(rootView, id);
      if (rbResult3 == null) {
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

      id = R.id.rg_result;
      RadioGroup rgResult = ViewBindings.findChildViewById(rootView, id);
      if (rgResult == null) {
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

      // This is reached only when all twenty-one lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly: many of them share a type, so swapping two
      // TextViews would still compile and would bind the wrong views.
      return new RepairAtyCheckTaskBinding((LinearLayout) rootView, edtDescribe, rbResult1,
          rbResult2, rbResult3, rbTestableNo, rbTestableYes, rgResult, rgTestable, spvPhoto,
          spvPhotoFault, tvAgencyName, tvAgencyNameDes, tvFacilityPosition, tvFacilityPositionDes,
          tvFault, tvFaultDes, tvPhotoDes, tvTaskName, tvTaskNameDes, tvTaskType, tvTaskTypeDes);
    }
    // id still holds the resource that failed, because each step sets id before its lookup.
    // getResourceName turns it into a full name of the form package:id/entry, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name. For example, a missing tv_fault gives a message ending in
    // id/tv_fault.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
