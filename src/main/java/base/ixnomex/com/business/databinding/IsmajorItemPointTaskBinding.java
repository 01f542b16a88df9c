/*
 * Wraps the point-task item layout, a ConstraintLayout root with nine required children: one
 * Barrier, one ImageView, one plain View and six TextViews. inflate creates the view tree and
 * hands it to bind, which looks up each child. bind builds the instance only when all nine exist,
 * and otherwise throws with the missing id's resource name. Callers then fill content through the
 * public fields and place getRoot() in their own hierarchy.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemPointTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is looked up by id like the visible children, so the layout
   * must still declare it or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnBindCode;

  @NonNull
  public final ImageView ivPatrolFinish;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type the layout uses for
   * ly_position.
   */
  @NonNull
  public final View lyPosition;

  @NonNull
  public final TextView tvPointPosition;

  @NonNull
  public final TextView tvTaskTimeEnd;

  @NonNull
  public final TextView tvTaskTimeEndDes;

  @NonNull
  public final TextView tvTaskTimeStart;

  @NonNull
  public final TextView tvTaskTimeStartDes;

  private IsmajorItemPointTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnBindCode, @NonNull ImageView ivPatrolFinish,
      @NonNull View lyPosition, @NonNull TextView tvPointPosition, @NonNull TextView tvTaskTimeEnd,
      @NonNull TextView tvTaskTimeEndDes, @NonNull TextView tvTaskTimeStart,
      @NonNull TextView tvTaskTimeStartDes) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBindCode = btnBindCode;
    this.ivPatrolFinish = ivPatrolFinish;
    this.lyPosition = lyPosition;
    this.tvPointPosition = tvPointPosition;
    this.tvTaskTimeEnd = tvTaskTimeEnd;
    this.tvTaskTimeEndDes = tvTaskTimeEndDes;
    this.tvTaskTimeStart = tvTaskTimeStart;
    this.tvTaskTimeStartDes = tvTaskTimeStartDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemPointTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root's layout params come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemPointTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent is used only for layout params.
    // Attaching happens explicitly next, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ismajor_item_point_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemPointTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing it reports barrier even if later
      // children are also absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_bind_code;
      TextView btnBindCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCode == null) {
        break missingId;
      }

      id = R.id.iv_patrol_finish;
      ImageView ivPatrolFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivPatrolFinish == null) {
        break missingId;
      }

      id = R.id.ly_position;
      View lyPosition = ViewBindings.findChildViewById(rootView, id);
      if (lyPosition == null) {
        break missingId;
      }

      id = R.id.tv_point_position;
      TextView tvPointPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosition == null) {
        break missingId;
      }

      id = R.id.tv_task_time_end;
      TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_task_time_end_des;
      TextView tvTaskTimeEndDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeEndDes == null) {
        break missingId;
      }

      id = R.id.tv_task_time_start;
      TextView tvTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_task_time_start_des;
      TextView tvTaskTimeStartDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeStartDes == null) {
        break missingId;
      }

      // All nine lookups passed. The root must be a ConstraintLayout for this cast to succeed.
      return new IsmajorItemPointTaskBinding((ConstraintLayout) rootView, barrier, btnBindCode,
          ivPatrolFinish, lyPosition, tvPointPosition, tvTaskTimeEnd, tvTaskTimeEndDes,
          tvTaskTimeStart, tvTaskTimeStartDes);
    }
    // id is the one assigned just before the failed lookup. With only tv_task_time_end missing,
    // for example, the three later lookups never run and the message names tv_task_time_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
