/*
 * Binds the ismajor_htab_analyse_city layout, whose root is a LinearLayout, to three required
 * children: a DateBar and two PieStatisView instances. Both inflate paths end in bind, which finds
 * each child by ID and either returns the holder or throws a NullPointerException naming the first
 * missing one.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.cusviews.PieStatisView;
import base.ixnomex.com.common.cusviews.DateBar;

public final class IsmajorHtabAnalyseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateBar dateBar;

  @NonNull
  public final PieStatisView pieStatisView1;

  @NonNull
  public final PieStatisView pieStatisView2;

  /**
   * Only bind constructs this, passing views it has already confirmed non-null.
   */
  private IsmajorHtabAnalyseCityBinding(@NonNull LinearLayout rootView,
      @NonNull DateBar dateBar, @NonNull PieStatisView pieStatisView1,
      @NonNull PieStatisView pieStatisView2) {
    this.rootView = rootView;
    this.dateBar = dateBar;
    this.pieStatisView1 = pieStatisView1;
    this.pieStatisView2 = pieStatisView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorHtabAnalyseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorHtabAnalyseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own LinearLayout;
    // it is added to parent by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ismajor_htab_analyse_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorHtabAnalyseCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      // date_bar is checked before pie_statis_view1 and pie_statis_view2, so it is the ID reported
      // if it and a pie view are both absent.
      id = R.id.date_bar;
      DateBar dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }

      id = R.id.pie_statis_view1;
      PieStatisView pieStatisView1 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatisView1 == null) {
        break missingId;
      }

      id = R.id.pie_statis_view2;
      PieStatisView pieStatisView2 = ViewBindings.findChildViewById(rootView, id);
      if (pieStatisView2 == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the passed root to be one; another view type throws
      // ClassCastException here even when all three children exist.
      return new IsmajorHtabAnalyseCityBinding((LinearLayout) rootView, dateBar, pieStatisView1,
          pieStatisView2);
    }
    // Uses the ID from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
