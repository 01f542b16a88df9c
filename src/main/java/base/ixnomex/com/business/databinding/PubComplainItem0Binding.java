/*
 * Wraps the pub_complain_item0 layout, a RelativeLayout holding one ImageView and four TextViews.
 * inflate creates the tree and bind resolves the five ids in order; the first one not found causes
 * a NullPointerException naming it. A successful bind returns an immutable holder that callers
 * fill through its public fields and then display through getRoot.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class PubComplainItem0Binding implements ViewBinding {
  /**
   * The tree's root, private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvComplainPhone;

  @NonNull
  public final TextView tvComplainType1;

  @NonNull
  public final TextView tvComplainType2;

  @NonNull
  public final TextView tvComplainType3;

  /**
   * Private, so a holder exists only once bind has found all five children.
   */
  private PubComplainItem0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
      @NonNull TextView tvComplainPhone, @NonNull TextView tvComplainType1,
      @NonNull TextView tvComplainType2, @NonNull TextView tvComplainType3) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvComplainPhone = tvComplainPhone;
    this.tvComplainType1 = tvComplainType1;
    this.tvComplainType2 = tvComplainType2;
    this.tvComplainType3 = tvComplainType3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static PubComplainItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubComplainItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView does it, and that
    // requires a parent.
    View root = inflater.inflate(R.layout.pub_complain_item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubComplainItem0Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The ImageView is checked first, then the four TextViews; a missing one breaks out with id
    // unchanged.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_complain_phone;
      TextView tvComplainPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainPhone == null) {
        break missingId;
      }

      id = R.id.tv_complain_type1;
      TextView tvComplainType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainType1 == null) {
        break missingId;
      }

      id = R.id.tv_complain_type2;
      TextView tvComplainType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainType2 == null) {
        break missingId;
      }

      id = R.id.tv_complain_type3;
      TextView tvComplainType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainType3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here.
      return new PubComplainItem0Binding((RelativeLayout) rootView, ivUser, tvComplainPhone,
          tvComplainType1, tvComplainType2, tvComplainType3);
    }
    // Example: if iv_user, tv_complain_phone and tv_complain_type1 are found but tv_complain_type2
    // is missing, id holds R.id.tv_complain_type2 and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
