/*
 * Binds the views of the mesh_flow_close_case layout, whose top element must be a ScrollView, to
 * final fields. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind finds ten child views by id in declaration order and hands them to the private constructor.
 * The first id not found stops the search and raises an exception naming it. Six of the bound
 * views are EditTexts, so callers can read and write their text directly through these fields.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class MeshFlowCloseCaseBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than LinearLayout as in MeshAtyDtlTaskBinding, so getRoot exposes
   * the scroll container itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtFeedbackArrest;

  @NonNull
  public final EditText edtFeedbackClosedown;

  @NonNull
  public final EditText edtFeedbackFine;

  @NonNull
  public final EditText edtFeedbackNotes;

  @NonNull
  public final EditText edtFeedbackWarn;

  @NonNull
  public final ImageView ivFeedbackCamera;

  @NonNull
  public final LinearLayout llyAnnexText;

  @NonNull
  public final LinearLayout llyFeedbackCloseInfo;

  @NonNull
  public final SelectPhotoView spvPhoto;

  private MeshFlowCloseCaseBinding(@NonNull ScrollView rootView, @NonNull EditText edtDesc,
      @NonNull EditText edtFeedbackArrest, @NonNull EditText edtFeedbackClosedown,
      @NonNull EditText edtFeedbackFine, @NonNull EditText edtFeedbackNotes,
      @NonNull EditText edtFeedbackWarn, @NonNull ImageView ivFeedbackCamera,
      @NonNull LinearLayout llyAnnexText, @NonNull LinearLayout llyFeedbackCloseInfo,
      @NonNull SelectPhotoView spvPhoto) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.edtFeedbackArrest = edtFeedbackArrest;
    this.edtFeedbackClosedown = edtFeedbackClosedown;
    this.edtFeedbackFine = edtFeedbackFine;
    this.edtFeedbackNotes = edtFeedbackNotes;
    this.edtFeedbackWarn = edtFeedbackWarn;
    this.ivFeedbackCamera = ivFeedbackCamera;
    this.llyAnnexText = llyAnnexText;
    this.llyFeedbackCloseInfo = llyFeedbackCloseInfo;
    this.spvPhoto = spvPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshFlowCloseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshFlowCloseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching is left to the next step, so the value kept is
    // the inflated ScrollView and not parent.
    View root = inflater.inflate(R.layout.mesh_flow_close_case, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshFlowCloseCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Code after this block runs only when the lookup for the value now in id returned null. For
    // example, if only edt_feedback_fine is absent, the first three lookups succeed and the
    // message names edt_feedback_fine.
    missingId: {
      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_feedback_arrest;
      EditText edtFeedbackArrest = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackArrest == null) {
        break missingId;
      }

      id = R.id.edt_feedback_closedown;
      EditText edtFeedbackClosedown = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackClosedown == null) {
        break missingId;
      }

      id = R.id.edt_feedback_fine;
      EditText edtFeedbackFine = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackFine == null) {
        break missingId;
      }

      id = R.id.edt_feedback_notes;
      EditText edtFeedbackNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackNotes == null) {
        break missingId;
      }

      id = R.id.edt_feedback_warn;
      EditText edtFeedbackWarn = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedbackWarn == null) {
        break missingId;
      }

      id = R.id.iv_feedback_camera;
      ImageView ivFeedbackCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackCamera == null) {
        break missingId;
      }

      id = R.id.lly_annex_text;
      LinearLayout llyAnnexText = ViewBindings.findChildViewById(rootView, id);
      if (llyAnnexText == null) {
        break missingId;
      }

      id = R.id.lly_feedback_close_info;
      LinearLayout llyFeedbackCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyFeedbackCloseInfo == null) {
        break missingId;
      }

      // Searched only under this rootView, even though the same id is bound by the other bindings
      // in this package.
      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's root is another view
      // class, even after all ten lookups have succeeded.
      return new MeshFlowCloseCaseBinding((ScrollView) rootView, edtDesc, edtFeedbackArrest,
          edtFeedbackClosedown, edtFeedbackFine, edtFeedbackNotes, edtFeedbackWarn,
          ivFeedbackCamera, llyAnnexText, llyFeedbackCloseInfo, spvPhoto);
    }
    // Resolves the id held at the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
