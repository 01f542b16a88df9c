/*
 * Binds a ListViewExt legend list and a PieChart from the megre_pie_statis layout, which is
 * inflated straight into a parent the caller must supply. The binding's root is that parent, not a
 * view from the layout, so bind is called on the parent. It searches beneath the parent for both
 * views and throws, naming the first one absent. No parent-free inflate exists, because the views
 * need a container to live in.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Objects;

public final class MegrePieStatisBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as ListViewExt, so the view with that id must be of this class or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ListViewExt listviewLegend;

  @NonNull
  public final PieChart pchart;

  private MegrePieStatisBinding(@NonNull View rootView, @NonNull ListViewExt listviewLegend,
      @NonNull PieChart pchart) {
    this.rootView = rootView;
    this.listviewLegend = listviewLegend;
    this.pchart = pchart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MegrePieStatisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views land inside parent, and
    // bind(parent) can find them there.
    inflater.inflate(R.layout.megre_pie_statis, parent);
    return bind(parent);
  }

  @NonNull
  public static MegrePieStatisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview_legend;
      ListViewExt listviewLegend = ViewBindings.findChildViewById(rootView, id);
      if (listviewLegend == null) {
        break missingId;
      }

      id = R.id.pchart;
      PieChart pchart = ViewBindings.findChildViewById(rootView, id);
      if (pchart == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View passed to bind is accepted as long as both
      // children are found beneath it.
      return new MegrePieStatisBinding(rootView, listviewLegend, pchart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
