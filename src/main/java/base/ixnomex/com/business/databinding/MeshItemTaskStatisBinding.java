/*
 * Wraps one inflated mesh_item_task_statis view tree and keeps direct references to its
 * LinearLayout root and fifteen child views (two ImageViews and thirteen TextViews), so callers
 * can fill them without looking them up again. Both inflate methods build the tree from the layout
 * resource and pass it to bind, which is also the entry point when the tree already exists. bind
 * resolves every child by id before it calls the private constructor, so an instance either has
 * every field set or is never created.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshItemTaskStatisBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivUpper;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvMeshEnterprise;

  @NonNull
  public final TextView tvMeshGrid;

  @NonNull
  public final TextView tvMeshGriduser;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaskCompleted;

  @NonNull
  public final TextView tvTaskFeedback;

  @NonNull
  public final TextView tvTaskFinish;

  @NonNull
  public final TextView tvTaskInspect;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvTaskReinspect;

  @NonNull
  public final TextView tvTaskReport;

  @NonNull
  public final TextView tvTaskTurn;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private MeshItemTaskStatisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlan,
      @NonNull ImageView ivUpper, @NonNull TextView tvGridName,
      @NonNull TextView tvMeshEnterprise, @NonNull TextView tvMeshGrid,
      @NonNull TextView tvMeshGriduser, @NonNull TextView tvState,
      @NonNull TextView tvTaskCompleted, @NonNull TextView tvTaskFeedback,
      @NonNull TextView tvTaskFinish, @NonNull TextView tvTaskInspect,
      @NonNull TextView tvTaskNum, @NonNull TextView tvTaskReinspect,
      @NonNull TextView tvTaskReport, @NonNull TextView tvTaskTurn) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.ivUpper = ivUpper;
    this.tvGridName = tvGridName;
    this.tvMeshEnterprise = tvMeshEnterprise;
    this.tvMeshGrid = tvMeshGrid;
    this.tvMeshGriduser = tvMeshGriduser;
    this.tvState = tvState;
    this.tvTaskCompleted = tvTaskCompleted;
    this.tvTaskFeedback = tvTaskFeedback;
    this.tvTaskFinish = tvTaskFinish;
    this.tvTaskInspect = tvTaskInspect;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskReinspect = tvTaskReinspect;
    this.tvTaskReport = tvTaskReport;
    this.tvTaskTurn = tvTaskTurn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemTaskStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static MeshItemTaskStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root either way; the parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.mesh_item_task_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order, iv_plan first and tv_task_turn last, and stops at the
   * first absent one, so when several are absent only the earliest is reported.
   */
  @NonNull
  public static MeshItemTaskStatisBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code, skipping the
    // constructor; the block never ends normally because its last statement returns.
    missingId: {
      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_upper;
      ImageView ivUpper = ViewBindings.findChildViewById(rootView, id);
      if (ivUpper == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_mesh_enterprise;
      TextView tvMeshEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_mesh_grid;
      TextView tvMeshGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGrid == null) {
        break missingId;
      }

      id = R.id.tv_mesh_griduser;
      TextView tvMeshGriduser = ViewBindings.findChildViewById(rootView, id);
      if (tvMeshGriduser == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_completed;
      TextView tvTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCompleted == null) {
        break missingId;
      }

      id = R.id.tv_task_feedback;
      TextView tvTaskFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFeedback == null) {
        break missingId;
      }

      id = R.id.tv_task_finish;
      TextView tvTaskFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_inspect;
      TextView tvTaskInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInspect == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_task_reinspect;
      TextView tvTaskReinspect = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReinspect == null) {
        break missingId;
      }

      id = R.id.tv_task_report;
      TextView tvTaskReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReport == null) {
        break missingId;
      }

      id = R.id.tv_task_turn;
      TextView tvTaskTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTurn == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even when all children were found.
      return new MeshItemTaskStatisBinding((LinearLayout) rootView, ivPlan, ivUpper, tvGridName,
          tvMeshEnterprise, tvMeshGrid, tvMeshGriduser, tvState, tvTaskCompleted, tvTaskFeedback,
          tvTaskFinish, tvTaskInspect, tvTaskNum, tvTaskReinspect, tvTaskReport, tvTaskTurn);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a tree
    // without tv_state, for example, gives "Missing required view with ID: <package>:id/tv_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
