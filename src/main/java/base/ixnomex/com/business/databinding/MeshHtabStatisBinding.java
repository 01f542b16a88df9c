/*
 * Binds the views of layout mesh_htab_statis to typed fields: a ScrollView root holding a DateBar,
 * three LinearLayouts, two PieCharts and three TextViews. Callers get an instance from inflate,
 * which creates the tree and passes it to bind, or from bind on an existing tree. bind checks nine
 * children in a fixed order and builds the binding only when every one is present, so none of the
 * public fields is ever null.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.DateBar;

import com.github.mikephil.charting.charts.PieChart;

public final class MeshHtabStatisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateBar dateBar;

  @NonNull
  public final LinearLayout llyCheckProgress;

  @NonNull
  public final LinearLayout llyDanger;

  @NonNull
  public final LinearLayout llyIndustry;

  @NonNull
  public final PieChart pchartRisk;

  @NonNull
  public final PieChart pchartTrade;

  @NonNull
  public final TextView tvMeshEnterprise;

  @NonNull
  public final TextView tvMeshGrid;

  @NonNull
  public final TextView tvMeshGriduser;

  private MeshHtabStatisBinding(@NonNull ScrollView rootView, @NonNull DateBar dateBar,
      @NonNull LinearLayout llyCheckProgress, @NonNull LinearLayout llyDanger,
      @NonNull LinearLayout llyIndustry, @NonNull PieChart pchartRisk,
      @NonNull PieChart pchartTrade, @NonNull TextView tvMeshEnterprise,
      @NonNull TextView tvMeshGrid, @NonNull TextView tvMeshGriduser) {
    this.rootView = rootView;
    this.dateBar = dateBar;
    this.llyCheckProgress = llyCheckProgress;
    this.llyDanger = llyDanger;
    this.llyIndustry = llyIndustry;
    this.pchartRisk = pchartRisk;
    this.pchartTrade = pchartTrade;
    this.tvMeshEnterprise = tvMeshEnterprise;
    this.tvMeshGrid = tvMeshGrid;
    this.tvMeshGriduser = tvMeshGriduser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshHtabStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no parent-derived layout params
    // and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshHtabStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mesh_htab_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshHtabStatisBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, skipping the constructor; for example, if lly_danger is missing, date_bar and
    // lly_check_progress have already been found and id is left as R.id.lly_danger.
    missingId: {
      id = R.id.date_bar;
      DateBar dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }

      id = R.id.lly_check_progress;
      LinearLayout llyCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (llyCheckProgress == null) {
        break missingId;
      }

      id = R.id.lly_danger;
      LinearLayout llyDanger = ViewBindings.findChildViewById(rootView, id);
      if (llyDanger == null) {
        break missingId;
      }

      id = R.id.lly_industry;
      LinearLayout llyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (llyIndustry == null) {
        break missingId;
      }

      id = R.id.pchart_risk;
      // Each lookup returns the declared type by inference, so a view with this ID that is not a
      // PieChart throws ClassCastException rather than taking the missing-view path.
      PieChart pchartRisk = ViewBindings.findChildViewById(rootView, id);
      if (pchartRisk == null) {
        break missingId;
      }

      id = R.id.pchart_trade;
      PieChart pchartTrade = ViewBindings.findChildViewById(rootView, id);
      if (pchartTrade == null) {
        break missingId;
      }

      id = R.id.tv_mesh_enterprise;
      TextView tvMeshEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_mesh_grid;
      TextView tvMeshGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGrid == null) {
        break missingId;
      }

      id = R.id.tv_mesh_griduser;
      TextView tvMeshGriduser = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGriduser == null) {
        break missingId;
      }

      // Casting the root to ScrollView is what lets getRoot return the specific type; a root of
      // another type throws ClassCastException here.
      return new MeshHtabStatisBinding((ScrollView) rootView, dateBar, llyCheckProgress, llyDanger,
          llyIndustry, pchartRisk, pchartTrade, tvMeshEnterprise, tvMeshGrid, tvMeshGriduser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
