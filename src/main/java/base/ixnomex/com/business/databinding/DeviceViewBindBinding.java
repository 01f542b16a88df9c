/*
 * Turns the device_view_bind layout into a holder of typed view references. Both inflate methods
 * build the view tree and pass it to bind, which looks up each required child by id and either
 * builds the holder or throws. Once built, the holder keeps the root and five child views in final
 * fields: a PhotoLoftView, a RecyclerView and three TextViews. Callers can then use these views
 * without further id lookups.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.PhotoLoftView;

public final class DeviceViewBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoLoftView photoLoft;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPhotoDesc;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoDesc;

  private DeviceViewBindBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoLoftView photoLoft,
      @NonNull RecyclerView rvList, @NonNull TextView tvPhotoDesc, @NonNull TextView tvVideo,
      @NonNull TextView tvVideoDesc) {
    this.rootView = rootView;
    this.photoLoft = photoLoft;
    this.rvList = rvList;
    this.tvPhotoDesc = tvPhotoDesc;
    this.tvVideo = tvVideo;
    this.tvVideoDesc = tvVideoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_view_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewBindBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.photo_loft;
      // Lookups run in the listed order, so when several views are absent the message names the
      // first one. For example, if photo_loft is present and rv_list is absent, id holds
      // R.id.rv_list at the break and that id is reported.
      PhotoLoftView photoLoft = ViewBindings.findChildViewById(rootView, id);
      if (photoLoft == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_photo_desc;
      TextView tvPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every public field is non-null.
      return new DeviceViewBindBinding((ConstraintLayout) rootView, photoLoft, rvList,
          tvPhotoDesc, tvVideo, tvVideoDesc);
    }
    // The numeric id is turned into a readable name of the form package:id/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
