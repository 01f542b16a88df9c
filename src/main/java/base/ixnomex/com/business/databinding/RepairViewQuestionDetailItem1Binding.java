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
import base.ixnomex.com.common.cusviews.PhotoLoftView;

/**
 * Holds the views of repair_view_question_detail_item1, a check step with its testable and result choices.
 */
public final class RepairViewQuestionDetailItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final LinearLayout llyHandle;

  @NonNull
  public final PhotoLoftView photoLoft;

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
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskType;

  private RepairViewQuestionDetailItem1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDescribe,
      @NonNull LinearLayout llyHandle,
      @NonNull PhotoLoftView photoLoft,
      @NonNull RadioButton rbResult1,
      @NonNull RadioButton rbResult2,
      @NonNull RadioButton rbResult3,
      @NonNull RadioButton rbTestableNo,
      @NonNull RadioButton rbTestableYes,
      @NonNull RadioGroup rgResult,
      @NonNull RadioGroup rgTestable,
      @NonNull TextView tvDate,
      @NonNull TextView tvHandler,
      @NonNull TextView tvMobile,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.llyHandle = llyHandle;
    this.photoLoft = photoLoft;
    this.rbResult1 = rbResult1;
    this.rbResult2 = rbResult2;
    this.rbResult3 = rbResult3;
    this.rbTestableNo = rbTestableNo;
    this.rbTestableYes = rbTestableYes;
    this.rgResult = rgResult;
    this.rgTestable = rgTestable;
    this.tvDate = tvDate;
    this.tvHandler = tvHandler;
    this.tvMobile = tvMobile;
    this.tvStatus = tvStatus;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairViewQuestionDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairViewQuestionDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_view_question_detail_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairViewQuestionDetailItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.edt_describe;
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.lly_handle;
      LinearLayout llyHandle = ViewBindings.findChildViewById(rootView, id);
      if (llyHandle == null) {
        break missingId;
      }

      id = R.id.photo_loft;
      PhotoLoftView photoLoft = ViewBindings.findChildViewById(rootView, id);
      if (photoLoft == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      return new RepairViewQuestionDetailItem1Binding((LinearLayout) rootView,
          edtDescribe,
          llyHandle,
          photoLoft,
          rbResult1,
          rbResult2,
          rbResult3,
          rbTestableNo,
          rbTestableYes,
          rgResult,
          rgTestable,
          tvDate,
          tvHandler,
          tvMobile,
          tvStatus,
          tvTaskType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
