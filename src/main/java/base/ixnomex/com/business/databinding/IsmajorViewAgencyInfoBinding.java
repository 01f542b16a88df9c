/*
 * Holds typed references to the views of the ismajor_view_agency_info layout: a LinearLayout root
 * with three ImageViews, a SelectPhotoView and twelve TextViews. Callers can get a binding by
 * calling one of the two inflate methods, or by passing an already inflated root to bind. Both
 * inflate methods end in bind, which looks up each child by id and hands them all to the private
 * constructor. A binding therefore exists only once every listed view has been found, and its
 * fields never change afterwards.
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

public final class IsmajorViewAgencyInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind gets it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivMobileDisplay;

  @NonNull
  public final SelectPhotoView spvPhoto;

  /**
   * Each text field below is paired with one of the same name plus a Des suffix, and bind requires
   * both members of every pair.
   */
  @NonNull
  public final TextView tvAgencyAddress;

  @NonNull
  public final TextView tvAgencyAddressDes;

  @NonNull
  public final TextView tvAgencyContact;

  @NonNull
  public final TextView tvAgencyContactDes;

  @NonNull
  public final TextView tvAgencyFoundTime;

  @NonNull
  public final TextView tvAgencyFoundTimeDes;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAgencyNameDes;

  @NonNull
  public final TextView tvAgencyType;

  @NonNull
  public final TextView tvAgencyTypeDes;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvParentDes;

  /**
   * Private, so bind is the only path that builds an instance, and by then every argument has
   * passed its null check. That is what lets every field carry NonNull.
   */
  private IsmajorViewAgencyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivMobile, @NonNull ImageView ivMobileDisplay,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvAgencyAddress,
      @NonNull TextView tvAgencyAddressDes, @NonNull TextView tvAgencyContact,
      @NonNull TextView tvAgencyContactDes, @NonNull TextView tvAgencyFoundTime,
      @NonNull TextView tvAgencyFoundTimeDes, @NonNull TextView tvAgencyName,
      @NonNull TextView tvAgencyNameDes, @NonNull TextView tvAgencyType,
      @NonNull TextView tvAgencyTypeDes, @NonNull TextView tvParent,
      @NonNull TextView tvParentDes) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivMobile = ivMobile;
    this.ivMobileDisplay = ivMobileDisplay;
    this.spvPhoto = spvPhoto;
    this.tvAgencyAddress = tvAgencyAddress;
    this.tvAgencyAddressDes = tvAgencyAddressDes;
    this.tvAgencyContact = tvAgencyContact;
    this.tvAgencyContactDes = tvAgencyContactDes;
    this.tvAgencyFoundTime = tvAgencyFoundTime;
    this.tvAgencyFoundTimeDes = tvAgencyFoundTimeDes;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyNameDes = tvAgencyNameDes;
    this.tvAgencyType = tvAgencyType;
    this.tvAgencyTypeDes = tvAgencyTypeDes;
    this.tvParent = tvParent;
    this.tvParentDes = tvParentDes;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root detached, and the layout parameters it declares for a
   * container are not applied; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static IsmajorViewAgencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAgencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done by addView below, so this call returns the inflated
    // view itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.ismajor_view_agency_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static IsmajorViewAgencyInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in field order. If iv_address and iv_mobile are found but iv_mobile_display
    // is not, the break leaves id set to R.id.iv_mobile_display and skips the remaining lookups,
    // so the message names that view even when later ones are also absent.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_mobile_display;
      ImageView ivMobileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDisplay == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_agency_address;
      TextView tvAgencyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyAddress == null) {
        break missingId;
      }

      id = R.id.tv_agency_address_des;
      TextView tvAgencyAddressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyAddressDes == null) {
        break missingId;
      }

      id = R.id.tv_agency_contact;
      TextView tvAgencyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyContact == null) {
        break missingId;
      }

      id = R.id.tv_agency_contact_des;
      TextView tvAgencyContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyContactDes == null) {
        break missingId;
      }

      id = R.id.tv_agency_found_time;
      TextView tvAgencyFoundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyFoundTime == null) {
        break missingId;
      }

      id = R.id.tv_agency_found_time_des;
      TextView tvAgencyFoundTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyFoundTimeDes == null) {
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

      id = R.id.tv_agency_type;
      TextView tvAgencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyType == null) {
        break missingId;
      }

      id = R.id.tv_agency_type_des;
      TextView tvAgencyTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyTypeDes == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_parent_des;
      TextView tvParentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvParentDes == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new IsmajorViewAgencyInfoBinding((LinearLayout) rootView, ivAddress, ivMobile,
          ivMobileDisplay, spvPhoto, tvAgencyAddress, tvAgencyAddressDes, tvAgencyContact,
          tvAgencyContactDes, tvAgencyFoundTime, tvAgencyFoundTimeDes, tvAgencyName,
          tvAgencyNameDes, tvAgencyType, tvAgencyTypeDes, tvParent, tvParentDes);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
