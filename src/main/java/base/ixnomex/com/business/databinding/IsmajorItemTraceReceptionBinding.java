/*
 * Wraps one inflated row layout whose root is a LinearLayout and exposes its thirteen required
 * child views as final fields, so callers can read and set them without calling findViewById. A
 * caller either inflates the layout through one of the two inflate methods or passes an already
 * inflated view to bind. Both routes end in bind, which looks up every child id in a fixed order
 * and stops at the first one that is absent. The private constructor is called only from bind, so
 * each instance holds non-null references to views from a single inflated tree.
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

public final class IsmajorItemTraceReceptionBinding implements ViewBinding {
  /**
   * Returned through getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so a binding never switches
   * to views from another inflation; showing a different row takes a new bind call.
   */
  @NonNull
  public final LinearLayout llWorkflowExtra;

  /**
   * Typed as SelectPhotoView, so the layout element with id spv_photo must be that class or a
   * subclass; findChildViewById returns an unchecked generic type, so a mismatch surfaces in bind
   * as a ClassCastException.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvWorkflowDescribe;

  @NonNull
  public final TextView tvWorkflowDescribeDes;

  @NonNull
  public final TextView tvWorkflowExtra;

  @NonNull
  public final TextView tvWorkflowMaintain;

  @NonNull
  public final TextView tvWorkflowMaintainDes;

  @NonNull
  public final TextView tvWorkflowName;

  @NonNull
  public final TextView tvWorkflowPhotoDes;

  @NonNull
  public final TextView tvWorkflowTime;

  @NonNull
  public final TextView tvWorkflowTimeDes;

  @NonNull
  public final TextView tvWorkflowUser;

  @NonNull
  public final TextView tvWorkflowUserDes;

  /**
   * Called only by bind, after bind has checked that each argument is non-null; the parameter
   * order follows the order of the lookups in bind.
   */
  private IsmajorItemTraceReceptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWorkflowExtra, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvWorkflowDescribe, @NonNull TextView tvWorkflowDescribeDes,
      @NonNull TextView tvWorkflowExtra, @NonNull TextView tvWorkflowMaintain,
      @NonNull TextView tvWorkflowMaintainDes, @NonNull TextView tvWorkflowName,
      @NonNull TextView tvWorkflowPhotoDes, @NonNull TextView tvWorkflowTime,
      @NonNull TextView tvWorkflowTimeDes, @NonNull TextView tvWorkflowUser,
      @NonNull TextView tvWorkflowUserDes) {
    this.rootView = rootView;
    this.llWorkflowExtra = llWorkflowExtra;
    this.spvPhoto = spvPhoto;
    this.tvWorkflowDescribe = tvWorkflowDescribe;
    this.tvWorkflowDescribeDes = tvWorkflowDescribeDes;
    this.tvWorkflowExtra = tvWorkflowExtra;
    this.tvWorkflowMaintain = tvWorkflowMaintain;
    this.tvWorkflowMaintainDes = tvWorkflowMaintainDes;
    this.tvWorkflowName = tvWorkflowName;
    this.tvWorkflowPhotoDes = tvWorkflowPhotoDes;
    this.tvWorkflowTime = tvWorkflowTime;
    this.tvWorkflowTimeDes = tvWorkflowTimeDes;
    this.tvWorkflowUser = tvWorkflowUser;
    this.tvWorkflowUserDes = tvWorkflowUserDes;
  }

  /**
   * Gives back the LinearLayout that bind received, so the caller can add the row to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static IsmajorItemTraceReceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemTraceReceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the add to the next step, so the row is bound the same way whether it is attached or
    // not.
    View root = inflater.inflate(R.layout.ismajor_item_trace_reception, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from either inflate method or one inflated elsewhere; the view must be a
   * LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static IsmajorItemTraceReceptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if tv_workflow_name is absent, the seven lookups before it succeed, id ends as
    // R.id.tv_workflow_name, and the later ids are never looked up.
    missingId: {
      id = R.id.ll_workflow_extra;
      LinearLayout llWorkflowExtra = ViewBindings.findChildViewById(rootView, id);
      if (llWorkflowExtra == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_workflow_describe;
      TextView tvWorkflowDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowDescribe == null) {
        break missingId;
      }

      id = R.id.tv_workflow_describe_des;
      TextView tvWorkflowDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowDescribeDes == null) {
        break missingId;
      }

      id = R.id.tv_workflow_extra;
      TextView tvWorkflowExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowExtra == null) {
        break missingId;
      }

      id = R.id.tv_workflow_maintain;
      TextView tvWorkflowMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowMaintain == null) {
        break missingId;
      }

      id = R.id.tv_workflow_maintain_des;
      TextView tvWorkflowMaintainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowMaintainDes == null) {
        break missingId;
      }

      id = R.id.tv_workflow_name;
      TextView tvWorkflowName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowName == null) {
        break missingId;
      }

      id = R.id.tv_workflow_photo_des;
      TextView tvWorkflowPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_workflow_time;
      TextView tvWorkflowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowTime == null) {
        break missingId;
      }

      id = R.id.tv_workflow_time_des;
      TextView tvWorkflowTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_workflow_user;
      TextView tvWorkflowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowUser == null) {
        break missingId;
      }

      id = R.id.tv_workflow_user_des;
      TextView tvWorkflowUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowUserDes == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what allows every field
      // to carry @NonNull.
      return new IsmajorItemTraceReceptionBinding((LinearLayout) rootView, llWorkflowExtra, spvPhoto,
          tvWorkflowDescribe, tvWorkflowDescribeDes, tvWorkflowExtra, tvWorkflowMaintain,
          tvWorkflowMaintainDes, tvWorkflowName, tvWorkflowPhotoDes, tvWorkflowTime,
          tvWorkflowTimeDes, tvWorkflowUser, tvWorkflowUserDes);
    }
    // Turns the numeric id back into its resource name, so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
