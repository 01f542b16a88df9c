/*
 * Binds the ismajor_aty_analyse layout to typed fields. The fields are a line chart and a pie
 * chart from the charting library, a ListViewExt, and two TextViews, under a LinearLayout root.
 * inflate creates the tree and calls bind. bind finds each child by id in a fixed order and
 * returns a holder only when all five exist. The first missing one ends binding with a
 * NullPointerException that names its resource.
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
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public final class IsmajorAtyAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lchartHistory;

  @NonNull
  public final ListViewExt listviewLegend;

  @NonNull
  public final PieChart pchartAlarm;

  @NonNull
  public final TextView tvDescribeDes;

  @NonNull
  public final TextView tvPhotoDes;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private IsmajorAtyAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lchartHistory, @NonNull ListViewExt listviewLegend,
      @NonNull PieChart pchartAlarm, @NonNull TextView tvDescribeDes, @NonNull TextView tvPhotoDes) {
    this.rootView = rootView;
    this.lchartHistory = lchartHistory;
    this.listviewLegend = listviewLegend;
    this.pchartAlarm = pchartAlarm;
    this.tvDescribeDes = tvDescribeDes;
    this.tvPhotoDes = tvPhotoDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorAtyAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorAtyAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, since attach is false. The root is
    // then attached here if attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_aty_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorAtyAnalyseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below and leaves id on the failing view. Example: a
    // missing pchart_alarm gives a message that ends with its resource name, and tv_describe_des
    // is never checked.
    missingId: {
      id = R.id.lchart_history;
      LineChart lchartHistory = ViewBindings.findChildViewById(rootView, id);
      if (lchartHistory == null) {
        break missingId;
      }

      id = R.id.listview_legend;
      ListViewExt listviewLegend = ViewBindings.findChildViewById(rootView, id);
      if (listviewLegend == null) {
        break missingId;
      }

      id = R.id.pchart_alarm;
      PieChart pchartAlarm = ViewBindings.findChildViewById(rootView, id);
      if (pchartAlarm == null) {
        break missingId;
      }

      id = R.id.tv_describe_des;
      TextView tvDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDes == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException here.
      return new IsmajorAtyAnalyseBinding((LinearLayout) rootView, lchartHistory, listviewLegend,
          pchartAlarm, tvDescribeDes, tvPhotoDes);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
