/*
 * Binds the duty_view_reply layout to typed fields: a barrier, a button, an edit text, a frame
 * layout, an image, two linear layouts, two PhotoLoftViews and nine TextViews. inflate creates the
 * tree and passes its root to bind. bind looks up all eighteen children in declaration order and
 * builds the holder only when every one is present. A missing id ends binding with a
 * NullPointerException that carries the resource name of the first missing view. Because bind
 * casts it, the root must be a ConstraintLayout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.PhotoLoftView;

public final class DutyViewReplyBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it already typed as
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that bind still treats as required: if the layout has no view with
   * this id, binding fails like any other missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final EditText edtDutyReply;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout lyPhotoSelf;

  @NonNull
  public final LinearLayout lyPhotoSite;

  /**
   * This custom type is declared in the common cusviews package. bind only requires that the view
   * with this id can be assigned to PhotoLoftView.
   */
  @NonNull
  public final PhotoLoftView photoLoftSelf;

  @NonNull
  public final PhotoLoftView photoLoftSite;

  @NonNull
  public final TextView tvDutyLeftTime;

  @NonNull
  public final TextView tvDutyLeftTimeDesc;

  @NonNull
  public final TextView tvDutyName;

  @NonNull
  public final TextView tvDutyNameDesc;

  @NonNull
  public final TextView tvDutyReplyDesc;

  @NonNull
  public final TextView tvPhotoSelf;

  @NonNull
  public final TextView tvPhotoSite;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvQrcodeDesc;

  /**
   * Private so the only path to an instance is bind, which has already rejected null for each of
   * the nineteen arguments.
   */
  private DutyViewReplyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnReply, @NonNull EditText edtDutyReply, @NonNull FrameLayout flMap,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout lyPhotoSelf,
      @NonNull LinearLayout lyPhotoSite, @NonNull PhotoLoftView photoLoftSelf,
      @NonNull PhotoLoftView photoLoftSite, @NonNull TextView tvDutyLeftTime,
      @NonNull TextView tvDutyLeftTimeDesc, @NonNull TextView tvDutyName,
      @NonNull TextView tvDutyNameDesc, @NonNull TextView tvDutyReplyDesc,
      @NonNull TextView tvPhotoSelf, @NonNull TextView tvPhotoSite, @NonNull TextView tvQrcode,
      @NonNull TextView tvQrcodeDesc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnReply = btnReply;
    this.edtDutyReply = edtDutyReply;
    this.flMap = flMap;
    this.ivQrcode = ivQrcode;
    this.lyPhotoSelf = lyPhotoSelf;
    this.lyPhotoSite = lyPhotoSite;
    this.photoLoftSelf = photoLoftSelf;
    this.photoLoftSite = photoLoftSite;
    this.tvDutyLeftTime = tvDutyLeftTime;
    this.tvDutyLeftTimeDesc = tvDutyLeftTimeDesc;
    this.tvDutyName = tvDutyName;
    this.tvDutyNameDesc = tvDutyNameDesc;
    this.tvDutyReplyDesc = tvDutyReplyDesc;
    this.tvPhotoSelf = tvPhotoSelf;
    this.tvPhotoSite = tvPhotoSite;
    this.tvQrcode = tvQrcode;
    this.tvQrcodeDesc = tvQrcodeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attach. The root receives no
   * layout params from a parent.
   */
  @NonNull
  public static DutyViewReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater create layout params from the parent
   * while leaving the root detached. addView then attaches it only on request, and a null parent
   * with attachToParent true fails at that call.
   */
  @NonNull
  public static DutyViewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_view_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because findChildViewById is generic, the cast to each field type happens at the assignment. A
   * view that has the right id but the wrong class throws ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public static DutyViewReplyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, so the code after it runs only on failure, and id
    // then names the view that was absent.
    missingId: {
      // The barrier is checked first. If it and btn_reply are both absent, only barrier is
      // reported, because checks stop at the first miss.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.edt_duty_reply;
      EditText edtDutyReply = ViewBindings.findChildViewById(rootView, id);
      if (edtDutyReply == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ly_photo_self;
      LinearLayout lyPhotoSelf = ViewBindings.findChildViewById(rootView, id);
      if (lyPhotoSelf == null) {
        break missingId;
      }

      id = R.id.ly_photo_site;
      LinearLayout lyPhotoSite = ViewBindings.findChildViewById(rootView, id);
      if (lyPhotoSite == null) {
        break missingId;
      }

      id = R.id.photo_loft_self;
      PhotoLoftView photoLoftSelf = ViewBindings.findChildViewById(rootView, id);
      if (photoLoftSelf == null) {
        break missingId;
      }

      id = R.id.photo_loft_site;
      PhotoLoftView photoLoftSite = ViewBindings.findChildViewById(rootView, id);
      if (photoLoftSite == null) {
        break missingId;
      }

      id = R.id.tv_duty_left_time;
      TextView tvDutyLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_duty_left_time_desc;
      TextView tvDutyLeftTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyLeftTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_duty_name;
      TextView tvDutyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyName == null) {
        break missingId;
      }

      id = R.id.tv_duty_name_desc;
      TextView tvDutyNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_duty_reply_desc;
      TextView tvDutyReplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyReplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_photo_self;
      TextView tvPhotoSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelf == null) {
        break missingId;
      }

      id = R.id.tv_photo_site;
      TextView tvPhotoSite = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSite == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_desc;
      TextView tvQrcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeDesc == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root cast fails if the
      // layout's top view is not a ConstraintLayout.
      return new DutyViewReplyBinding((ConstraintLayout) rootView, barrier, btnReply, edtDutyReply,
          flMap, ivQrcode, lyPhotoSelf, lyPhotoSite, photoLoftSelf, photoLoftSite, tvDutyLeftTime,
          tvDutyLeftTimeDesc, tvDutyName, tvDutyNameDesc, tvDutyReplyDesc, tvPhotoSelf, tvPhotoSite,
          tvQrcode, tvQrcodeDesc);
    }
    // Example: if ly_photo_site is missing, id is R.id.ly_photo_site and the message ends with a
    // name like package:id/ly_photo_site, while photo_loft_self and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
