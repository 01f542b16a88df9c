package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Holds the views of repair_view_question_detail_footer, the owner's rating of the handling.
 */
public final class RepairViewQuestionDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppraise;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final RadioButton rbResult1;

  @NonNull
  public final RadioButton rbResult2;

  @NonNull
  public final RadioButton rbResult3;

  @NonNull
  public final RadioGroup rgResult;

  private RepairViewQuestionDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppraise,
      @NonNull EditText edtDescribe,
      @NonNull RadioButton rbResult1,
      @NonNull RadioButton rbResult2,
      @NonNull RadioButton rbResult3,
      @NonNull RadioGroup rgResult) {
    this.rootView = rootView;
    this.btnAppraise = btnAppraise;
    this.edtDescribe = edtDescribe;
    this.rbResult1 = rbResult1;
    this.rbResult2 = rbResult2;
    this.rbResult3 = rbResult3;
    this.rgResult = rgResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairViewQuestionDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairViewQuestionDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_view_question_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairViewQuestionDetailFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_appraise;
      Button btnAppraise = ViewBindings.findChildViewById(rootView, id);
      if (btnAppraise == null) {
        break missingId;
      }

      id = R.id.edt_describe;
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

      id = R.id.rg_result;
      RadioGroup rgResult = ViewBindings.findChildViewById(rootView, id);
      if (rgResult == null) {
        break missingId;
      }

      return new RepairViewQuestionDetailFooterBinding((LinearLayout) rootView,
          btnAppraise,
          edtDescribe,
          rbResult1,
          rbResult2,
          rbResult3,
          rgResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
