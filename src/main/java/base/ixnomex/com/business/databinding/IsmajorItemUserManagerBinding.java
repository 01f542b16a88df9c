/*
 * Binds an item layout rooted in a PercentRelativeLayout and exposes three required children:
 * tv_duty_des, tv_user_name and view_space. Whether the row comes from one of the inflate methods
 * or from a view the caller already has, it passes through bind. bind looks the three ids up in
 * turn and throws an exception naming the first one absent; if all three are found, it returns an
 * instance holding them with the root.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemUserManagerBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tvDutyDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as View rather than a subclass, so whatever widget has the view_space id in the
   * layout is accepted.
   */
  @NonNull
  public final View viewSpace;

  private IsmajorItemUserManagerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView tvDutyDes, @NonNull TextView tvUserName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvDutyDes = tvDutyDes;
    this.tvUserName = tvUserName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params for the root; the
    // actual add is left to the attachToParent branch, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ismajor_item_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemUserManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id here, so a break leaves the failing id behind; if only
    // view_space is missing, the two TextViews are found and the exception names view_space.
    missingId: {
      id = R.id.tv_duty_des;
      TextView tvDutyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a PercentRelativeLayout; any other type throws
      // ClassCastException here.
      return new IsmajorItemUserManagerBinding((PercentRelativeLayout) rootView, tvDutyDes,
          tvUserName, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
