/*
 * Holds typed references to the views of the ismajor_view_facility_renew layout, whose root is a
 * ConstraintLayout: two buttons, two editable fields, two text labels, two radio groups and five
 * radio buttons. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up all thirteen children by id in a fixed order and creates an instance only when every
 * one is found. The fields are final and set once by the private constructor, so an instance
 * always points at the same tree that getRoot returns.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_facility_renew ismajor_view_facility_renew.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_facility_renew</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewFacilityRenewBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final RadioGroup radioUnit;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbUnit1;

  @NonNull
  public final RadioButton rbUnit2;

  @NonNull
  public final RadioButton rbUnit3;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as an EditText, so the view with id tv_num must be editable; bind throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   */
  private IsmajorViewFacilityRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText edtRemark,
      @NonNull RadioGroup radioType, @NonNull RadioGroup radioUnit,
      @NonNull RadioButton rbType1, @NonNull RadioButton rbType2, @NonNull RadioButton rbUnit1,
      @NonNull RadioButton rbUnit2, @NonNull RadioButton rbUnit3, @NonNull TextView tvDate,
      @NonNull EditText tvNum, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtRemark = edtRemark;
    this.radioType = radioType;
    this.radioUnit = radioUnit;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbUnit1 = rbUnit1;
    this.rbUnit2 = rbUnit2;
    this.rbUnit3 = rbUnit3;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; callers attach it themselves when they inflated
    // without attaching.
    return rootView;
  }

  @NonNull
  public static IsmajorViewFacilityRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewFacilityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent without adding it; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.ismajor_view_facility_renew, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing child surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static IsmajorViewFacilityRenewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block without reaching the return, and id still holds the lookup
    // that failed; since the checks run in the order below, if btn_confirm and tv_date are both
    // absent, the error names btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.radio_type;
      RadioGroup radioType = ViewBindings.findChildViewById(rootView, id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.radio_unit;
      RadioGroup radioUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioUnit == null) {
        break missingId;
      }

      id = R.id.rb_type1;
      RadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_unit1;
      RadioButton rbUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (rbUnit1 == null) {
        break missingId;
      }

      id = R.id.rb_unit2;
      RadioButton rbUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (rbUnit2 == null) {
        break missingId;
      }

      id = R.id.rb_unit3;
      RadioButton rbUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (rbUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned views.
      return new IsmajorViewFacilityRenewBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, edtRemark, radioType, radioUnit, rbType1, rbType2, rbUnit1, rbUnit2, rbUnit3,
          tvDate, tvNum, tvRemark);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the public fields are never null for callers; a missing view is reported
    // by name instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
