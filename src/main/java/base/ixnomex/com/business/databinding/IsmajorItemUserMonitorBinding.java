/*
 * Binds an item layout whose root is a PercentRelativeLayout, holding two TextViews and one
 * generic View, all required. Both inflate methods inflate the layout and hand the root to bind,
 * and callers with an inflated view can call bind directly. bind resolves tv_duty_des,
 * tv_user_name and view_space in that order. A missing id stops the search and raises an exception
 * with its resource name; otherwise a new instance keeps the root and the three views.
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

public final class IsmajorItemUserMonitorBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tvDutyDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as View, so the lookup succeeds for any widget type given the view_space id.
   */
  @NonNull
  public final View viewSpace;

  private IsmajorItemUserMonitorBinding(@NonNull PercentRelativeLayout rootView,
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
  public static IsmajorItemUserMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemUserMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it; attaching is done by hand
    // below, only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.ismajor_item_user_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemUserMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the current lookup, so when tv_duty_des is missing the search
    // stops at once and the message names tv_duty_des.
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

      // A root of any type other than PercentRelativeLayout makes this cast throw
      // ClassCastException.
      return new IsmajorItemUserMonitorBinding((PercentRelativeLayout) rootView, tvDutyDes,
          tvUserName, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
