/*
 * Binds the RelativeLayout inflated from R.layout.ismajor_view_analyse_danger_city to typed fields
 * for a HorizontalBarChart, a LinearLayout and three TextViews. Both inflate overloads end in
 * bind. It finds each child by id and returns an instance only when all five are present;
 * otherwise it throws with the first absent id. A returned object therefore never holds a null
 * view.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class IsmajorViewAnalyseDangerCityBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvRectify;

  private IsmajorViewAnalyseDangerCityBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull LinearLayout lly, @NonNull TextView tvAlarm,
      @NonNull TextView tvPatrol, @NonNull TextView tvRectify) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.lly = lly;
    this.tvAlarm = tvAlarm;
    this.tvPatrol = tvPatrol;
    this.tvRectify = tvRectify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewAnalyseDangerCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAnalyseDangerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false here and happens through addView below.
    View root = inflater.inflate(R.layout.ismajor_view_analyse_danger_city, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewAnalyseDangerCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and leaves id set to the lookup that failed. For example,
    // if tv_patrol is absent, bar_chart, lly and tv_alarm are found, id ends as R.id.tv_patrol,
    // and the message ends with its resource name, package:id/tv_patrol.
    missingId: {
      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_rectify;
      TextView tvRectify = ViewBindings.findChildViewById(rootView, id);
      if (tvRectify == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new IsmajorViewAnalyseDangerCityBinding((RelativeLayout) rootView, barChart, lly,
          tvAlarm, tvPatrol, tvRectify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
