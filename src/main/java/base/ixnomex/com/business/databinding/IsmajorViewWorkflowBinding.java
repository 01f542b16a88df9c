/*
 * Binds the workflow layout: a describe EditText, a SelectPhotoView for photos, three text views,
 * and the root LinearLayout, which is also exposed as lyWorkflow. The tree comes from inflate or
 * is passed straight to bind. bind resolves five children in field order and throws a
 * NullPointerException naming the first one that is absent; otherwise it wraps them, and all
 * fields are fixed at construction.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class IsmajorViewWorkflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lyWorkflow;

  /**
   * Type from the common cusviews package. If the view under spv_photo is of another type, the
   * assignment in bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvDescribeDes;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final TextView tvRemind;

  private IsmajorViewWorkflowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDescribe, @NonNull LinearLayout lyWorkflow,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvDescribeDes,
      @NonNull TextView tvPhotoDes, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.edtDescribe = edtDescribe;
    this.lyWorkflow = lyWorkflow;
    this.spvPhoto = spvPhoto;
    this.tvDescribeDes = tvDescribeDes;
    this.tvPhotoDes = tvPhotoDes;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and only when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ismajor_view_workflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewWorkflowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_describe;
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view error. A
      // root that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout lyWorkflow = (LinearLayout) rootView;

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_describe_des;
      TextView tvDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDes == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new IsmajorViewWorkflowBinding((LinearLayout) rootView, edtDescribe, lyWorkflow,
          spvPhoto, tvDescribeDes, tvPhotoDes, tvRemind);
    }
    // id names the lookup that broke out of the block, so the message points at the absent view,
    // such as tv_remind if it is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
