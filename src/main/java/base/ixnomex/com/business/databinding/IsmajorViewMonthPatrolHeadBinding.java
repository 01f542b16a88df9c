/*
 * Gives typed access to the two TextViews, tv_start_date and tv_start_date_des, of the
 * ismajor_view_month_patrol_head layout, whose root is a LinearLayout. inflate builds the view
 * tree and bind resolves both children before creating the holder, whose fields are final.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_month_patrol_head ismajor_view_month_patrol_head.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_month_patrol_head</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewMonthPatrolHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateDes;

  /**
   * Only bind calls this, once both lookups have returned views.
   */
  private IsmajorViewMonthPatrolHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateDes) {
    this.rootView = rootView;
    this.tvStartDate = tvStartDate;
    this.tvStartDateDes = tvStartDateDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewMonthPatrolHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewMonthPatrolHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the root is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ismajor_view_month_patrol_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewMonthPatrolHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_start_date is checked first, so if both ids are missing the exception names
    // tv_start_date.
    missingId: {
      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_des;
      TextView tvStartDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateDes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new IsmajorViewMonthPatrolHeadBinding((LinearLayout) rootView, tvStartDate,
          tvStartDateDes);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
