/*
 * Binds the notice_item_one layout, a RelativeLayout root holding two TextViews, tvMore and
 * tvTitle, to final fields; inflate delegates to bind, which either returns both views or throws.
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

public final class NoticeItemOneBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvMore;

  public final TextView tvTitle;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private NoticeItemOneBinding(RelativeLayout rootView, TextView tvMore, TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NoticeItemOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoticeItemOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only shapes the inflated root's layout params here; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoticeItemOneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // notice_item also uses the id name tv_title, but each binding resolves it only under its
      // own root, so the two layouts never mix.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NoticeItemOneBinding((RelativeLayout) rootView, tvMore, tvTitle);
    }
    // Reached only through a break, with id set to whichever of tv_more or tv_title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
