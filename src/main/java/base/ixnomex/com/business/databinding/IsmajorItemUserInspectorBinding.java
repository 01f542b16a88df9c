/*
 * Binds a small item layout rooted in a PercentRelativeLayout and exposes three required children:
 * two TextViews and a plain View. Inflating through either inflate method, or passing an existing
 * view to bind, ends in bind. bind checks the three ids in order and throws an exception naming
 * the first one that is missing; otherwise it builds an instance that holds the root and the three
 * views.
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

public final class IsmajorItemUserInspectorBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tvDutyDes;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class that carries the view_space id passes the lookup.
   */
  @NonNull
  public final View viewSpace;

  private IsmajorItemUserInspectorBinding(@NonNull PercentRelativeLayout rootView,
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
  public static IsmajorItemUserInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemUserInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params; attaching happens on the next line when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_item_user_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemUserInspectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id keeps the last id tried, so after a break it names the missing view; if tv_user_name is
    // absent, tv_duty_des is found first and the message then names tv_user_name.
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

      // The root must be a PercentRelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new IsmajorItemUserInspectorBinding((PercentRelativeLayout) rootView, tvDutyDes,
          tvUserName, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
