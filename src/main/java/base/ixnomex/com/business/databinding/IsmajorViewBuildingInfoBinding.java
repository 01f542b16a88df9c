/*
 * Binds the LinearLayout inflated from R.layout.ismajor_view_building_info to twenty typed views:
 * an ImageView, a SelectPhotoView and eighteen TextViews. The TextViews come in pairs, tvBuildingX
 * with tvBuildingXDes. Callers reach each view through a public final field and the root through
 * getRoot. Both inflate overloads end in bind, which looks the ids up one by one: iv_address, then
 * spv_photo, then the tv_building ids in alphabetical order, each _des id right after its partner.
 * It either passes all twenty to the private constructor or throws naming the first id absent from
 * the layout.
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

public final class IsmajorViewBuildingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvBuildingAddress;

  @NonNull
  public final TextView tvBuildingAddressDes;

  @NonNull
  public final TextView tvBuildingArea;

  @NonNull
  public final TextView tvBuildingAreaDes;

  @NonNull
  public final TextView tvBuildingBuild;

  @NonNull
  public final TextView tvBuildingBuildDes;

  @NonNull
  public final TextView tvBuildingFireRating;

  @NonNull
  public final TextView tvBuildingFireRatingDes;

  @NonNull
  public final TextView tvBuildingHeight;

  @NonNull
  public final TextView tvBuildingHeightDes;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvBuildingNameDes;

  @NonNull
  public final TextView tvBuildingStruct;

  @NonNull
  public final TextView tvBuildingStructDes;

  @NonNull
  public final TextView tvBuildingTop;

  @NonNull
  public final TextView tvBuildingTopDes;

  @NonNull
  public final TextView tvBuildingUnderground;

  @NonNull
  public final TextView tvBuildingUndergroundDes;

  /**
   * Every TextView argument has the same type, so the compiler cannot catch a swap between
   * positions. The argument order in bind must match this parameter list exactly.
   */
  private IsmajorViewBuildingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddress, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvBuildingAddress, @NonNull TextView tvBuildingAddressDes,
      @NonNull TextView tvBuildingArea, @NonNull TextView tvBuildingAreaDes,
      @NonNull TextView tvBuildingBuild, @NonNull TextView tvBuildingBuildDes,
      @NonNull TextView tvBuildingFireRating, @NonNull TextView tvBuildingFireRatingDes,
      @NonNull TextView tvBuildingHeight, @NonNull TextView tvBuildingHeightDes,
      @NonNull TextView tvBuildingName, @NonNull TextView tvBuildingNameDes,
      @NonNull TextView tvBuildingStruct, @NonNull TextView tvBuildingStructDes,
      @NonNull TextView tvBuildingTop, @NonNull TextView tvBuildingTopDes,
      @NonNull TextView tvBuildingUnderground, @NonNull TextView tvBuildingUndergroundDes) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.spvPhoto = spvPhoto;
    this.tvBuildingAddress = tvBuildingAddress;
    this.tvBuildingAddressDes = tvBuildingAddressDes;
    this.tvBuildingArea = tvBuildingArea;
    this.tvBuildingAreaDes = tvBuildingAreaDes;
    this.tvBuildingBuild = tvBuildingBuild;
    this.tvBuildingBuildDes = tvBuildingBuildDes;
    this.tvBuildingFireRating = tvBuildingFireRating;
    this.tvBuildingFireRatingDes = tvBuildingFireRatingDes;
    this.tvBuildingHeight = tvBuildingHeight;
    this.tvBuildingHeightDes = tvBuildingHeightDes;
    this.tvBuildingName = tvBuildingName;
    this.tvBuildingNameDes = tvBuildingNameDes;
    this.tvBuildingStruct = tvBuildingStruct;
    this.tvBuildingStructDes = tvBuildingStructDes;
    this.tvBuildingTop = tvBuildingTop;
    this.tvBuildingTopDes = tvBuildingTopDes;
    this.tvBuildingUnderground = tvBuildingUnderground;
    this.tvBuildingUndergroundDes = tvBuildingUndergroundDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewBuildingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewBuildingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to true would return the parent instead of the new root. So
    // the inflater is told false and attachment is done by addView below, while the parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.ismajor_view_building_info, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewBuildingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All twenty lookups share this block and the single id variable, so the lookup that comes
    // first in the sequence decides what is reported. If both tv_building_height and
    // tv_building_top are absent, the block breaks at height and the message names only
    // tv_building_height.
    missingId: {
      id = R.id.iv_address;
      // findChildViewById is generic and takes its type from the variable. A view with this id but
      // of another class fails with ClassCastException at this assignment rather than returning
      // null.
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      // The view under spv_photo must be a SelectPhotoView or a subclass of it for this assignment
      // to succeed.
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_building_address;
      TextView tvBuildingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAddress == null) {
        break missingId;
      }

      id = R.id.tv_building_address_des;
      TextView tvBuildingAddressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAddressDes == null) {
        break missingId;
      }

      id = R.id.tv_building_area;
      TextView tvBuildingArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingArea == null) {
        break missingId;
      }

      id = R.id.tv_building_area_des;
      TextView tvBuildingAreaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAreaDes == null) {
        break missingId;
      }

      id = R.id.tv_building_build;
      TextView tvBuildingBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingBuild == null) {
        break missingId;
      }

      id = R.id.tv_building_build_des;
      TextView tvBuildingBuildDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingBuildDes == null) {
        break missingId;
      }

      // The id keeps the mixed-case resource name tv_building_fireRating, so renaming it in the
      // layout means changing R.id.tv_building_fireRating here as well.
      id = R.id.tv_building_fireRating;
      TextView tvBuildingFireRating = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingFireRating == null) {
        break missingId;
      }

      id = R.id.tv_building_fireRating_des;
      TextView tvBuildingFireRatingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingFireRatingDes == null) {
        break missingId;
      }

      id = R.id.tv_building_height;
      TextView tvBuildingHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingHeight == null) {
        break missingId;
      }

      id = R.id.tv_building_height_des;
      TextView tvBuildingHeightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingHeightDes == null) {
        break missingId;
      }

      id = R.id.tv_building_name;
      TextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingName == null) {
        break missingId;
      }

      id = R.id.tv_building_name_des;
      TextView tvBuildingNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingNameDes == null) {
        break missingId;
      }

      id = R.id.tv_building_struct;
      TextView tvBuildingStruct = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingStruct == null) {
        break missingId;
      }

      id = R.id.tv_building_struct_des;
      TextView tvBuildingStructDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingStructDes == null) {
        break missingId;
      }

      id = R.id.tv_building_top;
      TextView tvBuildingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTop == null) {
        break missingId;
      }

      id = R.id.tv_building_top_des;
      TextView tvBuildingTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTopDes == null) {
        break missingId;
      }

      id = R.id.tv_building_underground;
      TextView tvBuildingUnderground = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingUnderground == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty views were found, which is what
      // makes the @NonNull fields hold.
      id = R.id.tv_building_underground_des;
      TextView tvBuildingUndergroundDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingUndergroundDes == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise
      // ClassCastException is thrown here, after every child lookup has already succeeded.
      return new IsmajorViewBuildingInfoBinding((LinearLayout) rootView, ivAddress, spvPhoto,
          tvBuildingAddress, tvBuildingAddressDes, tvBuildingArea, tvBuildingAreaDes,
          tvBuildingBuild, tvBuildingBuildDes, tvBuildingFireRating, tvBuildingFireRatingDes,
          tvBuildingHeight, tvBuildingHeightDes, tvBuildingName, tvBuildingNameDes,
          tvBuildingStruct, tvBuildingStructDes, tvBuildingTop, tvBuildingTopDes,
          tvBuildingUnderground, tvBuildingUndergroundDes);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // package:id/tv_building_area_des when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
