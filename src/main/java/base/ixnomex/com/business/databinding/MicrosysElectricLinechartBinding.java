/*
 * Holds typed references to the views of the microsys_electric_linechart layout: a
 * ConstraintLayout root with four ConstraintLayout Group helpers, an MPAndroidChart LineChart and
 * fifteen TextViews. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root they inflated themselves.
 * bind looks up every child by resource id and either returns a fully populated object or throws,
 * so no public field of a returned instance is null. The object keeps no state beyond these final
 * references.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

import com.github.mikephil.charting.charts.LineChart;

public final class MicrosysElectricLinechartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View, so callers can add it to a hierarchy or set it as content without a cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to every view it references in the
   * layout, so each Group field switches a set of views together rather than a single view.
   */
  public final Group bgPart1;

  public final Group bgPart2;

  public final Group gpLine3;

  public final Group gpLine4;

  /**
   * bind only locates this chart; its data, axes and styling are left to the holder of this
   * binding.
   */
  public final LineChart lineChart;

  /**
   * The TextView fields follow a numbered 1 to 4 scheme for the Des, Max and Min sets, plus single
   * MaxDes, MinDes and Name views; each matches the id with the same words in snake case, e.g.
   * tvLineMax2 and tv_line_max2.
   */
  public final TextView tvLineDes1;

  public final TextView tvLineDes2;

  public final TextView tvLineDes3;

  public final TextView tvLineDes4;

  public final TextView tvLineMax1;

  public final TextView tvLineMax2;

  public final TextView tvLineMax3;

  public final TextView tvLineMax4;

  public final TextView tvLineMaxDes;

  public final TextView tvLineMin1;

  public final TextView tvLineMin2;

  public final TextView tvLineMin3;

  public final TextView tvLineMin4;

  public final TextView tvLineMinDes;

  public final TextView tvLineName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * parameters are assigned in the same order bind passes them.
   */
  private MicrosysElectricLinechartBinding(ConstraintLayout rootView, Group bgPart1, Group bgPart2,
      Group gpLine3, Group gpLine4, LineChart lineChart, TextView tvLineDes1, TextView tvLineDes2,
      TextView tvLineDes3, TextView tvLineDes4, TextView tvLineMax1, TextView tvLineMax2,
      TextView tvLineMax3, TextView tvLineMax4, TextView tvLineMaxDes, TextView tvLineMin1,
      TextView tvLineMin2, TextView tvLineMin3, TextView tvLineMin4, TextView tvLineMinDes,
      TextView tvLineName) {
    this.rootView = rootView;
    this.bgPart1 = bgPart1;
    this.bgPart2 = bgPart2;
    this.gpLine3 = gpLine3;
    this.gpLine4 = gpLine4;
    this.lineChart = lineChart;
    this.tvLineDes1 = tvLineDes1;
    this.tvLineDes2 = tvLineDes2;
    this.tvLineDes3 = tvLineDes3;
    this.tvLineDes4 = tvLineDes4;
    this.tvLineMax1 = tvLineMax1;
    this.tvLineMax2 = tvLineMax2;
    this.tvLineMax3 = tvLineMax3;
    this.tvLineMax4 = tvLineMax4;
    this.tvLineMaxDes = tvLineMaxDes;
    this.tvLineMin1 = tvLineMin1;
    this.tvLineMin2 = tvLineMin2;
    this.tvLineMin3 = tvLineMin3;
    this.tvLineMin4 = tvLineMin4;
    this.tvLineMinDes = tvLineMinDes;
    this.tvLineName = tvLineName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent the inflater has no ViewGroup to
   * build LayoutParams from, so the root's layout_ attributes are not applied, and the caller must
   * attach getRoot() itself.
   */
  public static MicrosysElectricLinechartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MicrosysElectricLinechartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets it build layout params for
    // the root that suit the parent type. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.microsys_electric_linechart, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so
    // callers asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding refers to the same
    // view that was added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in declaration order and stops at the first one
   * not found. rootView must be the root of this layout: the final cast requires a
   * ConstraintLayout, and a root of another type throws ClassCastException only after all lookups
   * have succeeded.
   */
  public static MicrosysElectricLinechartBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; the code after the
    // block is reached only through such a break, because the block ends with a return.
    missingId: {
      id = R.id.bg_part1;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the result is cast to the declared type, so a view of a different class under this id
      // would throw ClassCastException here.
      Group bgPart1 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart1 == null) {
        break missingId;
      }

      id = R.id.bg_part2;
      Group bgPart2 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart2 == null) {
        break missingId;
      }

      id = R.id.gp_line3;
      Group gpLine3 = ViewBindings.findChildViewById(rootView, id);
      if (gpLine3 == null) {
        break missingId;
      }

      id = R.id.gp_line4;
      Group gpLine4 = ViewBindings.findChildViewById(rootView, id);
      if (gpLine4 == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_line_des1;
      TextView tvLineDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDes1 == null) {
        break missingId;
      }

      id = R.id.tv_line_des2;
      TextView tvLineDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDes2 == null) {
        break missingId;
      }

      id = R.id.tv_line_des3;
      TextView tvLineDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDes3 == null) {
        break missingId;
      }

      id = R.id.tv_line_des4;
      TextView tvLineDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineDes4 == null) {
        break missingId;
      }

      id = R.id.tv_line_max1;
      TextView tvLineMax1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMax1 == null) {
        break missingId;
      }

      id = R.id.tv_line_max2;
      TextView tvLineMax2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMax2 == null) {
        break missingId;
      }

      id = R.id.tv_line_max3;
      TextView tvLineMax3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMax3 == null) {
        break missingId;
      }

      id = R.id.tv_line_max4;
      TextView tvLineMax4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMax4 == null) {
        break missingId;
      }

      id = R.id.tv_line_max_des;
      TextView tvLineMaxDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMaxDes == null) {
        break missingId;
      }

      id = R.id.tv_line_min1;
      TextView tvLineMin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMin1 == null) {
        break missingId;
      }

      id = R.id.tv_line_min2;
      TextView tvLineMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMin2 == null) {
        break missingId;
      }

      id = R.id.tv_line_min3;
      TextView tvLineMin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMin3 == null) {
        break missingId;
      }

      id = R.id.tv_line_min4;
      TextView tvLineMin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMin4 == null) {
        break missingId;
      }

      id = R.id.tv_line_min_des;
      TextView tvLineMinDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMinDes == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      return new MicrosysElectricLinechartBinding((ConstraintLayout) rootView, bgPart1, bgPart2,
          gpLine3, gpLine4, lineChart, tvLineDes1, tvLineDes2, tvLineDes3, tvLineDes4, tvLineMax1,
          tvLineMax2, tvLineMax3, tvLineMax4, tvLineMaxDes, tvLineMin1, tvLineMin2, tvLineMin3,
          tvLineMin4, tvLineMinDes, tvLineName);
    }
    // Example: if every lookup up to tv_line_des2 succeeds but tv_line_des3 is absent, id still
    // equals R.id.tv_line_des3, and getResourceName yields its full name in package:type/entry
    // form, ending in id/tv_line_des3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
