/*
 * Binds the views of the main_aty_set_feedback layout, whose root is a ScrollView, to typed final
 * fields. Callers reach the feedback text field, the camera views, the submit button and the help
 * text without their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each required child by id and builds the instance only when all five are
 * found; otherwise it throws, naming the first id that was absent.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MainAtySetFeedbackBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout llyCamera;

  @NonNull
  public final Button tvFeedbackSubmit;

  @NonNull
  public final TextView tvSetHelpbook;

  private MainAtySetFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText etFeedback,
      @NonNull ImageView ivCamera, @NonNull LinearLayout llyCamera,
      @NonNull Button tvFeedbackSubmit, @NonNull TextView tvSetHelpbook) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.ivCamera = ivCamera;
    this.llyCamera = llyCamera;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvSetHelpbook = tvSetHelpbook;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAtySetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, and the result is
    // attached nowhere; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAtySetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and inflate
    // returns the layout root rather than parent; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.main_aty_set_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAtySetFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and break leaves
    // the block, id still holds the missing view's id for the message below.
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.lly_camera;
      LinearLayout llyCamera = ViewBindings.findChildViewById(rootView, id);
      if (llyCamera == null) {
        break missingId;
      }

      id = R.id.tv_feedback_submit;
      Button tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tv_set_helpbook;
      TextView tvSetHelpbook = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHelpbook == null) {
        break missingId;
      }

      // This cast is the only check on the root's type: a layout whose root is not a ScrollView
      // throws ClassCastException here, after all five lookups succeeded.
      return new MainAtySetFeedbackBinding((ScrollView) rootView, etFeedback, ivCamera, llyCamera,
          tvFeedbackSubmit, tvSetHelpbook);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the
    // exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
