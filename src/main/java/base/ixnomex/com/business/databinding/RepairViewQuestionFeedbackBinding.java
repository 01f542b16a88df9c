/*
 * Binds the layout R.layout.repair_view_question_feedback to typed references for its eleven
 * required child views. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id and calls the private constructor only after every lookup succeeds, so each
 * public field is non-null for the life of the instance. The fields are final and belong to the
 * one tree returned by getRoot.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.PhotoLoftView;

public final class RepairViewQuestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoLoftView photoLoft;

  /**
   * tvContent and tvPosition are typed as EditText, so callers can read or set their editable text
   * without a cast.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvContentDes;

  @NonNull
  public final TextView tvPhotoDes;

  @NonNull
  public final EditText tvPosition;

  @NonNull
  public final TextView tvPositionDesc;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private RepairViewQuestionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoLoftView photoLoft, @NonNull EditText tvContent,
      @NonNull TextView tvContentDes, @NonNull TextView tvPhotoDes, @NonNull EditText tvPosition,
      @NonNull TextView tvPositionDesc, @NonNull TextView tvProject,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvSubmit, @NonNull TextView tvType,
      @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.photoLoft = photoLoft;
    this.tvContent = tvContent;
    this.tvContentDes = tvContentDes;
    this.tvPhotoDes = tvPhotoDes;
    this.tvPosition = tvPosition;
    this.tvPositionDesc = tvPositionDesc;
    this.tvProject = tvProject;
    this.tvProjectDesc = tvProjectDesc;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairViewQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached;
    // the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairViewQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the layout root, not parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.repair_view_question_feedback, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairViewQuestionFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so an early exit from the block still knows which
    // view was absent.
    int id;
    // Each null lookup breaks out of this labeled block and skips the constructor. Checks run in
    // field order, so if photo_loft and tv_submit are both absent, the error names photo_loft.
    missingId: {
      id = R.id.photo_loft;
      PhotoLoftView photoLoft = ViewBindings.findChildViewById(rootView, id);
      if (photoLoft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_des;
      TextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDes == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_position;
      EditText tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_desc;
      TextView tvPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDesc == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException instead of the missing-id error.
      return new RepairViewQuestionFeedbackBinding((ConstraintLayout) rootView, photoLoft,
          tvContent, tvContentDes, tvPhotoDes, tvPosition, tvPositionDesc, tvProject,
          tvProjectDesc, tvSubmit, tvType, tvTypeDesc);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
