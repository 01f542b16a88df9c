/*
 * Binds the map_view_locate layout, rooted in a RelativeLayout, to a holder exposing its
 * btn_locate ImageView. Both inflate overloads inflate the layout unattached and add the root to
 * the parent only on request. They then hand it to bind, which looks up the child and throws if it
 * is absent.
 */
package sdk.vcarecity.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sdk.vcarecity.map.R;

public final class MapViewLocateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLocate;

  private MapViewLocateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLocate) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and attaching is done below. Asking to
    // attach with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.map_view_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewLocateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.btn_locate;
      ImageView btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MapViewLocateBinding((RelativeLayout) rootView, btnLocate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
