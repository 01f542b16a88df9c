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
import base.ixnomex.com.common.cusviews.PhotoLoftView;

/**
 * Holds the views of repair_view_question_detail_header, the reported question on top of its detail.
 */
public final class RepairViewQuestionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoLoftView photoLoft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStamp2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private RepairViewQuestionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoLoftView photoLoft,
      @NonNull TextView tvContent,
      @NonNull TextView tvPosition,
      @NonNull TextView tvProject,
      @NonNull TextView tvStamp2,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.photoLoft = photoLoft;
    this.tvContent = tvContent;
    this.tvPosition = tvPosition;
    this.tvProject = tvProject;
    this.tvStamp2 = tvStamp2;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairViewQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairViewQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_view_question_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairViewQuestionDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.photo_loft;
      PhotoLoftView photoLoft = ViewBindings.findChildViewById(rootView, id);
      if (photoLoft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_stamp2;
      TextView tvStamp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RepairViewQuestionDetailHeaderBinding((LinearLayout) rootView,
          photoLoft,
          tvContent,
          tvPosition,
          tvProject,
          tvStamp2,
          tvStatus,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
