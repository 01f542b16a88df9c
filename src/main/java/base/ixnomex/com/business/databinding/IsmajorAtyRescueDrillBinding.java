/*
 * Wraps the rescue drill layout so callers reach its sixteen child views through typed final
 * fields instead of repeated id lookups. Both inflate methods end in bind, and bind can also be
 * handed a root view that was inflated elsewhere. bind looks each child up by id in a fixed order
 * and stops at the first one it cannot find, naming it in a NullPointerException. The instance is
 * built only when every lookup succeeds. The layout's top view must be a LinearLayout, because
 * bind casts the root to that type.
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
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class IsmajorAtyRescueDrillBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to LinearLayout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom photo picker view from the common module, found under R.id.spv_photo.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  /**
   * An EditText even though its name starts with tv, so callers read and write typed input through
   * it.
   */
  @NonNull
  public final EditText tvContact;

  @NonNull
  public final TextView tvContactDes;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateDes;

  @NonNull
  public final EditText tvMobile;

  @NonNull
  public final TextView tvMobileDes;

  @NonNull
  public final EditText tvPeople;

  @NonNull
  public final TextView tvPeopleDes;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final EditText tvPlan;

  @NonNull
  public final TextView tvPlanDes;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateDes;

  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after all
   * sixteen lookups have returned non-null views.
   */
  private IsmajorAtyRescueDrillBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull EditText tvContact,
      @NonNull TextView tvContactDes, @NonNull TextView tvEndDate, @NonNull TextView tvEndDateDes,
      @NonNull EditText tvMobile, @NonNull TextView tvMobileDes, @NonNull EditText tvPeople,
      @NonNull TextView tvPeopleDes, @NonNull TextView tvPhotoDes, @NonNull EditText tvPlan,
      @NonNull TextView tvPlanDes, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateDes, @NonNull EditText tvTitle,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvContact = tvContact;
    this.tvContactDes = tvContactDes;
    this.tvEndDate = tvEndDate;
    this.tvEndDateDes = tvEndDateDes;
    this.tvMobile = tvMobile;
    this.tvMobileDes = tvMobileDes;
    this.tvPeople = tvPeople;
    this.tvPeopleDes = tvPeopleDes;
    this.tvPhotoDes = tvPhotoDes;
    this.tvPlan = tvPlan;
    this.tvPlanDes = tvPlanDes;
    this.tvStartDate = tvStartDate;
    this.tvStartDateDes = tvStartDateDes;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorAtyRescueDrillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params from, so the
    // root's layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtyRescueDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to LayoutInflater as false, so the parent only supplies
    // layout params here. Attaching is done by hand on the next lines, and passing true with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.ismajor_aty_rescue_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned instance wraps the same root that now sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static IsmajorAtyRescueDrillBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return at the end of the block straight to the throw below. Code
    // after the block therefore runs only when a lookup came back null.
    missingId: {
      id = R.id.spv_photo;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches. That null is what sends control out of the block.
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      EditText tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_des;
      TextView tvContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDes == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_des;
      TextView tvEndDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateDes == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      EditText tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_des;
      TextView tvMobileDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDes == null) {
        break missingId;
      }

      id = R.id.tv_people;
      EditText tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_des;
      TextView tvPeopleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDes == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      EditText tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_des;
      TextView tvPlanDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDes == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_des;
      TextView tvStartDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead.
      return new IsmajorAtyRescueDrillBinding((LinearLayout) rootView, spvPhoto, tvContact,
          tvContactDes, tvEndDate, tvEndDateDes, tvMobile, tvMobileDes, tvPeople, tvPeopleDes,
          tvPhotoDes, tvPlan, tvPlanDes, tvStartDate, tvStartDateDes, tvTitle, tvTitleDes);
    }
    // Turns the int id into its full resource name. For example, if tv_mobile was the first view
    // missing, id still holds R.id.tv_mobile and the name ends in id/tv_mobile. Views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
