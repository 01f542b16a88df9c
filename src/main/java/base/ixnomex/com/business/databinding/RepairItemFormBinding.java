/*
 * Binds the repair_item_form layout, whose root must be a FrameLayout, to twelve required
 * children: an EditText, a FormItemView, five RadioButtons, two RadioGroups, a SelectPhotoView and
 * two TextViews. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing tree to bind. Both paths end in the same lookup chain, which checks every child in
 * declaration order and stops at the first one that is absent. The resulting object only exposes
 * the views; it keeps no other state and registers no listeners.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class RepairItemFormBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so the root is reached only as a FrameLayout through
   * that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtTestable;

  @NonNull
  public final FormItemView fivTest;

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
  public final TextView tvFacilitySequence;

  @NonNull
  public final TextView tvResultDes;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private RepairItemFormBinding(@NonNull FrameLayout rootView, @NonNull EditText edtTestable,
      @NonNull FormItemView fivTest, @NonNull RadioButton rbResult1, @NonNull RadioButton rbResult2,
      @NonNull RadioButton rbResult3, @NonNull RadioButton rbTestableNo,
      @NonNull RadioButton rbTestableYes, @NonNull RadioGroup rgResult,
      @NonNull RadioGroup rgTestable, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvFacilitySequence, @NonNull TextView tvResultDes) {
    this.rootView = rootView;
    this.edtTestable = edtTestable;
    this.fivTest = fivTest;
    this.rbResult1 = rbResult1;
    this.rbResult2 = rbResult2;
    this.rbResult3 = rbResult3;
    this.rbTestableNo = rbTestableNo;
    this.rbTestableYes = rbTestableYes;
    this.rgResult = rgResult;
    this.rgTestable = rgTestable;
    this.spvPhoto = spvPhoto;
    this.tvFacilitySequence = tvFacilitySequence;
    this.tvResultDes = tvResultDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToParent is handled by addView below,
    // so the value returned is the form's FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.repair_item_form, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairItemFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order from edt_testable to tv_result_des. When several views are
    // missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.edt_testable;
      EditText edtTestable = ViewBindings.findChildViewById(rootView, id);
      if (edtTestable == null) {
        break missingId;
      }

      id = R.id.fiv_test;
      FormItemView fivTest = ViewBindings.findChildViewById(rootView, id);
      if (fivTest == null) {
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

      id = R.id.tv_facility_sequence;
      TextView tvFacilitySequence = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitySequence == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDes == null) {
        break missingId;
      }

      // A tree with a different root type passes every lookup yet fails here with
      // ClassCastException.
      return new RepairItemFormBinding((FrameLayout) rootView, edtTestable, fivTest, rbResult1,
          rbResult2, rbResult3, rbTestableNo, rbTestableYes, rgResult, rgTestable, spvPhoto,
          tvFacilitySequence, tvResultDes);
    }
    // getResourceName turns the numeric ID into its package:type/name form. A missing rg_result,
    // for example, yields a message ending in id/rg_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
