/*
 * Binds the views of the mesh_aty_dtl_task layout to typed final fields, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up 29 child views by id in a fixed order and passes them to
 * the private constructor, together with the root cast to LinearLayout. Once built, an instance's
 * references never change, and getRoot returns the top view for placing in an activity or parent.
 * If the layout lacks any of the ids, bind throws instead of returning a partly filled binding.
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
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class MeshAtyDtlTaskBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, and reachable only through getRoot. bind casts the
   * inflated root to this type, so the layout's top element must be a LinearLayout or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView here, so callers get only the TextView API for this id.
   * MeshFlowCloseDoorBinding binds the same id as an EditText.
   */
  @NonNull
  public final TextView edtCheckDesc;

  @NonNull
  public final TextView edtCheckPartner;

  @NonNull
  public final ImageView ivMobileDisplay;

  /**
   * The same id is bound in MeshFlowCloseDoorBinding. Each binding searches only under the root it
   * was given.
   */
  @NonNull
  public final LinearLayout llyCloseDoorInfo;

  @NonNull
  public final LinearLayout llyFlowBtns;

  @NonNull
  public final LinearLayout llyTaskDevices;

  @NonNull
  public final LinearLayout llyTaskSource;

  @NonNull
  public final LinearLayout llyTaskStep;

  /**
   * The spv_photo id is bound in all four bindings in this package, each searching its own tree.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvCloseReason;

  @NonNull
  public final TextView tvFeedbackInfo;

  @NonNull
  public final TextView tvInspectRecord;

  @NonNull
  public final TextView tvProblemRecord;

  @NonNull
  public final TextView tvReinspectRecord;

  @NonNull
  public final TextView tvReportInfo;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskEntAlarmCnt;

  @NonNull
  public final TextView tvTaskEntContact;

  @NonNull
  public final TextView tvTaskEntDevCnt;

  @NonNull
  public final TextView tvTaskEntFaultCnt;

  @NonNull
  public final TextView tvTaskEntMobile;

  @NonNull
  public final TextView tvTaskEntWarningCnt;

  @NonNull
  public final TextView tvTaskEnterprise;

  @NonNull
  public final TextView tvTaskGriduser;

  @NonNull
  public final TextView tvTaskSource;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvUrgeRecord;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null. The constructor stores them without checking again.
   */
  private MeshAtyDtlTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView edtCheckDesc,
      @NonNull TextView edtCheckPartner, @NonNull ImageView ivMobileDisplay,
      @NonNull LinearLayout llyCloseDoorInfo, @NonNull LinearLayout llyFlowBtns,
      @NonNull LinearLayout llyTaskDevices, @NonNull LinearLayout llyTaskSource,
      @NonNull LinearLayout llyTaskStep, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvCloseReason, @NonNull TextView tvFeedbackInfo,
      @NonNull TextView tvInspectRecord, @NonNull TextView tvProblemRecord,
      @NonNull TextView tvReinspectRecord, @NonNull TextView tvReportInfo,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskEntAlarmCnt,
      @NonNull TextView tvTaskEntContact, @NonNull TextView tvTaskEntDevCnt,
      @NonNull TextView tvTaskEntFaultCnt, @NonNull TextView tvTaskEntMobile,
      @NonNull TextView tvTaskEntWarningCnt, @NonNull TextView tvTaskEnterprise,
      @NonNull TextView tvTaskGriduser, @NonNull TextView tvTaskSource, @NonNull TextView tvTaskState,
      @NonNull TextView tvTaskStep, @NonNull TextView tvTaskTime, @NonNull TextView tvUrgeRecord) {
    // Stores references only and does not copy or reconfigure any view, so changes made through a
    // field show up in the tree under getRoot.
    this.rootView = rootView;
    this.edtCheckDesc = edtCheckDesc;
    this.edtCheckPartner = edtCheckPartner;
    this.ivMobileDisplay = ivMobileDisplay;
    this.llyCloseDoorInfo = llyCloseDoorInfo;
    this.llyFlowBtns = llyFlowBtns;
    this.llyTaskDevices = llyTaskDevices;
    this.llyTaskSource = llyTaskSource;
    this.llyTaskStep = llyTaskStep;
    this.spvPhoto = spvPhoto;
    this.tvCloseReason = tvCloseReason;
    this.tvFeedbackInfo = tvFeedbackInfo;
    this.tvInspectRecord = tvInspectRecord;
    this.tvProblemRecord = tvProblemRecord;
    this.tvReinspectRecord = tvReinspectRecord;
    this.tvReportInfo = tvReportInfo;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskEntAlarmCnt = tvTaskEntAlarmCnt;
    this.tvTaskEntContact = tvTaskEntContact;
    this.tvTaskEntDevCnt = tvTaskEntDevCnt;
    this.tvTaskEntFaultCnt = tvTaskEntFaultCnt;
    this.tvTaskEntMobile = tvTaskEntMobile;
    this.tvTaskEntWarningCnt = tvTaskEntWarningCnt;
    this.tvTaskEnterprise = tvTaskEnterprise;
    this.tvTaskGriduser = tvTaskGriduser;
    this.tvTaskSource = tvTaskSource;
    this.tvTaskState = tvTaskState;
    this.tvTaskStep = tvTaskStep;
    this.tvTaskTime = tvTaskTime;
    this.tvUrgeRecord = tvUrgeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy, so it can be added to a window or
    // parent directly.
    return rootView;
  }

  @NonNull
  public static MeshAtyDtlTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshAtyDtlTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A non-null parent still lets the inflater
    // build LayoutParams for the root, but attaching is done below. That keeps root as the
    // inflated layout itself rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.mesh_aty_dtl_task, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view whose tree came from mesh_aty_dtl_task and searches each id among rootView's
   * descendants, stopping at the first one that is absent. Example: if edt_check_desc and
   * edt_check_partner are found but iv_mobile_display is not, id still holds
   * R.id.iv_mobile_display when the break leaves the block. The exception then names that id, and
   * the remaining 26 ids are never looked up.
   */
  @NonNull
  public static MeshAtyDtlTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block can only be left by a break, because its last statement returns. Reaching the
    // lines after it therefore always means the lookup for the current id returned null.
    missingId: {
      id = R.id.edt_check_desc;
      // The generic result is cast to TextView at this assignment. A view of an unrelated class
      // under this id throws ClassCastException here instead of the missing-view error.
      TextView edtCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckDesc == null) {
        break missingId;
      }

      id = R.id.edt_check_partner;
      TextView edtCheckPartner = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckPartner == null) {
        break missingId;
      }

      id = R.id.iv_mobile_display;
      ImageView ivMobileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDisplay == null) {
        break missingId;
      }

      id = R.id.lly_close_door_info;
      LinearLayout llyCloseDoorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyCloseDoorInfo == null) {
        break missingId;
      }

      id = R.id.lly_flow_btns;
      LinearLayout llyFlowBtns = ViewBindings.findChildViewById(rootView, id);
      if (llyFlowBtns == null) {
        break missingId;
      }

      id = R.id.lly_task_devices;
      LinearLayout llyTaskDevices = ViewBindings.findChildViewById(rootView, id);
      if (llyTaskDevices == null) {
        break missingId;
      }

      id = R.id.lly_task_source;
      LinearLayout llyTaskSource = ViewBindings.findChildViewById(rootView, id);
      if (llyTaskSource == null) {
        break missingId;
      }

      id = R.id.lly_task_step;
      LinearLayout llyTaskStep = ViewBindings.findChildViewById(rootView, id);
      if (llyTaskStep == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_close_reason;
      TextView tvCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseReason == null) {
        break missingId;
      }

      id = R.id.tv_feedback_info;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_inspect_record;
      TextView tvInspectRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectRecord == null) {
        break missingId;
      }

      id = R.id.tv_problem_record;
      TextView tvProblemRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemRecord == null) {
        break missingId;
      }

      id = R.id.tv_reinspect_record;
      TextView tvReinspectRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReinspectRecord == null) {
        break missingId;
      }

      id = R.id.tv_report_info;
      TextView tvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInfo == null) {
        break missingId;
      }

      id = R.id.tv_task_address;
      TextView tvTaskAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_alarm_cnt;
      TextView tvTaskEntAlarmCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntAlarmCnt == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_contact;
      TextView tvTaskEntContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntContact == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_dev_cnt;
      TextView tvTaskEntDevCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntDevCnt == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_fault_cnt;
      TextView tvTaskEntFaultCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntFaultCnt == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_mobile;
      TextView tvTaskEntMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntMobile == null) {
        break missingId;
      }

      id = R.id.tv_task_ent_warning_cnt;
      TextView tvTaskEntWarningCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntWarningCnt == null) {
        break missingId;
      }

      id = R.id.tv_task_enterprise;
      TextView tvTaskEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_task_griduser;
      TextView tvTaskGriduser = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGriduser == null) {
        break missingId;
      }

      id = R.id.tv_task_source;
      TextView tvTaskSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSource == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView tvTaskStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return below.
      id = R.id.tv_urge_record;
      TextView tvUrgeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeRecord == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The argument order must match the
      // constructor's parameters, because many share the TextView type and a swapped pair would
      // still compile.
      return new MeshAtyDtlTaskBinding((LinearLayout) rootView, edtCheckDesc, edtCheckPartner,
          ivMobileDisplay, llyCloseDoorInfo, llyFlowBtns, llyTaskDevices, llyTaskSource,
          llyTaskStep, spvPhoto, tvCloseReason, tvFeedbackInfo, tvInspectRecord, tvProblemRecord,
          tvReinspectRecord, tvReportInfo, tvTaskAddress, tvTaskEntAlarmCnt, tvTaskEntContact,
          tvTaskEntDevCnt, tvTaskEntFaultCnt, tvTaskEntMobile, tvTaskEntWarningCnt, tvTaskEnterprise,
          tvTaskGriduser, tvTaskSource, tvTaskState, tvTaskStep, tvTaskTime, tvUrgeRecord);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/iv_mobile_display, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to the caller of bind or inflate, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
