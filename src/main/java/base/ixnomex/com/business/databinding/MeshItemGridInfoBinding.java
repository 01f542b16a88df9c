/*
 * Wraps one inflated mesh_item_grid_info view tree and holds direct references to its fourteen
 * required children, so callers read them as fields instead of repeating ID lookups. Both inflate
 * overloads build the tree and pass it to bind. bind can also be called on a tree inflated
 * elsewhere. It resolves every child by ID and only then calls the private constructor, so each
 * public field of a returned binding is non-null. The root must be a LinearLayout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshItemGridInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private, so other code reaches it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivUpper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvEnterpriseNormal;

  @NonNull
  public final TextView tvEnterpriseOrdinary;

  @NonNull
  public final TextView tvEnterpriseSerious;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvMeshEnterprise;

  @NonNull
  public final TextView tvMeshGrid;

  @NonNull
  public final TextView tvMeshGriduser;

  @NonNull
  public final TextView tvNotCheck;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private MeshItemGridInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivUpper, @NonNull ProgressBar progress, @NonNull TextView tvChecked,
      @NonNull TextView tvEnterpriseNormal, @NonNull TextView tvEnterpriseOrdinary,
      @NonNull TextView tvEnterpriseSerious, @NonNull TextView tvGridName,
      @NonNull TextView tvMeshEnterprise, @NonNull TextView tvMeshGrid,
      @NonNull TextView tvMeshGriduser, @NonNull TextView tvNotCheck, @NonNull TextView tvQualified,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivUpper = ivUpper;
    this.progress = progress;
    this.tvChecked = tvChecked;
    this.tvEnterpriseNormal = tvEnterpriseNormal;
    this.tvEnterpriseOrdinary = tvEnterpriseOrdinary;
    this.tvEnterpriseSerious = tvEnterpriseSerious;
    this.tvGridName = tvGridName;
    this.tvMeshEnterprise = tvMeshEnterprise;
    this.tvMeshGrid = tvMeshGrid;
    this.tvMeshGriduser = tvMeshGriduser;
    this.tvNotCheck = tvNotCheck;
    this.tvQualified = tvQualified;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static MeshItemGridInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build LayoutParams for it. Passing false makes the
   * inflater return the new root rather than the parent, and the view is attached separately. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MeshItemGridInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mesh_item_grid_info, parent, false);
    // Attaching happens before bind, so if a child is missing the exception is thrown after the
    // root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree that holds all fourteen IDs. If every child is found but the
   * root is not a LinearLayout, the cast below throws ClassCastException.
   */
  @NonNull
  public static MeshItemGridInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and lands on the
    // error path. At that point id still holds the ID that failed.
    missingId: {
      // The lookups run in a fixed order, and that order decides what is reported. For example, if
      // both iv_edit and tv_state are absent, the break happens here and the message names
      // iv_edit.
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_upper;
      ImageView ivUpper = ViewBindings.findChildViewById(rootView, id);
      if (ivUpper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_normal;
      TextView tvEnterpriseNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseNormal == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_ordinary;
      TextView tvEnterpriseOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_serious;
      TextView tvEnterpriseSerious = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseSerious == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_mesh_enterprise;
      TextView tvMeshEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_mesh_grid;
      TextView tvMeshGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGrid == null) {
        break missingId;
      }

      id = R.id.tv_mesh_griduser;
      TextView tvMeshGriduser = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGriduser == null) {
        break missingId;
      }

      id = R.id.tv_not_check;
      TextView tvNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCheck == null) {
        break missingId;
      }

      id = R.id.tv_qualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding a child means changing
      // both the lookup list and this call.
      return new MeshItemGridInfoBinding((LinearLayout) rootView, ivEdit, ivUpper, progress,
          tvChecked, tvEnterpriseNormal, tvEnterpriseOrdinary, tvEnterpriseSerious, tvGridName,
          tvMeshEnterprise, tvMeshGrid, tvMeshGriduser, tvNotCheck, tvQualified, tvState);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // an ID unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
