/*
 * Holds references to the two TextViews of the ismajor_view_analyse_agency_person_users layout
 * under its FrameLayout root. Both inflate methods inflate the layout and pass the root to bind,
 * which can also be called directly on an already inflated root. bind returns a binding only when
 * both views are found and throws otherwise.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorViewAnalyseAgencyPersonUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPatrolInfo;

  @NonNull
  public final TextView tvUser;

  private IsmajorViewAnalyseAgencyPersonUsersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPatrolInfo, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvPatrolInfo = tvPatrolInfo;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached for the caller to add somewhere.
   */
  @NonNull
  public static IsmajorViewAnalyseAgencyPersonUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAnalyseAgencyPersonUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated FrameLayout, not the parent, is what
    // reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_view_analyse_agency_person_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewAnalyseAgencyPersonUsersBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // If tv_patrol_info is present but tv_user is not, id ends as R.id.tv_user and that view's
    // resource name goes into the exception message.
    missingId: {
      id = R.id.tv_patrol_info;
      TextView tvPatrolInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolInfo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IsmajorViewAnalyseAgencyPersonUsersBinding((FrameLayout) rootView, tvPatrolInfo,
          tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
