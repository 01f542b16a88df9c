/*
 * Wraps the security training layout so callers get its twelve child views as typed final fields.
 * Both inflate methods end in bind, and bind can also take a root view that was inflated
 * elsewhere. bind finds each view by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. It constructs the instance only when all twelve are present. The
 * root must be a LinearLayout because bind casts it.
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

public final class IsmajorAtySecurityTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom photo picker view from the common module, under R.id.spv_photo.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateDes;

  /**
   * An EditText despite the tv prefix; the same holds for tvPlan and tvTitle.
   */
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
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the fields is ever null.
   */
  private IsmajorAtySecurityTrainBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateDes, @NonNull EditText tvPeople, @NonNull TextView tvPeopleDes,
      @NonNull TextView tvPhotoDes, @NonNull EditText tvPlan, @NonNull TextView tvPlanDes,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateDes, @NonNull EditText tvTitle,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvEndDate = tvEndDate;
    this.tvEndDateDes = tvEndDateDes;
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
  public static IsmajorAtySecurityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtySecurityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told never to attach; the parent only shapes layout params. A true
    // attachToParent with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.ismajor_aty_security_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent, if one was requested, by the time it is bound.
    return bind(root);
  }

  @NonNull
  public static IsmajorAtySecurityTrainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.spv_photo;
      // Returns null when no descendant of rootView carries the id, which ends the lookups.
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new IsmajorAtySecurityTrainBinding((LinearLayout) rootView, spvPhoto, tvEndDate,
          tvEndDateDes, tvPeople, tvPeopleDes, tvPhotoDes, tvPlan, tvPlanDes, tvStartDate,
          tvStartDateDes, tvTitle, tvTitleDes);
    }
    // id still holds the failing lookup's id. For example, a missing tv_plan_des yields a name
    // ending in id/tv_plan_des, and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
