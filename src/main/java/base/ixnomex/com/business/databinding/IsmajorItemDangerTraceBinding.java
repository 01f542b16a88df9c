/*
 * Binds a danger-trace row: a RelativeLayout root whose eleven required children are a FrameLayout
 * and ten TextViews, eight of which form value and Des pairs, alongside tvDangerTime and
 * tvExpired. Inflating ismajor_item_danger_trace and binding are separate steps, and inflate
 * always ends in bind, so the same id checks apply whether the row is freshly inflated or supplied
 * by a caller. bind walks the ids in a fixed order and records the current one in id before each
 * lookup. It then either constructs the binding with every view or throws, naming the first id
 * that failed.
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

public final class IsmajorItemDangerTraceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDangerTime;

  @NonNull
  public final TextView tvDangerContent;

  @NonNull
  public final TextView tvDangerContentDes;

  @NonNull
  public final TextView tvDangerFrom;

  @NonNull
  public final TextView tvDangerFromDes;

  @NonNull
  public final TextView tvDangerPosition;

  @NonNull
  public final TextView tvDangerPositionDes;

  @NonNull
  public final TextView tvDangerStatus;

  @NonNull
  public final TextView tvDangerStatusDes;

  @NonNull
  public final TextView tvDangerTime;

  /**
   * Required like the other views; bind only stores this reference and never changes its text or
   * visibility.
   */
  @NonNull
  public final TextView tvExpired;

  /**
   * Eleven views arrive in the order bind passes them, and ten share the TextView type, so a
   * swapped argument would compile and misplace a view.
   */
  private IsmajorItemDangerTraceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDangerTime, @NonNull TextView tvDangerContent,
      @NonNull TextView tvDangerContentDes, @NonNull TextView tvDangerFrom,
      @NonNull TextView tvDangerFromDes, @NonNull TextView tvDangerPosition,
      @NonNull TextView tvDangerPositionDes, @NonNull TextView tvDangerStatus,
      @NonNull TextView tvDangerStatusDes, @NonNull TextView tvDangerTime,
      @NonNull TextView tvExpired) {
    this.rootView = rootView;
    this.flDangerTime = flDangerTime;
    this.tvDangerContent = tvDangerContent;
    this.tvDangerContentDes = tvDangerContentDes;
    this.tvDangerFrom = tvDangerFrom;
    this.tvDangerFromDes = tvDangerFromDes;
    this.tvDangerPosition = tvDangerPosition;
    this.tvDangerPositionDes = tvDangerPositionDes;
    this.tvDangerStatus = tvDangerStatus;
    this.tvDangerStatusDes = tvDangerStatusDes;
    this.tvDangerTime = tvDangerTime;
    this.tvExpired = tvExpired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field as given to bind, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static IsmajorItemDangerTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the XML root's layout_ attributes produce no layout params
    // until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemDangerTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row itself; the optional
    // attaching follows as a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_item_danger_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemDangerTraceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so at any break id names exactly the view that was
    // null; for example, if tv_danger_from is missing, the first three views were found and id
    // equals R.id.tv_danger_from.
    missingId: {
      id = R.id.fl_danger_time;
      // A rootView that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the exception names fl_danger_time.
      FrameLayout flDangerTime = ViewBindings.findChildViewById(rootView, id);
      if (flDangerTime == null) {
        break missingId;
      }

      id = R.id.tv_danger_content;
      TextView tvDangerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerContent == null) {
        break missingId;
      }

      id = R.id.tv_danger_content_des;
      TextView tvDangerContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerContentDes == null) {
        break missingId;
      }

      id = R.id.tv_danger_from;
      TextView tvDangerFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerFrom == null) {
        break missingId;
      }

      id = R.id.tv_danger_from_des;
      TextView tvDangerFromDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerFromDes == null) {
        break missingId;
      }

      id = R.id.tv_danger_position;
      TextView tvDangerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerPosition == null) {
        break missingId;
      }

      id = R.id.tv_danger_position_des;
      TextView tvDangerPositionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerPositionDes == null) {
        break missingId;
      }

      id = R.id.tv_danger_status;
      TextView tvDangerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerStatus == null) {
        break missingId;
      }

      id = R.id.tv_danger_status_des;
      TextView tvDangerStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_danger_time;
      TextView tvDangerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerTime == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      // Every local here is non-null because of the checks above; the RelativeLayout cast is the
      // last step that can fail.
      return new IsmajorItemDangerTraceBinding((RelativeLayout) rootView, flDangerTime,
          tvDangerContent, tvDangerContentDes, tvDangerFrom, tvDangerFromDes, tvDangerPosition,
          tvDangerPositionDes, tvDangerStatus, tvDangerStatusDes, tvDangerTime, tvExpired);
    }
    // Runs only after a break; the id left in place is converted to its resource name, so the
    // message reads, for example, Missing required view with ID: followed by the package and
    // id/tv_expired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
