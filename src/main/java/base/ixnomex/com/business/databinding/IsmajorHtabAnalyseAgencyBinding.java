/*
 * Gives typed access to the four required views of the ismajor_htab_analyse_agency layout. inflate
 * creates the view tree and passes it to bind, which looks up each child below a ConstraintLayout
 * root and either builds the holder or throws naming the first absent ID. The fields are final and
 * set once.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.GuideViewPager;

import com.github.mikephil.charting.charts.LineChart;

public final class IsmajorHtabAnalyseAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyChart;

  @NonNull
  public final GuideViewPager gvp;

  @NonNull
  public final LineChart lchartScore;

  @NonNull
  public final TextView tvDescribeDes;

  /**
   * Called only from bind, after all four children were found, so none of the stored references is
   * null.
   */
  private IsmajorHtabAnalyseAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyChart, @NonNull GuideViewPager gvp, @NonNull LineChart lchartScore,
      @NonNull TextView tvDescribeDes) {
    this.rootView = rootView;
    this.flyChart = flyChart;
    this.gvp = gvp;
    this.lchartScore = lchartScore;
    this.tvDescribeDes = tvDescribeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorHtabAnalyseAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorHtabAnalyseAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; parent, if given, only shapes its
    // LayoutParams, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.ismajor_htab_analyse_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorHtabAnalyseAgencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // Checked in the order fly_chart, gvp, lchart_score, tv_describe_des; with several absent,
      // the earliest in this order is the one named.
      id = R.id.fly_chart;
      FrameLayout flyChart = ViewBindings.findChildViewById(rootView, id);
      if (flyChart == null) {
        break missingId;
      }

      id = R.id.gvp;
      GuideViewPager gvp = ViewBindings.findChildViewById(rootView, id);
      if (gvp == null) {
        break missingId;
      }

      id = R.id.lchart_score;
      LineChart lchartScore = ViewBindings.findChildViewById(rootView, id);
      if (lchartScore == null) {
        break missingId;
      }

      id = R.id.tv_describe_des;
      TextView tvDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the four
      // lookups have passed.
      return new IsmajorHtabAnalyseAgencyBinding((ConstraintLayout) rootView, flyChart, gvp,
          lchartScore, tvDescribeDes);
    }
    // Converts the failing ID to its resource name so the thrown NullPointerException says which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
