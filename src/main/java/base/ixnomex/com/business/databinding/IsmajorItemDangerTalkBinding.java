/*
 * Binds a danger-talk row: a RelativeLayout root with ten children, a FrameLayout, an ImageView
 * and eight TextViews, several of which come in pairs such as tvAgencyAddr and tvAgencyAddrDes.
 * The two inflate methods load ismajor_item_danger_talk and pass its root to bind. bind also
 * accepts a view inflated elsewhere, as long as that view contains every required id. bind checks
 * the ten ids one after another and stops at the first one it cannot find, throwing instead of
 * returning a partly usable binding. After a successful bind, the fields never change and all
 * point into the same tree as getRoot.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemDangerTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAgencyName;

  @NonNull
  public final ImageView ivMobileDisplay;

  @NonNull
  public final TextView tvAgencyAddr;

  @NonNull
  public final TextView tvAgencyAddrDes;

  @NonNull
  public final TextView tvAgencyMobile;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAgencyResponsible;

  @NonNull
  public final TextView tvAgencyResponsibleDes;

  @NonNull
  public final TextView tvDangerInfo;

  @NonNull
  public final TextView tvDangerInfoDes;

  /**
   * bind passes arguments by position, and eight of them share the TextView type, so reordering
   * parameters here without changing that call would still compile but would put views in the
   * wrong fields.
   */
  private IsmajorItemDangerTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAgencyName, @NonNull ImageView ivMobileDisplay,
      @NonNull TextView tvAgencyAddr, @NonNull TextView tvAgencyAddrDes,
      @NonNull TextView tvAgencyMobile, @NonNull TextView tvAgencyName,
      @NonNull TextView tvAgencyResponsible, @NonNull TextView tvAgencyResponsibleDes,
      @NonNull TextView tvDangerInfo, @NonNull TextView tvDangerInfoDes) {
    this.rootView = rootView;
    this.flAgencyName = flAgencyName;
    this.ivMobileDisplay = ivMobileDisplay;
    this.tvAgencyAddr = tvAgencyAddr;
    this.tvAgencyAddrDes = tvAgencyAddrDes;
    this.tvAgencyMobile = tvAgencyMobile;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyResponsible = tvAgencyResponsible;
    this.tvAgencyResponsibleDes = tvAgencyResponsibleDes;
    this.tvDangerInfo = tvDangerInfo;
    this.tvDangerInfoDes = tvDangerInfoDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemDangerTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemDangerTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; otherwise LayoutInflater would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.ismajor_item_danger_talk, parent, false);
    // With attachToParent true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemDangerTalkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Example: if only tv_agency_mobile is missing, the first four lookups succeed, id becomes
    // R.id.tv_agency_mobile, the break skips the constructor, and the exception names that id.
    missingId: {
      id = R.id.fl_agency_name;
      // findChildViewById looks only in rootView's children and their subtrees and returns the
      // first match it meets, so a duplicated id resolves to a single view.
      FrameLayout flAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (flAgencyName == null) {
        break missingId;
      }

      id = R.id.iv_mobile_display;
      ImageView ivMobileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileDisplay == null) {
        break missingId;
      }

      id = R.id.tv_agency_addr;
      TextView tvAgencyAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyAddr == null) {
        break missingId;
      }

      id = R.id.tv_agency_addr_des;
      TextView tvAgencyAddrDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyAddrDes == null) {
        break missingId;
      }

      id = R.id.tv_agency_mobile;
      TextView tvAgencyMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyMobile == null) {
        break missingId;
      }

      id = R.id.tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tv_agency_responsible;
      TextView tvAgencyResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyResponsible == null) {
        break missingId;
      }

      id = R.id.tv_agency_responsible_des;
      TextView tvAgencyResponsibleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyResponsibleDes == null) {
        break missingId;
      }

      id = R.id.tv_danger_info;
      TextView tvDangerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerInfo == null) {
        break missingId;
      }

      id = R.id.tv_danger_info_des;
      TextView tvDangerInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerInfoDes == null) {
        break missingId;
      }

      // Reached only once all ten views are non-null; the cast then requires the root to be a
      // RelativeLayout.
      return new IsmajorItemDangerTalkBinding((RelativeLayout) rootView, flAgencyName,
          ivMobileDisplay, tvAgencyAddr, tvAgencyAddrDes, tvAgencyMobile, tvAgencyName,
          tvAgencyResponsible, tvAgencyResponsibleDes, tvDangerInfo, tvDangerInfoDes);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // and that exception would then replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
