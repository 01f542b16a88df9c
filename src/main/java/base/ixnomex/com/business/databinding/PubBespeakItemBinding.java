/*
 * Binds the pub_bespeak_item layout: a RelativeLayout root with three required TextViews. inflate
 * hands the new tree to bind, which fails fast with the name of the first missing id, or otherwise
 * returns a holder whose fields give direct access to the three text views.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class PubBespeakItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after all three children were found.
   */
  private PubBespeakItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOrigin,
      @NonNull TextView tvProject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOrigin = tvOrigin;
    this.tvProject = tvProject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, with no parent to supply layout params.
   */
  @NonNull
  public static PubBespeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubBespeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; if it is attached, that is done by addView, so a true
    // flag with a null parent fails.
    View root = inflater.inflate(R.layout.pub_bespeak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubBespeakItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Three lookups in a fixed order; a null result at any of them skips the return.
    missingId: {
      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PubBespeakItemBinding((RelativeLayout) rootView, tvOrigin, tvProject, tvTime);
    }
    // If tv_origin exists but tv_project does not, id is left at R.id.tv_project, and that
    // resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
