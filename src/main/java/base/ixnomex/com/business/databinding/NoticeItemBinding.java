/*
 * Binds the notice_item layout, a RelativeLayout root with three TextViews, to final fields that
 * bind guarantees are non-null. inflate creates the layout and delegates to bind, and bind may
 * also be called on a root inflated elsewhere.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class NoticeItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvOrigin;

  public final TextView tvTime;

  public final TextView tvTitle;

  private NoticeItemBinding(RelativeLayout rootView, TextView tvOrigin, TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvOrigin = tvOrigin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as RelativeLayout; it is the same view that was passed to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NoticeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoticeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added to parent only when asked. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoticeItemBinding bind(View rootView) {
    int id;
    // Looks up tv_origin, tv_time and tv_title in that order. The first null breaks out with id
    // naming that view, and the cast below requires the root itself to be a RelativeLayout.
    missingId: {
      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NoticeItemBinding((RelativeLayout) rootView, tvOrigin, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
