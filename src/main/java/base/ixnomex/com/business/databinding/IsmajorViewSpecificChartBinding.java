/*
 * Binds the ismajor_view_specific_chart layout, a ConstraintLayout holding a CombinedChart from
 * the MPAndroidChart library, four buttons, two image views, three TextViews, a FrameLayout, a
 * SegmentView and a constraint Group. inflate builds the view tree and hands its root to bind.
 * bind resolves all thirteen children in a fixed order and throws, naming the first one that is
 * absent. The holder's fields are final, so one instance always points at one tree.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SegmentView;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_specific_chart ismajor_view_specific_chart.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_specific_chart</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewSpecificChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDay;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnWeek;

  /**
   * MPAndroidChart's CombinedChart, which can draw several data types, such as bars and lines, in
   * one plot.
   */
  @NonNull
  public final CombinedChart chartPatrol;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view it
   * references.
   */
  @NonNull
  public final Group dateGroup;

  @NonNull
  public final FrameLayout flyChart;

  /**
   * Resolved from grid_layout and typed as SegmentView; bind throws ClassCastException if that id
   * points at another type.
   */
  @NonNull
  public final SegmentView gridLayout;

  @NonNull
  public final ImageView ivLastYear;

  @NonNull
  public final ImageView ivNextYear;

  @NonNull
  public final TextView tvChartDesc1;

  @NonNull
  public final TextView tvChartDesc2;

  @NonNull
  public final TextView tvYear;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private IsmajorViewSpecificChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDay, @NonNull Button btnMonth, @NonNull Button btnReset,
      @NonNull Button btnWeek, @NonNull CombinedChart chartPatrol, @NonNull Group dateGroup,
      @NonNull FrameLayout flyChart, @NonNull SegmentView gridLayout,
      @NonNull ImageView ivLastYear, @NonNull ImageView ivNextYear, @NonNull TextView tvChartDesc1,
      @NonNull TextView tvChartDesc2, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnMonth = btnMonth;
    this.btnReset = btnReset;
    this.btnWeek = btnWeek;
    this.chartPatrol = chartPatrol;
    this.dateGroup = dateGroup;
    this.flyChart = flyChart;
    this.gridLayout = gridLayout;
    this.ivLastYear = ivLastYear;
    this.ivNextYear = ivNextYear;
    this.tvChartDesc1 = tvChartDesc1;
    this.tvChartDesc2 = tvChartDesc2;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, the same object on every call.
    return rootView;
  }

  @NonNull
  public static IsmajorViewSpecificChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewSpecificChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below, and only when asked.
    View root = inflater.inflate(R.layout.ismajor_view_specific_chart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewSpecificChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from btn_day to tv_year; if chart_patrol and tv_year were both absent, the error
    // would name chart_patrol, because it is checked first.
    missingId: {
      id = R.id.btn_day;
      Button btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btn_month;
      Button btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_week;
      Button btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.chart_patrol;
      CombinedChart chartPatrol = ViewBindings.findChildViewById(rootView, id);
      if (chartPatrol == null) {
        break missingId;
      }

      id = R.id.date_group;
      // Group is a View subclass, so findChildViewById returns it like any other child, and it
      // must exist under rootView.
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.fly_chart;
      FrameLayout flyChart = ViewBindings.findChildViewById(rootView, id);
      if (flyChart == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      SegmentView gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_last_year;
      ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLastYear == null) {
        break missingId;
      }

      id = R.id.iv_next_year;
      ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.tv_chart_desc1;
      TextView tvChartDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_desc2;
      TextView tvChartDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs a ConstraintLayout root,
      // or it throws ClassCastException.
      return new IsmajorViewSpecificChartBinding((ConstraintLayout) rootView, btnDay, btnMonth,
          btnReset, btnWeek, chartPatrol, dateGroup, flyChart, gridLayout, ivLastYear, ivNextYear,
          tvChartDesc1, tvChartDesc2, tvYear);
    }
    // getResourceName turns the failed id into its full resource name; an id these resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
