/*
 * Binds the two TextViews of a mesh_item_task_expire tree with a LinearLayout root. inflate builds
 * the tree and delegates to bind. bind finds both children by ID and throws NullPointerException
 * naming the first missing one, so a returned binding always has both fields set.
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

public final class MeshItemTaskExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskOrdinary;

  @NonNull
  public final TextView tvTaskUrgency;

  private MeshItemTaskExpireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaskOrdinary, @NonNull TextView tvTaskUrgency) {
    this.rootView = rootView;
    this.tvTaskOrdinary = tvTaskOrdinary;
    this.tvTaskUrgency = tvTaskUrgency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemTaskExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemTaskExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. When attachToParent is true, the
    // root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mesh_item_task_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemTaskExpireBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_task_ordinary;
      TextView tvTaskOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrdinary == null) {
        break missingId;
      }

      // If tv_task_ordinary is present but this view is absent, id now holds R.id.tv_task_urgency
      // and that name is reported.
      id = R.id.tv_task_urgency;
      TextView tvTaskUrgency = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUrgency == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new MeshItemTaskExpireBinding((LinearLayout) rootView, tvTaskOrdinary, tvTaskUrgency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
