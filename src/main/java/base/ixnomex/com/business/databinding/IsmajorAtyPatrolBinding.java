/*
 * Binds the ismajor_aty_patrol layout to an ExpandableListView and two TextViews under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first one that is absent. It also
 * casts the root, so that root must be a RelativeLayout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorAtyPatrolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final TextView tvPatrolTip;

  @NonNull
  public final TextView tvPatrolTitle;

  private IsmajorAtyPatrolBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView listview, @NonNull TextView tvPatrolTip,
      @NonNull TextView tvPatrolTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvPatrolTip = tvPatrolTip;
    this.tvPatrolTitle = tvPatrolTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorAtyPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtyPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attach is false, parent only supplies layout params. It is used for addView when
    // attachToParent is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.ismajor_aty_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorAtyPatrolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id still set to the missing
    // view.
    missingId: {
      id = R.id.listview;
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_patrol_tip;
      TextView tvPatrolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolTip == null) {
        break missingId;
      }

      id = R.id.tv_patrol_title;
      TextView tvPatrolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolTitle == null) {
        break missingId;
      }

      // Reached only when listview, tv_patrol_tip and tv_patrol_title were all found; the cast
      // fails for any root other than a RelativeLayout.
      return new IsmajorAtyPatrolBinding((RelativeLayout) rootView, listview, tvPatrolTip,
          tvPatrolTitle);
    }
    // Example: if tv_patrol_tip is missing, the message ends with a name like
    // package:id/tv_patrol_tip, and tv_patrol_title is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
