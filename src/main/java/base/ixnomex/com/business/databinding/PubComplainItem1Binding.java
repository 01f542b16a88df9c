/*
 * Holds typed references into the pub_complain_item1 layout: a RelativeLayout with one ImageView
 * and six TextViews. inflate builds the tree and passes it to bind, which checks all seven ids in
 * order and throws with the name of the first one it cannot find. Once bound, callers use the
 * fields to set the displayed values and show the root. Both this class and its sibling bindings
 * look up iv_user and tv_complain_type, but each searches only the tree it is given.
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

public final class PubComplainItem1Binding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvComplainContent;

  @NonNull
  public final TextView tvComplainContentDes;

  @NonNull
  public final TextView tvComplainType;

  @NonNull
  public final TextView tvComplainTypeDes;

  @NonNull
  public final TextView tvComplainUser;

  @NonNull
  public final TextView tvComplainUserDes;

  /**
   * Private, because bind is the only path that guarantees all seven views are non-null before it
   * stores them.
   */
  private PubComplainItem1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
      @NonNull TextView tvComplainContent, @NonNull TextView tvComplainContentDes,
      @NonNull TextView tvComplainType, @NonNull TextView tvComplainTypeDes,
      @NonNull TextView tvComplainUser, @NonNull TextView tvComplainUserDes) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvComplainContent = tvComplainContent;
    this.tvComplainContentDes = tvComplainContentDes;
    this.tvComplainType = tvComplainType;
    this.tvComplainTypeDes = tvComplainTypeDes;
    this.tvComplainUser = tvComplainUser;
    this.tvComplainUserDes = tvComplainUserDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, no attachment.
   */
  @NonNull
  public static PubComplainItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubComplainItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent passed here only supplies layout params; attaching it
    // later with addView needs that parent to be non-null.
    View root = inflater.inflate(R.layout.pub_complain_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubComplainItem1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checked in the order the fields are declared, so the reported id is the first missing one,
    // not all of them.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_complain_content;
      TextView tvComplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainContent == null) {
        break missingId;
      }

      id = R.id.tv_complain_content_des;
      TextView tvComplainContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainContentDes == null) {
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

      id = R.id.tv_complain_user;
      TextView tvComplainUser = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainUser == null) {
        break missingId;
      }

      id = R.id.tv_complain_user_des;
      TextView tvComplainUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainUserDes == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound root has another type.
      return new PubComplainItem1Binding((RelativeLayout) rootView, ivUser, tvComplainContent,
          tvComplainContentDes, tvComplainType, tvComplainTypeDes, tvComplainUser,
          tvComplainUserDes);
    }
    // Example: with the four earlier views present and tv_complain_user missing, id is
    // R.id.tv_complain_user, and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
