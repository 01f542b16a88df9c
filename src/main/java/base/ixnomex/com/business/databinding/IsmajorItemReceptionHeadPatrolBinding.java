/*
 * Wraps the reception-head patrol item layout: a LinearLayout root with thirteen required
 * children, a SelectPhotoView and twelve TextViews for workflow description, name, photo,
 * position, step, time and user. Callers inflate through either overload or bind an existing root,
 * and bind calls the constructor only after every child resolves. A missing child ends bind with a
 * NullPointerException naming that child's id, so an instance never carries a null field. Several
 * id names match the alarm-head binding, which does no harm because each bind searches only under
 * the root it is given.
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

public final class IsmajorItemReceptionHeadPatrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SelectPhotoView, so the view with id spv_photo in this layout must be
   * that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvWorkflowDescribe;

  @NonNull
  public final TextView tvWorkflowDescribeDes;

  @NonNull
  public final TextView tvWorkflowName;

  @NonNull
  public final TextView tvWorkflowPhotoDes;

  @NonNull
  public final TextView tvWorkflowPosition;

  @NonNull
  public final TextView tvWorkflowPositionDes;

  @NonNull
  public final TextView tvWorkflowStep;

  @NonNull
  public final TextView tvWorkflowStepDes;

  @NonNull
  public final TextView tvWorkflowTime;

  @NonNull
  public final TextView tvWorkflowTimeDes;

  @NonNull
  public final TextView tvWorkflowUser;

  @NonNull
  public final TextView tvWorkflowUserDes;

  /**
   * Private, so instances come only from bind, after all thirteen children have been checked for
   * null.
   */
  private IsmajorItemReceptionHeadPatrolBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvWorkflowDescribe,
      @NonNull TextView tvWorkflowDescribeDes, @NonNull TextView tvWorkflowName,
      @NonNull TextView tvWorkflowPhotoDes, @NonNull TextView tvWorkflowPosition,
      @NonNull TextView tvWorkflowPositionDes, @NonNull TextView tvWorkflowStep,
      @NonNull TextView tvWorkflowStepDes, @NonNull TextView tvWorkflowTime,
      @NonNull TextView tvWorkflowTimeDes, @NonNull TextView tvWorkflowUser,
      @NonNull TextView tvWorkflowUserDes) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvWorkflowDescribe = tvWorkflowDescribe;
    this.tvWorkflowDescribeDes = tvWorkflowDescribeDes;
    this.tvWorkflowName = tvWorkflowName;
    this.tvWorkflowPhotoDes = tvWorkflowPhotoDes;
    this.tvWorkflowPosition = tvWorkflowPosition;
    this.tvWorkflowPositionDes = tvWorkflowPositionDes;
    this.tvWorkflowStep = tvWorkflowStep;
    this.tvWorkflowStepDes = tvWorkflowStepDes;
    this.tvWorkflowTime = tvWorkflowTime;
    this.tvWorkflowTimeDes = tvWorkflowTimeDes;
    this.tvWorkflowUser = tvWorkflowUser;
    this.tvWorkflowUserDes = tvWorkflowUserDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemReceptionHeadPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemReceptionHeadPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The addView below handles it and needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ismajor_item_reception_head_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemReceptionHeadPatrolBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookup order matters only for the error: the first absent id in this sequence is the one
      // reported.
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

      id = R.id.tv_workflow_position;
      TextView tvWorkflowPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowPosition == null) {
        break missingId;
      }

      id = R.id.tv_workflow_position_des;
      TextView tvWorkflowPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowPositionDes == null) {
        break missingId;
      }

      id = R.id.tv_workflow_step;
      TextView tvWorkflowStep = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowStep == null) {
        break missingId;
      }

      id = R.id.tv_workflow_step_des;
      TextView tvWorkflowStepDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowStepDes == null) {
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

      // Reached once all thirteen lookups succeed. The cast assumes the layout's root element is a
      // LinearLayout and throws a ClassCastException otherwise.
      return new IsmajorItemReceptionHeadPatrolBinding((LinearLayout) rootView, spvPhoto,
          tvWorkflowDescribe, tvWorkflowDescribeDes, tvWorkflowName, tvWorkflowPhotoDes,
          tvWorkflowPosition, tvWorkflowPositionDes, tvWorkflowStep, tvWorkflowStepDes,
          tvWorkflowTime, tvWorkflowTimeDes, tvWorkflowUser, tvWorkflowUserDes);
    }
    // With tv_workflow_step and tv_workflow_user both missing, for example, the message names
    // tv_workflow_step, since the break happens there and the user lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
