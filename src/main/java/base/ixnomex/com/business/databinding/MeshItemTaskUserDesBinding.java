/*
 * Binds a mesh_item_task_user_des tree: a RelativeLayout root with the TextViews tv_task_count and
 * tv_task_name. These are the same ids and types that MeshItemTaskUserBinding uses, but read from
 * a different layout resource. Instances are made only by going from inflate to bind to the
 * private constructor.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshItemTaskUserDesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskName;

  private MeshItemTaskUserDesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemTaskUserDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemTaskUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root instead of the parent;
    // attachToParent true with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.mesh_item_task_user_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tv_task_name is absent, id was set to R.id.tv_task_name just before the
   * break, and the thrown message names that entry.
   */
  @NonNull
  public static MeshItemTaskUserDesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new MeshItemTaskUserDesBinding((RelativeLayout) rootView, tvTaskCount, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
