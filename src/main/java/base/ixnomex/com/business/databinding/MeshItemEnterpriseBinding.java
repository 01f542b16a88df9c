/*
 * Binds the views of layout mesh_item_enterprise to typed fields: a LinearLayout root holding an
 * ImageView, a nested LinearLayout and twelve TextViews. The inflate overloads build the tree and
 * pass it to bind, which can also wrap a tree inflated elsewhere. bind looks up the fourteen
 * children one by one and reaches the private constructor only when all of them exist, so each
 * public field is a non-null view from the same tree as getRoot.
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

public final class MeshItemEnterpriseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the child fields below are all descendants of it, found
   * through it in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSmallAgencyQrcode;

  @NonNull
  public final LinearLayout llyLastTask;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheckedNum;

  @NonNull
  public final TextView tvEnterpriseMaster;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvGridUserName;

  @NonNull
  public final TextView tvLastTaskState;

  @NonNull
  public final TextView tvLastTaskTime;

  @NonNull
  public final TextView tvNormalNum;

  @NonNull
  public final TextView tvOrdinaryNum;

  @NonNull
  public final TextView tvSevereNum;

  @NonNull
  public final TextView tvState;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private MeshItemEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSmallAgencyQrcode, @NonNull LinearLayout llyLastTask,
      @NonNull TextView tvAddress, @NonNull TextView tvCheckedNum,
      @NonNull TextView tvEnterpriseMaster, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvGridName, @NonNull TextView tvGridUserName,
      @NonNull TextView tvLastTaskState, @NonNull TextView tvLastTaskTime,
      @NonNull TextView tvNormalNum, @NonNull TextView tvOrdinaryNum, @NonNull TextView tvSevereNum,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivSmallAgencyQrcode = ivSmallAgencyQrcode;
    this.llyLastTask = llyLastTask;
    this.tvAddress = tvAddress;
    this.tvCheckedNum = tvCheckedNum;
    this.tvEnterpriseMaster = tvEnterpriseMaster;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvGridName = tvGridName;
    this.tvGridUserName = tvGridUserName;
    this.tvLastTaskState = tvLastTaskState;
    this.tvLastTaskTime = tvLastTaskTime;
    this.tvNormalNum = tvNormalNum;
    this.tvOrdinaryNum = tvOrdinaryNum;
    this.tvSevereNum = tvSevereNum;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result has no parent and no layout params taken
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // parent; attachToParent true with a null parent then fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mesh_item_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // One int records the ID being searched for; since each step overwrites it before its lookup,
    // a break leaves the first missing child's ID behind. For example, if tv_checked_num is
    // absent, the first three lookups have succeeded, id is R.id.tv_checked_num, and the remaining
    // ten are never searched.
    missingId: {
      id = R.id.iv_small_agency_qrcode;
      ImageView ivSmallAgencyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAgencyQrcode == null) {
        break missingId;
      }

      id = R.id.lly_last_task;
      // The view with this ID must be a LinearLayout; another view type throws ClassCastException
      // at this assignment rather than taking the missing-ID path.
      LinearLayout llyLastTask = ViewBindings.findChildViewById(rootView, id);
      if (llyLastTask == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_checked_num;
      TextView tvCheckedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedNum == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_master;
      TextView tvEnterpriseMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseMaster == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_grid_user_name;
      TextView tvGridUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridUserName == null) {
        break missingId;
      }

      id = R.id.tv_last_task_state;
      TextView tvLastTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTaskState == null) {
        break missingId;
      }

      id = R.id.tv_last_task_time;
      TextView tvLastTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_normal_num;
      TextView tvNormalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNum == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_num;
      TextView tvOrdinaryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryNum == null) {
        break missingId;
      }

      id = R.id.tv_severe_num;
      TextView tvSevereNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSevereNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new MeshItemEnterpriseBinding((LinearLayout) rootView, ivSmallAgencyQrcode,
          llyLastTask, tvAddress, tvCheckedNum, tvEnterpriseMaster, tvEnterpriseName, tvGridName,
          tvGridUserName, tvLastTaskState, tvLastTaskTime, tvNormalNum, tvOrdinaryNum, tvSevereNum,
          tvState);
    }
    // Only a break reaches here; the numeric id is turned into its resource name so the exception
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
