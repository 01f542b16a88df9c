/*
 * Binds the ismajor_view_patrol_foot layout, whose root is a LinearLayout, exposing a description
 * EditText, a SelectPhotoView, three TextViews and lyWorkflow. bind runs its lookups in order and
 * throws, naming the first missing id. lyWorkflow is not looked up by id but taken as the root
 * itself, so lyWorkflow and getRoot() return the same object.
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

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_patrol_foot ismajor_view_patrol_foot.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_patrol_foot</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewPatrolFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescribe;

  /**
   * Same instance as rootView, so any change made through it applies to the whole layout.
   */
  @NonNull
  public final LinearLayout lyWorkflow;

  /**
   * Resolved by id spv_photo; bind throws ClassCastException if that view is not a
   * SelectPhotoView.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvDescribeDes;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final TextView tvRemind;

  /**
   * bind passes the same reference as both rootView and lyWorkflow.
   */
  private IsmajorViewPatrolFootBinding(@NonNull LinearLayout rootView,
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
  public static IsmajorViewPatrolFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewPatrolFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.ismajor_view_patrol_foot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewPatrolFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in this block, edt_describe first; a break leaves id at the one that
    // failed.
    missingId: {
      id = R.id.edt_describe;
      EditText edtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtDescribe == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root is cast directly, so this step can fail
      // only with ClassCastException and never through the missing-id path.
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

      // The first and third arguments are both the root view.
      return new IsmajorViewPatrolFootBinding((LinearLayout) rootView, edtDescribe, lyWorkflow,
          spvPhoto, tvDescribeDes, tvPhotoDes, tvRemind);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
