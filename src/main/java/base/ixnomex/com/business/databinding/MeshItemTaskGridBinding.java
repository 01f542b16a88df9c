/*
 * Binds a mesh_item_task_grid tree: a LinearLayout root with one ProgressBar and three TextViews.
 * Both inflate overloads create the tree and defer to bind. bind finds each child by ID in order
 * and builds the binding only after all four are found, so every field of a returned binding is
 * non-null. The first absent ID is named in a NullPointerException.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshItemTaskGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvTaskNum;

  private MeshItemTaskGridBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvCompletePercent, @NonNull TextView tvGridName,
      @NonNull TextView tvTaskNum) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvCompletePercent = tvCompletePercent;
    this.tvGridName = tvGridName;
    this.tvTaskNum = tvTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static MeshItemTaskGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemTaskGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for it. Passing false makes it
    // return the new root instead of parent.
    View root = inflater.inflate(R.layout.mesh_item_task_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshItemTaskGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ProgressBar is checked first, so if both it and tv_task_num are missing, progress is
      // the ID reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_complete_percent;
      TextView tvCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePercent == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      return new MeshItemTaskGridBinding((LinearLayout) rootView, progress, tvCompletePercent,
          tvGridName, tvTaskNum);
    }
    // Converts the numeric id to its package:type/entry resource name for the message. An ID
    // unknown to these resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
