/*
 * Holds typed references to the nine required views of the ismajor_htab_analyse_inspector layout:
 * two PieChart views and seven TextViews under a LinearLayout root. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and then calls bind. bind looks up each
 * child in field order, building the holder only when all nine are present and otherwise throwing
 * with the resource name of the first ID it could not find. The holder keeps no state beyond these
 * final references, and getRoot returns the same root that bind received.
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

import com.github.mikephil.charting.charts.PieChart;

public final class IsmajorHtabAnalyseInspectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two PieChart fields come first in both the constructor and bind's lookup order, ahead of
   * every TextView.
   */
  @NonNull
  public final PieChart pchartDanger;

  @NonNull
  public final PieChart pchartPatrol;

  /**
   * The seven TextView fields are ordered alphabetically by ID, from tv_danger_count to
   * tv_report_count, and bind checks them in that order.
   */
  @NonNull
  public final TextView tvDangerCount;

  @NonNull
  public final TextView tvDescribeDes;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvPatrolCount;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final TextView tvRectifyCount;

  @NonNull
  public final TextView tvReportCount;

  /**
   * Private, so the only caller is bind, which hands over nine references it has already
   * null-checked.
   */
  private IsmajorHtabAnalyseInspectorBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pchartDanger, @NonNull PieChart pchartPatrol,
      @NonNull TextView tvDangerCount, @NonNull TextView tvDescribeDes,
      @NonNull TextView tvExpiredCount, @NonNull TextView tvPatrolCount,
      @NonNull TextView tvPhotoDes, @NonNull TextView tvRectifyCount,
      @NonNull TextView tvReportCount) {
    this.rootView = rootView;
    this.pchartDanger = pchartDanger;
    this.pchartPatrol = pchartPatrol;
    this.tvDangerCount = tvDangerCount;
    this.tvDescribeDes = tvDescribeDes;
    this.tvExpiredCount = tvExpiredCount;
    this.tvPatrolCount = tvPatrolCount;
    this.tvPhotoDes = tvPhotoDes;
    this.tvRectifyCount = tvRectifyCount;
    this.tvReportCount = tvReportCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorHtabAnalyseInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorHtabAnalyseInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the LinearLayout itself instead of parent; parent, when
    // non-null, only provides LayoutParams, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.ismajor_htab_analyse_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorHtabAnalyseInspectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // Nine lookups run in sequence; a missing pchart_danger stops at the first check, so no
      // later view is searched and only that ID is reported.
      id = R.id.pchart_danger;
      PieChart pchartDanger = ViewBindings.findChildViewById(rootView, id);
      if (pchartDanger == null) {
        break missingId;
      }

      id = R.id.pchart_patrol;
      PieChart pchartPatrol = ViewBindings.findChildViewById(rootView, id);
      if (pchartPatrol == null) {
        break missingId;
      }

      id = R.id.tv_danger_count;
      TextView tvDangerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerCount == null) {
        break missingId;
      }

      id = R.id.tv_describe_des;
      TextView tvDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDes == null) {
        break missingId;
      }

      id = R.id.tv_expired_count;
      TextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      id = R.id.tv_patrol_count;
      TextView tvPatrolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_rectify_count;
      TextView tvRectifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRectifyCount == null) {
        break missingId;
      }

      id = R.id.tv_report_count;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast then requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new IsmajorHtabAnalyseInspectorBinding((LinearLayout) rootView, pchartDanger,
          pchartPatrol, tvDangerCount, tvDescribeDes, tvExpiredCount, tvPatrolCount, tvPhotoDes,
          tvRectifyCount, tvReportCount);
    }
    // The ID left in id after the break is the one that failed, and its resource name in
    // package:type/entry form becomes the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
