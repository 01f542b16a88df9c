/*
 * Binds the two child views of the mesh_flow_com_describe layout, an EditText and a
 * SelectPhotoView under a LinearLayout root, to final fields. inflate builds the tree and passes
 * its root to bind. bind looks up edt_describe, then spv_photo, and throws an exception naming the
 * first one that is absent.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class MeshFlowComDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final SelectPhotoView spvPhoto;

  private MeshFlowComDescribeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDescribe,
      @NonNull SelectPhotoView spvPhoto) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.spvPhoto = spvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshFlowComDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshFlowComDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the inflated LinearLayout, and a non-null parent only
    // supplies LayoutParams. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mesh_flow_com_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshFlowComDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_describe;
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new MeshFlowComDescribeBinding((LinearLayout) rootView, edtDescribe, spvPhoto);
    }
    // If both views are missing, only edt_describe is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
