/*
 * Binds the ismajor_aty_patrol_stat layout, which has one required child, a LinearLayout with id
 * ly_btn, under a PercentRelativeLayout root. inflate creates the tree and calls bind. bind either
 * returns the holder or throws a NullPointerException that names ly_btn.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorAtyPatrolStatBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout lyBtn;

  private IsmajorAtyPatrolStatBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout lyBtn) {
    this.rootView = rootView;
    this.lyBtn = lyBtn;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorAtyPatrolStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtyPatrolStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only shapes the root's layout params. Attaching happens by
    // hand when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.ismajor_aty_patrol_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorAtyPatrolStatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only one lookup can fail here, so when the throw is reached, id is always R.id.ly_btn.
    missingId: {
      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout for this cast to succeed.
      return new IsmajorAtyPatrolStatBinding((PercentRelativeLayout) rootView, lyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
