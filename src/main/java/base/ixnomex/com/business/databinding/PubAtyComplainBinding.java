/*
 * Turns the pub_aty_complain layout into a holder of typed view references. inflate builds the
 * view tree and passes it to bind, which looks up eleven required children by id and only then
 * creates the holder. Callers use the public fields to read and fill the inputs, such as the four
 * EditText fields and the SelectPhotoView, and use getRoot to place the tree in a window or
 * parent. The root must be a LinearLayout that contains every one of those ids, or bind throws
 * before any holder exists.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class PubAtyComplainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMobileDisplay;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final EditText tvComplainAddress;

  @NonNull
  public final TextView tvComplainAddressDes;

  @NonNull
  public final TextView tvComplainType;

  @NonNull
  public final TextView tvComplainTypeDes;

  @NonNull
  public final EditText tvContact;

  @NonNull
  public final TextView tvContactDes;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final EditText tvMobile;

  @NonNull
  public final TextView tvMobileDes;

  /**
   * Private, so every instance comes from bind after all views were found; it only stores the
   * references it is given.
   */
  private PubAtyComplainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMobileDisplay,
      @NonNull SelectPhotoView spvPhoto, @NonNull EditText tvComplainAddress,
      @NonNull TextView tvComplainAddressDes, @NonNull TextView tvComplainType,
      @NonNull TextView tvComplainTypeDes, @NonNull EditText tvContact,
      @NonNull TextView tvContactDes, @NonNull EditText tvContent, @NonNull EditText tvMobile,
      @NonNull TextView tvMobileDes) {
    this.rootView = rootView;
    this.ivMobileDisplay = ivMobileDisplay;
    this.spvPhoto = spvPhoto;
    this.tvComplainAddress = tvComplainAddress;
    this.tvComplainAddressDes = tvComplainAddressDes;
    this.tvComplainType = tvComplainType;
    this.tvComplainTypeDes = tvComplainTypeDes;
    this.tvContact = tvContact;
    this.tvContactDes = tvContactDes;
    this.tvContent = tvContent;
    this.tvMobile = tvMobile;
    this.tvMobileDes = tvMobileDes;
  }

  /**
   * Returns the LinearLayout type instead of View, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static PubAtyComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are resolved, because
   * attachToRoot is always false; attaching happens through addView instead, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static PubAtyComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pub_aty_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubAtyComplainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, and the first null result jumps past the return to the
    // throw below, so views later in the order are never searched.
    missingId: {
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

      id = R.id.tv_complain_address;
      EditText tvComplainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainAddress == null) {
        break missingId;
      }

      id = R.id.tv_complain_address_des;
      TextView tvComplainAddressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainAddressDes == null) {
        break missingId;
      }

      id = R.id.tv_complain_type;
      TextView tvComplainType = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainType == null) {
        break missingId;
      }

      id = R.id.tv_complain_type_des;
      TextView tvComplainTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainTypeDes == null) {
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

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException, even when every child was found.
      return new PubAtyComplainBinding((LinearLayout) rootView, ivMobileDisplay, spvPhoto,
          tvComplainAddress, tvComplainAddressDes, tvComplainType, tvComplainTypeDes, tvContact,
          tvContactDes, tvContent, tvMobile, tvMobileDes);
    }
    // Worked case: if the first six lookups succeed and tv_contact is absent, id still equals
    // R.id.tv_contact, and getResourceName turns it into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
