/*
 * Binds the RelativeLayout inflated from R.layout.ismajor_view_analyse_duty_city to typed fields
 * for a HorizontalBarChart, a LinearLayout and the TextViews tvRemind and tvTalk. Inflation always
 * goes through bind. It returns an instance only after all four lookups succeed, and otherwise
 * throws with the first id it could not find.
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

public final class IsmajorViewAnalyseDutyCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTalk;

  private IsmajorViewAnalyseDutyCityBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull LinearLayout lly, @NonNull TextView tvRemind,
      @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.lly = lly;
    this.tvRemind = tvRemind;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewAnalyseDutyCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so layout_ attributes set
    // on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAnalyseDutyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_view_analyse_duty_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewAnalyseDutyCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order bar_chart, lly, tv_remind, tv_talk and stop at the first miss. If
    // only tv_talk is absent, the first three succeed and id is left as R.id.tv_talk for the
    // message.
    missingId: {
      id = R.id.bar_chart;
      // bar_chart and lly also name views in the danger-city binding. Each lookup searches only
      // under this rootView, so the shared ids do not clash.
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      return new IsmajorViewAnalyseDutyCityBinding((RelativeLayout) rootView, barChart, lly,
          tvRemind, tvTalk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
