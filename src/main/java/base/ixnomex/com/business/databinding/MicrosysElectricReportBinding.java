/*
 * Binds the microsys_electric_report layout, whose ConstraintLayout root holds a
 * HorizontalBarChart and three TextViews, to final typed fields. Instances come only from bind,
 * which is reached directly or through inflate, and bind either fills all four fields or throws.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class MicrosysElectricReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind only locates this chart; its data and styling are left to the holder of this binding.
   */
  public final HorizontalBarChart barChart;

  public final TextView tvEndDate;

  public final TextView tvStartDate;

  public final TextView tvTimeChar;

  private MicrosysElectricReportBinding(ConstraintLayout rootView, HorizontalBarChart barChart,
      TextView tvEndDate, TextView tvStartDate, TextView tvTimeChar) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTimeChar = tvTimeChar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MicrosysElectricReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MicrosysElectricReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.microsys_electric_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MicrosysElectricReportBinding bind(View rootView) {
    int id;
    // Lookups run in the order bar_chart, tv_end_date, tv_start_date, tv_time_char. id keeps the
    // last one tried, so a break reports the first missing view; for example, it reports
    // tv_start_date when only that view is absent.
    missingId: {
      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_time_char;
      TextView tvTimeChar = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChar == null) {
        break missingId;
      }

      return new MicrosysElectricReportBinding((ConstraintLayout) rootView, barChart, tvEndDate,
          tvStartDate, tvTimeChar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
