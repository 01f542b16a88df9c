/*
 * Binds the views of layout mesh_header_inspect_info to typed fields: a LinearLayout root, a
 * nested LinearLayout and a TextView. inflate builds the tree and calls bind, which verifies both
 * children before constructing the instance.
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

public final class MeshHeaderInspectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyMeshEntinfo;

  @NonNull
  public final TextView tvGroupTitle;

  private MeshHeaderInspectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyMeshEntinfo, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.llyMeshEntinfo = llyMeshEntinfo;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshHeaderInspectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshHeaderInspectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflation rather than by the
    // inflater, so the same bind path runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.mesh_header_inspect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshHeaderInspectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lly_mesh_entinfo;
      LinearLayout llyMeshEntinfo = ViewBindings.findChildViewById(rootView, id);
      if (llyMeshEntinfo == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new MeshHeaderInspectInfoBinding((LinearLayout) rootView, llyMeshEntinfo, tvGroupTitle);
    }
    // Reached only by a break; id is the ID of the first child not found, and getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
