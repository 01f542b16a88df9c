/*
 * Binds the main_view_header layout, whose root is a ConstraintLayout, to five ImageViews, two
 * TextViews and a ConstraintLayout field. inflate creates the tree and delegates to bind, which
 * looks up each child by id and builds the binding once all are found. Unlike the other fields,
 * signForLayout is not looked up: bind takes the root view itself for it. So rootView and
 * signForLayout always point to the same object, and getRoot returns that object.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MainViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgency;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMainExtra;

  @NonNull
  public final ImageView ivMainLoading;

  @NonNull
  public final ImageView ivUnread;

  /**
   * The same object as rootView, set by a cast in bind rather than by an id lookup; changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout signForLayout;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Both rootView and signForLayout receive the same view from bind, which is the only caller.
   */
  private MainViewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgency,
      @NonNull ImageView ivLogout, @NonNull ImageView ivMainExtra,
      @NonNull ImageView ivMainLoading, @NonNull ImageView ivUnread,
      @NonNull ConstraintLayout signForLayout, @NonNull TextView tvAgencyName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAgency = ivAgency;
    this.ivLogout = ivLogout;
    this.ivMainExtra = ivMainExtra;
    this.ivMainLoading = ivMainLoading;
    this.ivUnread = ivUnread;
    this.signForLayout = signForLayout;
    this.tvAgencyName = tvAgencyName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header unattached; the caller must place getRoot() into a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the header root, which bind must receive
    // to cast it; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.main_view_header, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Ids are set before each lookup so a break leaves the block with id naming the view that was
    // not found.
    missingId: {
      id = R.id.iv_agency;
      ImageView ivAgency = ViewBindings.findChildViewById(rootView, id);
      if (ivAgency == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_main_extra;
      ImageView ivMainExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivMainExtra == null) {
        break missingId;
      }

      id = R.id.iv_main_loading;
      ImageView ivMainLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLoading == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      // The root view itself is the sign-for layout
      ConstraintLayout signForLayout = (ConstraintLayout) rootView;

      // The root was already cast to ConstraintLayout just above, so a root of another type throws
      // ClassCastException here before the two text lookups run.
      id = R.id.tv_agency_name;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object already stored
      // in signForLayout.
      return new MainViewHeaderBinding((ConstraintLayout) rootView, ivAgency, ivLogout, ivMainExtra,
          ivMainLoading, ivUnread, signForLayout, tvAgencyName, tvUserName);
    }
    // Covers only the seven id lookups; a wrong root type fails at the cast and never reaches this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
