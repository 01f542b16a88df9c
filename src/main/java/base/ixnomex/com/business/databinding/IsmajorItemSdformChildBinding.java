/*
 * Wraps a view tree inflated from its layout resource and exposes three required children, a
 * FormItemView, an ImageView and a SelectPhotoView, as final fields. The inflate overloads build
 * the tree and pass it to bind; bind finds each child by ID in a fixed order, throws on the first
 * one missing, and builds the instance around the root cast to RelativeLayout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class IsmajorItemSdformChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormItemView fivMesh;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final SelectPhotoView spvPhoto;

  /**
   * Only stores references; bind is the only caller, and only after all three lookups succeeded.
   */
  private IsmajorItemSdformChildBinding(@NonNull RelativeLayout rootView,
      @NonNull FormItemView fivMesh, @NonNull ImageView ivCamera,
      @NonNull SelectPhotoView spvPhoto) {
    this.rootView = rootView;
    this.fivMesh = fivMesh;
    this.ivCamera = ivCamera;
    this.spvPhoto = spvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemSdformChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemSdformChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.ismajor_item_sdform_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemSdformChildBinding bind(@NonNull View rootView) {
    int id;
    // A break from this label leaves id set to the lookup that found nothing.
    missingId: {
      id = R.id.fiv_mesh;
      FormItemView fivMesh = ViewBindings.findChildViewById(rootView, id);
      if (fivMesh == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      return new IsmajorItemSdformChildBinding((RelativeLayout) rootView, fivMesh, ivCamera,
          spvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
