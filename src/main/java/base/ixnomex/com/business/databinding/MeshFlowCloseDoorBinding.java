/*
 * Binds six child views of the mesh_flow_close_door layout, under a ScrollView root, to final
 * fields. inflate builds the tree and delegates to bind. bind checks each id in turn and either
 * constructs the binding with all views or throws an exception naming the first id that was not
 * found. It shares ids with MeshAtyDtlTaskBinding, but here edt_check_desc and edt_check_partner
 * are bound as EditText, and a SelectDictView is added.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectDictView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

public final class MeshFlowCloseDoorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtCheckDesc;

  @NonNull
  public final EditText edtCheckPartner;

  @NonNull
  public final LinearLayout llyCloseDoorInfo;

  /**
   * The only field in these bindings typed SelectDictView; the lookup's cast fails if the layout
   * declares another view class under sdv_reason.
   */
  @NonNull
  public final SelectDictView sdvReason;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvAttachment;

  private MeshFlowCloseDoorBinding(@NonNull ScrollView rootView, @NonNull EditText edtCheckDesc,
      @NonNull EditText edtCheckPartner, @NonNull LinearLayout llyCloseDoorInfo,
      @NonNull SelectDictView sdvReason, @NonNull SelectPhotoView spvPhoto,
      @NonNull TextView tvAttachment) {
    this.rootView = rootView;
    this.edtCheckDesc = edtCheckDesc;
    this.edtCheckPartner = edtCheckPartner;
    this.llyCloseDoorInfo = llyCloseDoorInfo;
    this.sdvReason = sdvReason;
    this.spvPhoto = spvPhoto;
    this.tvAttachment = tvAttachment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshFlowCloseDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshFlowCloseDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root; a non-null
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.mesh_flow_close_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshFlowCloseDoorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Bound as EditText here, although MeshAtyDtlTaskBinding binds the same id as TextView. Each
      // binding's type must fit the view declared in its own layout.
      id = R.id.edt_check_desc;
      EditText edtCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckDesc == null) {
        break missingId;
      }

      id = R.id.edt_check_partner;
      EditText edtCheckPartner = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckPartner == null) {
        break missingId;
      }

      id = R.id.lly_close_door_info;
      LinearLayout llyCloseDoorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyCloseDoorInfo == null) {
        break missingId;
      }

      id = R.id.sdv_reason;
      SelectDictView sdvReason = ViewBindings.findChildViewById(rootView, id);
      if (sdvReason == null) {
        break missingId;
      }

      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new MeshFlowCloseDoorBinding((ScrollView) rootView, edtCheckDesc, edtCheckPartner,
          llyCloseDoorInfo, sdvReason, spvPhoto, tvAttachment);
    }
    // The lookup order decides which id is reported when several are missing. For example, with
    // sdv_reason and tv_attachment both absent, only sdv_reason is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
