/*
 * Binds the views of layout mesh_flow_step_describe to typed fields: a LinearLayout root, a
 * SelectPhotoView and two TextViews. The inflate overloads build the view tree and hand it to
 * bind, which checks that all three children exist before calling the private constructor, so
 * every field of an instance is non-null.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class MeshFlowStepDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvStep;

  private MeshFlowStepDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvDescribe, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvDescribe = tvDescribe;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshFlowStepDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshFlowStepDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mesh_flow_step_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshFlowStepDescribeBinding bind(@NonNull View rootView) {
    int id;
    // Children are found with ViewBindings.findChildViewById, which searches below the root rather
    // than the root itself; lookup stops at the first absent one, and id then still holds that
    // view's ID for the exception.
    missingId: {
      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException here.
      return new MeshFlowStepDescribeBinding((LinearLayout) rootView, spvPhoto, tvDescribe, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
