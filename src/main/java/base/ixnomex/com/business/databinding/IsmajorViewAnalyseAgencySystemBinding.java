/*
 * Holds references to a LazyImageView and two TextViews in the ismajor_view_analyse_agency_system
 * layout, whose root is a RelativeLayout. Callers can get a binding by calling either inflate
 * method or by binding an existing root directly; both routes end in bind. bind finds the three
 * children in order and builds the binding only when none of them is missing.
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
import base.ixnomex.com.common.cusviews.LazyImageView;

public final class IsmajorViewAnalyseAgencySystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LazyImageView ivSystemIcon;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvSystemName;

  private IsmajorViewAnalyseAgencySystemBinding(@NonNull RelativeLayout rootView,
      @NonNull LazyImageView ivSystemIcon, @NonNull TextView tvAlarmCount,
      @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.ivSystemIcon = ivSystemIcon;
    this.tvAlarmCount = tvAlarmCount;
    this.tvSystemName = tvSystemName;
  }

  /**
   * Returns the root as a RelativeLayout rather than ViewBinding's plain View, so no cast is
   * needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without the layout parameters a container would supply.
   */
  @NonNull
  public static IsmajorViewAnalyseAgencySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAnalyseAgencySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that this call returns the RelativeLayout itself for bind. The
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.ismajor_view_analyse_agency_system, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewAnalyseAgencySystemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // With iv_system_icon present but tv_alarm_count absent, the break leaves id at
    // R.id.tv_alarm_count and skips the tv_system_name lookup entirely.
    missingId: {
      id = R.id.iv_system_icon;
      LazyImageView ivSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemIcon == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new IsmajorViewAnalyseAgencySystemBinding((RelativeLayout) rootView, ivSystemIcon,
          tvAlarmCount, tvSystemName);
    }
    // Turns the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
