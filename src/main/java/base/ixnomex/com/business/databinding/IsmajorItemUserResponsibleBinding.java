/*
 * Binds an item layout rooted in a PercentRelativeLayout and exposes three required children as
 * final fields: two TextViews and a View. Both inflate methods inflate the layout and pass its
 * root to bind, and a caller holding an inflated view can call bind directly. bind finds
 * tv_duty_des, tv_user_name and view_space in that order, and throws an exception naming the first
 * id that is not found. Only when all three are found does it build an instance around the root.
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

public final class IsmajorItemUserResponsibleBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tvDutyDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as plain View, so the layout may give view_space to any widget type.
   */
  @NonNull
  public final View viewSpace;

  private IsmajorItemUserResponsibleBinding(@NonNull PercentRelativeLayout rootView,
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
  public static IsmajorItemUserResponsibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemUserResponsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached here; the branch below adds
    // it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_item_user_responsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemUserResponsibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it points at the view that was missing;
    // for example, if tv_duty_des and tv_user_name exist but view_space does not, the message
    // names view_space.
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

      // A root that is not a PercentRelativeLayout fails this cast with ClassCastException.
      return new IsmajorItemUserResponsibleBinding((PercentRelativeLayout) rootView, tvDutyDes,
          tvUserName, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
