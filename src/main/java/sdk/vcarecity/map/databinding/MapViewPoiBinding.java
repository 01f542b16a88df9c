/*
 * Binds the map_view_poi layout, rooted in a RelativeLayout, to a holder exposing its btn_locate
 * ImageView and lv_poi ListView. Inflating never attaches through the inflater. The root is added
 * to the parent only on request and is then passed to bind, which checks both children in turn.
 */
package sdk.vcarecity.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sdk.vcarecity.map.R;

public final class MapViewPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLocate;

  @NonNull
  public final ListView lvPoi;

  private MapViewPoiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLocate,
      @NonNull ListView lvPoi) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.lvPoi = lvPoi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_view_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewPoiBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure breaks out of the labelled block. So if
      // both views are missing, the message names only btn_locate.
      id = R.id.btn_locate;
      ImageView btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.lv_poi;
      ListView lvPoi = ViewBindings.findChildViewById(rootView, id);
      if (lvPoi == null) {
        break missingId;
      }

      return new MapViewPoiBinding((RelativeLayout) rootView, btnLocate, lvPoi);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, such
    // as one ending in id/lv_poi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
