/*
 * Wraps the com_aty_me layout, a LinearLayout root with four ImageViews, six LinearLayouts and
 * nine TextViews, into one object with a final field per view. Both inflate overloads end in bind,
 * which looks up the nineteen ids in declaration order and constructs the binding only when every
 * lookup returns a view; on the first miss it throws with that id's name. The fields are set once,
 * so a binding keeps the same view references for its whole lifetime.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ComAtyMeBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout; the cast in the constructor call in bind fixes that
   * type, so a root of a different class fails there.
   */
  private final LinearLayout rootView;

  public final ImageView ivDutyRedPoint;

  public final ImageView ivMobileDisplay;

  public final ImageView ivUserFree;

  public final ImageView ivUserPicture;

  /**
   * The lly fields are LinearLayouts found by id below the root and are distinct from rootView,
   * since findChildViewById never matches the root itself.
   */
  public final LinearLayout llyDuty;

  public final LinearLayout llyLogout;

  public final LinearLayout llyModifyAbout;

  public final LinearLayout llyPush;

  public final LinearLayout llySetting;

  public final LinearLayout llyVerify;

  public final TextView tvDuty;

  public final TextView tvPush;

  public final TextView tvPushType;

  public final TextView tvUserAgency;

  public final TextView tvUserFree;

  public final TextView tvUserName;

  public final TextView tvUserPhone;

  public final TextView tvUserRole;

  public final TextView tvVerify;

  private ComAtyMeBinding(LinearLayout rootView, ImageView ivDutyRedPoint,
      ImageView ivMobileDisplay, ImageView ivUserFree, ImageView ivUserPicture,
      LinearLayout llyDuty, LinearLayout llyLogout, LinearLayout llyModifyAbout,
      LinearLayout llyPush, LinearLayout llySetting, LinearLayout llyVerify,
      TextView tvDuty, TextView tvPush, TextView tvPushType, TextView tvUserAgency,
      TextView tvUserFree, TextView tvUserName, TextView tvUserPhone, TextView tvUserRole,
      TextView tvVerify) {
    this.rootView = rootView;
    this.ivDutyRedPoint = ivDutyRedPoint;
    this.ivMobileDisplay = ivMobileDisplay;
    this.ivUserFree = ivUserFree;
    this.ivUserPicture = ivUserPicture;
    this.llyDuty = llyDuty;
    this.llyLogout = llyLogout;
    this.llyModifyAbout = llyModifyAbout;
    this.llyPush = llyPush;
    this.llySetting = llySetting;
    this.llyVerify = llyVerify;
    this.tvDuty = tvDuty;
    this.tvPush = tvPush;
    this.tvPushType = tvPushType;
    this.tvUserAgency = tvUserAgency;
    this.tvUserFree = tvUserFree;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserRole = tvUserRole;
    this.tvVerify = tvVerify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComAtyMeBinding inflate(LayoutInflater inflater) {
    // A null parent with false creates the root detached, and the layout attributes on its root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ComAtyMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching below keeps root equal to the layout root; with true,
    // LayoutInflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.com_aty_me, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater, null, true) reaches this line and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComAtyMeBinding bind(View rootView) {
    // A missing required view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both iv_duty_red_point and tv_verify
      // missing, the first break happens here and tv_verify is never checked.
      id = R.id.iv_duty_red_point;
      ImageView ivDutyRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_mobile_display;
      ImageView ivMobileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDisplay == null) {
        break missingId;
      }

      id = R.id.iv_user_free;
      ImageView ivUserFree = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFree == null) {
        break missingId;
      }

      id = R.id.iv_user_picture;
      ImageView ivUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicture == null) {
        break missingId;
      }

      id = R.id.lly_duty;
      LinearLayout llyDuty = ViewBindings.findChildViewById(rootView, id);
      if (llyDuty == null) {
        break missingId;
      }

      id = R.id.lly_logout;
      LinearLayout llyLogout = ViewBindings.findChildViewById(rootView, id);
      if (llyLogout == null) {
        break missingId;
      }

      id = R.id.lly_modify_about;
      LinearLayout llyModifyAbout = ViewBindings.findChildViewById(rootView, id);
      if (llyModifyAbout == null) {
        break missingId;
      }

      id = R.id.lly_push;
      LinearLayout llyPush = ViewBindings.findChildViewById(rootView, id);
      if (llyPush == null) {
        break missingId;
      }

      id = R.id.lly_setting;
      LinearLayout llySetting = ViewBindings.findChildViewById(rootView, id);
      if (llySetting == null) {
        break missingId;
      }

      id = R.id.lly_verify;
      LinearLayout llyVerify = ViewBindings.findChildViewById(rootView, id);
      if (llyVerify == null) {
        break missingId;
      }

      // Each lookup reassigns id just before the call, so after a break id names the view that was
      // just not found.
      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_push_type;
      TextView tvPushType = ViewBindings.findChildViewById(rootView, id);
      if (tvPushType == null) {
        break missingId;
      }

      id = R.id.tv_user_agency;
      TextView tvUserAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgency == null) {
        break missingId;
      }

      id = R.id.tv_user_free;
      TextView tvUserFree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFree == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share a type,
      // so a swapped pair of TextViews would compile and store views in the wrong fields.
      return new ComAtyMeBinding((LinearLayout) rootView, ivDutyRedPoint, ivMobileDisplay,
          ivUserFree, ivUserPicture, llyDuty, llyLogout, llyModifyAbout, llyPush, llySetting,
          llyVerify, tvDuty, tvPush, tvPushType, tvUserAgency, tvUserFree, tvUserName, tvUserPhone,
          tvUserRole, tvVerify);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // exception message, for example one ending in id/tv_user_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
