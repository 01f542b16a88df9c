package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ComAtyAboutBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView copyright;

  public final TextView tvAboutVersion;

  private ComAtyAboutBinding(ScrollView rootView, TextView copyright, TextView tvAboutVersion) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ComAtyAboutBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  public static ComAtyAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_aty_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComAtyAboutBinding bind(View rootView) {
    // A missing required view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      return new ComAtyAboutBinding((ScrollView) rootView, copyright, tvAboutVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into a package:id/name string, so the message ends
    // with, for example, id/tv_about_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
