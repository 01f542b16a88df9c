/*
 * Binds the view_map_locate layout, rooted in a ConstraintLayout, to a holder exposing its
 * btn_locate ImageView and a Baidu MapView with id map_view. The inflate overloads create the root
 * unattached and add it to the parent only when asked. They then pass it to bind, which checks
 * each child in turn and throws naming the first one missing.
 */
package sdk.vcarecity.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;

import sdk.vcarecity.map.R;

public final class ViewMapLocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocate;

  @NonNull
  public final MapView mapView;

  private ViewMapLocateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLocate,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLocateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.btn_locate;
      ImageView btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The generic lookup result is cast to MapView here, so a view with this id of another type
      // fails with ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ViewMapLocateBinding((ConstraintLayout) rootView, btnLocate, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
