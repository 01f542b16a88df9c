/*
 * Binds the repair_item_recv_task layout, rooted at a RelativeLayout, to nine required TextViews:
 * four pairs such as tvDate with tvDateDes, plus tvTaskType. The inflate overloads create the tree
 * and delegate to bind. bind checks every view in order and constructs the binding only if none is
 * missing; the first gap produces a NullPointerException carrying that view's resource name. The
 * binding holds view references only and owns no other state.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Fields are public and final and assigned once, so code holding a binding reads the views
 * directly without further lookups.
 */
public final class RepairItemRecvTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskDes;

  @NonNull
  public final TextView tvTaskType;

  private RepairItemRecvTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDateDes, @NonNull TextView tvProject, @NonNull TextView tvProjectDes,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDes, @NonNull TextView tvTask,
      @NonNull TextView tvTaskDes, @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvProject = tvProject;
    this.tvProjectDes = tvProjectDes;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvTask = tvTask;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairItemRecvTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairItemRecvTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the inflated
    // RelativeLayout. Passing true would make inflate return the parent.
    View root = inflater.inflate(R.layout.repair_item_recv_task, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairItemRecvTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // tv_date is checked first and tv_task_type last, so this order decides which name appears
    // when several views are absent.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_des;
      TextView tvProjectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_des;
      TextView tvTaskDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDes == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new RepairItemRecvTaskBinding((RelativeLayout) rootView, tvDate, tvDateDes, tvProject,
          tvProjectDes, tvStatus, tvStatusDes, tvTask, tvTaskDes, tvTaskType);
    }
    // id still holds the failed ID, for example tv_project when tv_date and tv_date_des were
    // found. getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
