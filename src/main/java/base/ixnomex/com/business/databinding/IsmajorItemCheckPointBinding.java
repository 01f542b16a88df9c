/*
 * Wraps one check-point row whose root is a RelativeLayout and gives callers typed references to
 * its eight named children: a FrameLayout and seven TextViews. Both inflate overloads build the
 * view tree from ismajor_item_check_point and pass it to bind. bind can also take a view that was
 * inflated elsewhere. bind looks up each child once, in a fixed order, and calls the private
 * constructor only after every lookup succeeds. As a result every public field is non-null from
 * the moment an instance exists, and a failed lookup ends in an exception instead of a partly
 * filled binding.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemCheckPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBindCode;

  @NonNull
  public final TextView btnRebindCode;

  @NonNull
  public final FrameLayout lyPosition;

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

  /**
   * Private so that only bind can create instances, which means each argument has already passed
   * its null check; it only stores the references.
   */
  private IsmajorItemCheckPointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBindCode, @NonNull TextView btnRebindCode,
      @NonNull FrameLayout lyPosition, @NonNull TextView tvPointPosition,
      @NonNull TextView tvTaskTimeEnd, @NonNull TextView tvTaskTimeEndDes,
      @NonNull TextView tvTaskTimeStart, @NonNull TextView tvTaskTimeStartDes) {
    this.rootView = rootView;
    this.btnBindCode = btnBindCode;
    this.btnRebindCode = btnRebindCode;
    this.lyPosition = lyPosition;
    this.tvPointPosition = tvPointPosition;
    this.tvTaskTimeEnd = tvTaskTimeEnd;
    this.tvTaskTimeEndDes = tvTaskTimeEndDes;
    this.tvTaskTimeStart = tvTaskTimeStart;
    this.tvTaskTimeStartDes = tvTaskTimeStartDes;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View type that
   * ViewBinding declares so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemCheckPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to produce layout params
    // from until the caller adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemCheckPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the row itself, since LayoutInflater returns
    // the parent when told to attach; any attaching is done separately below.
    View root = inflater.inflate(R.layout.ismajor_item_check_point, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemCheckPointBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, so when several children are missing only the first one in
    // this sequence is reported; for example, if btn_bind_code is present and btn_rebind_code is
    // absent, id holds R.id.btn_rebind_code at the break.
    missingId: {
      id = R.id.btn_bind_code;
      TextView btnBindCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCode == null) {
        break missingId;
      }

      id = R.id.btn_rebind_code;
      TextView btnRebindCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRebindCode == null) {
        break missingId;
      }

      id = R.id.ly_position;
      FrameLayout lyPosition = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new IsmajorItemCheckPointBinding((RelativeLayout) rootView, btnBindCode, btnRebindCode,
          lyPosition, tvPointPosition, tvTaskTimeEnd, tvTaskTimeEndDes, tvTaskTimeStart,
          tvTaskTimeStartDes);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/btn_rebind_code in the example above, so the failing view is readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
