/*
 * Holds typed references to the views of the ismajor_htab_agency_duty layout so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and hand it to bind,
 * which finds 28 required children below the root and passes them to the private constructor, or
 * throws if any is absent. The resulting object keeps a fixed set of final fields and no other
 * state. Call order is inflate or bind first, then getRoot to insert or show the tree, then the
 * public fields to fill in each position.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorHtabAgencyDutyBinding implements ViewBinding {
  /**
   * Root of the bound tree; declared as ConstraintLayout because bind casts the passed view to
   * that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only positions 9 through 12 have an ImageView field, while LinearLayout and TextView fields
   * exist for all twelve positions.
   */
  @NonNull
  public final ImageView ivPosition10;

  @NonNull
  public final ImageView ivPosition11;

  @NonNull
  public final ImageView ivPosition12;

  @NonNull
  public final ImageView ivPosition9;

  /**
   * Positions are ordered as text, so 10, 11 and 12 come right after 1 and before 2; bind checks
   * them in this same order.
   */
  @NonNull
  public final LinearLayout llPosition1;

  @NonNull
  public final LinearLayout llPosition10;

  @NonNull
  public final LinearLayout llPosition11;

  @NonNull
  public final LinearLayout llPosition12;

  @NonNull
  public final LinearLayout llPosition2;

  @NonNull
  public final LinearLayout llPosition3;

  @NonNull
  public final LinearLayout llPosition4;

  @NonNull
  public final LinearLayout llPosition5;

  @NonNull
  public final LinearLayout llPosition6;

  @NonNull
  public final LinearLayout llPosition7;

  @NonNull
  public final LinearLayout llPosition8;

  @NonNull
  public final LinearLayout llPosition9;

  /**
   * Like every public field here, this is non-null once construction finishes, since bind only
   * calls the constructor after all lookups succeed.
   */
  @NonNull
  public final TextView tvPosition1;

  @NonNull
  public final TextView tvPosition10;

  @NonNull
  public final TextView tvPosition11;

  @NonNull
  public final TextView tvPosition12;

  @NonNull
  public final TextView tvPosition2;

  @NonNull
  public final TextView tvPosition3;

  @NonNull
  public final TextView tvPosition4;

  @NonNull
  public final TextView tvPosition5;

  @NonNull
  public final TextView tvPosition6;

  @NonNull
  public final TextView tvPosition7;

  @NonNull
  public final TextView tvPosition8;

  @NonNull
  public final TextView tvPosition9;

  /**
   * Private, so bind is the only way in; each argument has already been null-checked there, and
   * the constructor just stores them.
   */
  private IsmajorHtabAgencyDutyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPosition10, @NonNull ImageView ivPosition11,
      @NonNull ImageView ivPosition12, @NonNull ImageView ivPosition9,
      @NonNull LinearLayout llPosition1, @NonNull LinearLayout llPosition10,
      @NonNull LinearLayout llPosition11, @NonNull LinearLayout llPosition12,
      @NonNull LinearLayout llPosition2, @NonNull LinearLayout llPosition3,
      @NonNull LinearLayout llPosition4, @NonNull LinearLayout llPosition5,
      @NonNull LinearLayout llPosition6, @NonNull LinearLayout llPosition7,
      @NonNull LinearLayout llPosition8, @NonNull LinearLayout llPosition9,
      @NonNull TextView tvPosition1, @NonNull TextView tvPosition10,
      @NonNull TextView tvPosition11, @NonNull TextView tvPosition12,
      @NonNull TextView tvPosition2, @NonNull TextView tvPosition3, @NonNull TextView tvPosition4,
      @NonNull TextView tvPosition5, @NonNull TextView tvPosition6, @NonNull TextView tvPosition7,
      @NonNull TextView tvPosition8, @NonNull TextView tvPosition9) {
    this.rootView = rootView;
    this.ivPosition10 = ivPosition10;
    this.ivPosition11 = ivPosition11;
    this.ivPosition12 = ivPosition12;
    this.ivPosition9 = ivPosition9;
    this.llPosition1 = llPosition1;
    this.llPosition10 = llPosition10;
    this.llPosition11 = llPosition11;
    this.llPosition12 = llPosition12;
    this.llPosition2 = llPosition2;
    this.llPosition3 = llPosition3;
    this.llPosition4 = llPosition4;
    this.llPosition5 = llPosition5;
    this.llPosition6 = llPosition6;
    this.llPosition7 = llPosition7;
    this.llPosition8 = llPosition8;
    this.llPosition9 = llPosition9;
    this.tvPosition1 = tvPosition1;
    this.tvPosition10 = tvPosition10;
    this.tvPosition11 = tvPosition11;
    this.tvPosition12 = tvPosition12;
    this.tvPosition2 = tvPosition2;
    this.tvPosition3 = tvPosition3;
    this.tvPosition4 = tvPosition4;
    this.tvPosition5 = tvPosition5;
    this.tvPosition6 = tvPosition6;
    this.tvPosition7 = tvPosition7;
    this.tvPosition8 = tvPosition8;
    this.tvPosition9 = tvPosition9;
  }

  /**
   * Returns the same object given to bind, so adding it to a parent adds every view referenced by
   * the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams for the layout's
   * root and its layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static IsmajorHtabAgencyDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorHtabAgencyDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.ismajor_htab_agency_duty, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure throws with the view already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type gets past every lookup and then fails the
   * cast in the constructor call with a ClassCastException.
   */
  @NonNull
  public static IsmajorHtabAgencyDutyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups go image views, then linear layouts, then text views; if both ll_position3 and
      // tv_position1 were missing, only ll_position3 would be reported, because it is checked
      // first.
      id = R.id.iv_position10;
      ImageView ivPosition10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition10 == null) {
        break missingId;
      }

      id = R.id.iv_position11;
      ImageView ivPosition11 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition11 == null) {
        break missingId;
      }

      id = R.id.iv_position12;
      ImageView ivPosition12 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition12 == null) {
        break missingId;
      }

      id = R.id.iv_position9;
      ImageView ivPosition9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition9 == null) {
        break missingId;
      }

      id = R.id.ll_position1;
      LinearLayout llPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition1 == null) {
        break missingId;
      }

      id = R.id.ll_position10;
      LinearLayout llPosition10 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition10 == null) {
        break missingId;
      }

      id = R.id.ll_position11;
      LinearLayout llPosition11 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition11 == null) {
        break missingId;
      }

      id = R.id.ll_position12;
      LinearLayout llPosition12 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition12 == null) {
        break missingId;
      }

      id = R.id.ll_position2;
      LinearLayout llPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition2 == null) {
        break missingId;
      }

      id = R.id.ll_position3;
      LinearLayout llPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition3 == null) {
        break missingId;
      }

      id = R.id.ll_position4;
      LinearLayout llPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition4 == null) {
        break missingId;
      }

      id = R.id.ll_position5;
      LinearLayout llPosition5 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition5 == null) {
        break missingId;
      }

      id = R.id.ll_position6;
      LinearLayout llPosition6 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition6 == null) {
        break missingId;
      }

      id = R.id.ll_position7;
      LinearLayout llPosition7 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition7 == null) {
        break missingId;
      }

      id = R.id.ll_position8;
      LinearLayout llPosition8 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition8 == null) {
        break missingId;
      }

      id = R.id.ll_position9;
      LinearLayout llPosition9 = ViewBindings.findChildViewById(rootView, id);
      if (llPosition9 == null) {
        break missingId;
      }

      id = R.id.tv_position1;
      TextView tvPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition1 == null) {
        break missingId;
      }

      id = R.id.tv_position10;
      TextView tvPosition10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition10 == null) {
        break missingId;
      }

      id = R.id.tv_position11;
      TextView tvPosition11 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition11 == null) {
        break missingId;
      }

      id = R.id.tv_position12;
      TextView tvPosition12 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition12 == null) {
        break missingId;
      }

      id = R.id.tv_position2;
      TextView tvPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition2 == null) {
        break missingId;
      }

      id = R.id.tv_position3;
      TextView tvPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition3 == null) {
        break missingId;
      }

      id = R.id.tv_position4;
      TextView tvPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition4 == null) {
        break missingId;
      }

      id = R.id.tv_position5;
      TextView tvPosition5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition5 == null) {
        break missingId;
      }

      id = R.id.tv_position6;
      TextView tvPosition6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition6 == null) {
        break missingId;
      }

      id = R.id.tv_position7;
      TextView tvPosition7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition7 == null) {
        break missingId;
      }

      id = R.id.tv_position8;
      TextView tvPosition8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition8 == null) {
        break missingId;
      }

      id = R.id.tv_position9;
      TextView tvPosition9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition9 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view, so the cast is the one remaining way
      // this call can fail.
      return new IsmajorHtabAgencyDutyBinding((ConstraintLayout) rootView, ivPosition10,
          ivPosition11, ivPosition12, ivPosition9, llPosition1, llPosition10, llPosition11,
          llPosition12, llPosition2, llPosition3, llPosition4, llPosition5, llPosition6,
          llPosition7, llPosition8, llPosition9, tvPosition1, tvPosition10, tvPosition11,
          tvPosition12, tvPosition2, tvPosition3, tvPosition4, tvPosition5, tvPosition6,
          tvPosition7, tvPosition8, tvPosition9);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into package:type/entry
    // form for the message, and may throw Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
