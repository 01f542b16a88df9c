/*
 * Binds the com_aty_me_ex layout, a LinearLayout root holding six LinearLayout children exposed as
 * final fields. inflate builds the tree unattached, optionally adds it to the given parent, and
 * hands the root to bind, which resolves the six ids in order and builds the binding only if all
 * are found, otherwise throwing a NullPointerException that names the first missing id.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ComAtyMeExBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llyCleanCache;

  public final LinearLayout llyLog;

  public final LinearLayout llyMoidfyPswd;

  public final LinearLayout llySignout;

  public final LinearLayout llyUserPrivacy;

  public final LinearLayout llyUserProtocol;

  private ComAtyMeExBinding(LinearLayout rootView, LinearLayout llyCleanCache, LinearLayout llyLog,
      LinearLayout llyMoidfyPswd, LinearLayout llySignout, LinearLayout llyUserPrivacy,
      LinearLayout llyUserProtocol) {
    this.rootView = rootView;
    this.llyCleanCache = llyCleanCache;
    this.llyLog = llyLog;
    this.llyMoidfyPswd = llyMoidfyPswd;
    this.llySignout = llySignout;
    this.llyUserPrivacy = llyUserPrivacy;
    this.llyUserProtocol = llyUserProtocol;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComAtyMeExBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComAtyMeExBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so its return value is the new root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.com_aty_me_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComAtyMeExBinding bind(View rootView) {
    // A missing required view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // All six children share the type LinearLayout, so an id that points at a different
      // LinearLayout still binds without error; only a missing id is detected.
      id = R.id.lly_clean_cache;
      LinearLayout llyCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llyCleanCache == null) {
        break missingId;
      }

      id = R.id.lly_log;
      LinearLayout llyLog = ViewBindings.findChildViewById(rootView, id);
      if (llyLog == null) {
        break missingId;
      }

      id = R.id.lly_moidfy_pswd;
      LinearLayout llyMoidfyPswd = ViewBindings.findChildViewById(rootView, id);
      if (llyMoidfyPswd == null) {
        break missingId;
      }

      id = R.id.lly_signout;
      LinearLayout llySignout = ViewBindings.findChildViewById(rootView, id);
      if (llySignout == null) {
        break missingId;
      }

      id = R.id.lly_user_privacy;
      LinearLayout llyUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llyUserPrivacy == null) {
        break missingId;
      }

      id = R.id.lly_user_protocol;
      LinearLayout llyUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llyUserProtocol == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another ViewGroup class passes
      // all six lookups and then throws ClassCastException.
      return new ComAtyMeExBinding((LinearLayout) rootView, llyCleanCache, llyLog, llyMoidfyPswd,
          llySignout, llyUserPrivacy, llyUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lly_signout is the first missing id, the three earlier lookups succeed, id is
    // left as R.id.lly_signout, and the message ends with id/lly_signout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
