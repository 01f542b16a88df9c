/*
 * Wraps the reception-head alarm item layout: a LinearLayout root whose thirteen required children
 * are a SelectPhotoView and twelve TextViews, most of them pairs of a value field and a matching
 * Des field. The public fields are set once, by the private constructor, and only from bind, which
 * the inflate overloads call after inflating. bind walks the ids in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. A successful call returns
 * references into the given view tree rather than new views.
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

public final class IsmajorItemReceptionHeadAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SelectPhotoView, so the spv_photo element in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmCountDes;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvFirstTimeDes;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeDes;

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

  /**
   * Takes the children in the same order bind looks them up. Being private, it is reached only
   * through bind.
   */
  private IsmajorItemReceptionHeadAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvAlarmCount,
      @NonNull TextView tvAlarmCountDes, @NonNull TextView tvFirstTime,
      @NonNull TextView tvFirstTimeDes, @NonNull TextView tvLastTime,
      @NonNull TextView tvLastTimeDes, @NonNull TextView tvWorkflowDescribe,
      @NonNull TextView tvWorkflowDescribeDes, @NonNull TextView tvWorkflowName,
      @NonNull TextView tvWorkflowPhotoDes, @NonNull TextView tvWorkflowPosition,
      @NonNull TextView tvWorkflowPositionDes) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmCountDes = tvAlarmCountDes;
    this.tvFirstTime = tvFirstTime;
    this.tvFirstTimeDes = tvFirstTimeDes;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeDes = tvLastTimeDes;
    this.tvWorkflowDescribe = tvWorkflowDescribe;
    this.tvWorkflowDescribeDes = tvWorkflowDescribeDes;
    this.tvWorkflowName = tvWorkflowName;
    this.tvWorkflowPhotoDes = tvWorkflowPhotoDes;
    this.tvWorkflowPosition = tvWorkflowPosition;
    this.tvWorkflowPositionDes = tvWorkflowPositionDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemReceptionHeadAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemReceptionHeadAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The explicit addView
    // below attaches instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ismajor_item_reception_head_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemReceptionHeadAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // spv_photo is checked first, and the text views follow in the order they are passed to the
      // constructor.
      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count_des;
      TextView tvAlarmCountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCountDes == null) {
        break missingId;
      }

      id = R.id.tv_first_time;
      TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_first_time_des;
      TextView tvFirstTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time_des;
      TextView tvLastTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeDes == null) {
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

      // Every child was found. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new IsmajorItemReceptionHeadAlarmBinding((LinearLayout) rootView, spvPhoto,
          tvAlarmCount, tvAlarmCountDes, tvFirstTime, tvFirstTimeDes, tvLastTime, tvLastTimeDes,
          tvWorkflowDescribe, tvWorkflowDescribeDes, tvWorkflowName, tvWorkflowPhotoDes,
          tvWorkflowPosition, tvWorkflowPositionDes);
    }
    // The break leaves id at the failed lookup. With tv_first_time absent, for example, the nine
    // later lookups are skipped and the message carries tv_first_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
