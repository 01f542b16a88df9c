/*
 * Wraps a view tree inflated from its layout resource and exposes eight required text views as
 * final fields. The inflate overloads build the tree and pass it to bind, which looks up each
 * child by ID in a fixed order and either builds the instance around the root cast to
 * RelativeLayout or throws for the first ID it could not find. The fields are final and set once
 * by the private constructor, so an instance always refers to the same views.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemSecurityTrainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as RelativeLayout, the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateDes;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateDes;

  @NonNull
  public final TextView tvTrainPeople;

  @NonNull
  public final TextView tvTrainPeopleDes;

  @NonNull
  public final TextView tvTrainTitle;

  @NonNull
  public final TextView tvTrainTitleDes;

  /**
   * Only stores the references; bind calls it once all eight lookups returned non-null views.
   */
  private IsmajorItemSecurityTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateDes, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateDes, @NonNull TextView tvTrainPeople,
      @NonNull TextView tvTrainPeopleDes, @NonNull TextView tvTrainTitle,
      @NonNull TextView tvTrainTitleDes) {
    this.rootView = rootView;
    this.tvEndDate = tvEndDate;
    this.tvEndDateDes = tvEndDateDes;
    this.tvStartDate = tvStartDate;
    this.tvStartDateDes = tvStartDateDes;
    this.tvTrainPeople = tvTrainPeople;
    this.tvTrainPeopleDes = tvTrainPeopleDes;
    this.tvTrainTitle = tvTrainTitle;
    this.tvTrainTitleDes = tvTrainTitleDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemSecurityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout width and height are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemSecurityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined at inflation and done by addView below, so the view handed to
    // bind is the layout root whether or not a parent was given.
    View root = inflater.inflate(R.layout.ismajor_item_security_train, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemSecurityTrainBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the first missing view;
    // the order of lookups decides which one is reported if several are missing.
    missingId: {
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

      id = R.id.tv_train_people;
      TextView tvTrainPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPeople == null) {
        break missingId;
      }

      id = R.id.tv_train_people_des;
      TextView tvTrainPeopleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPeopleDes == null) {
        break missingId;
      }

      id = R.id.tv_train_title;
      TextView tvTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_title_des;
      TextView tvTrainTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitleDes == null) {
        break missingId;
      }

      return new IsmajorItemSecurityTrainBinding((RelativeLayout) rootView, tvEndDate, tvEndDateDes,
          tvStartDate, tvStartDateDes, tvTrainPeople, tvTrainPeopleDes, tvTrainTitle,
          tvTrainTitleDes);
    }
    // Reached only by a break; getResourceName gives a readable name for the message and throws
    // itself if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
