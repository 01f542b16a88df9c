/*
 * Wraps a mesh_statis_progress tree: a LinearLayout root holding a ProgressBar, a RelativeLayout
 * rly_up and five TextViews. inflate creates the tree from the layout resource and passes it to
 * bind. bind resolves all seven children by id in a fixed order and throws on the first one that
 * is absent, so a returned binding never holds a null view.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshStatisProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlyUp;

  @NonNull
  public final TextView tvDownLeft;

  @NonNull
  public final TextView tvDownRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpLeft;

  @NonNull
  public final TextView tvUpRight;

  private MeshStatisProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlyUp, @NonNull TextView tvDownLeft,
      @NonNull TextView tvDownRight, @NonNull TextView tvTitle, @NonNull TextView tvUpLeft,
      @NonNull TextView tvUpRight) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlyUp = rlyUp;
    this.tvDownLeft = tvDownLeft;
    this.tvDownRight = tvDownRight;
    this.tvTitle = tvTitle;
    this.tvUpLeft = tvUpLeft;
    this.tvUpRight = tvUpRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshStatisProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshStatisProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the LinearLayout root itself; the parent is
    // used only for layout parameters and, in the branch below, for addView, which needs it
    // non-null.
    View root = inflater.inflate(R.layout.mesh_statis_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is progress, rly_up, tv_down_left, tv_down_right, tv_title, tv_up_left, tv_up_right; if
   * both tv_title and tv_up_right are absent, only tv_title is reported.
   */
  @NonNull
  public static MeshStatisProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each break jumps past the constructor call to the error code, keeping in id the view that
    // was not found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rly_up;
      RelativeLayout rlyUp = ViewBindings.findChildViewById(rootView, id);
      if (rlyUp == null) {
        break missingId;
      }

      id = R.id.tv_down_left;
      TextView tvDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLeft == null) {
        break missingId;
      }

      id = R.id.tv_down_right;
      TextView tvDownRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDownRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_left;
      TextView tvUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLeft == null) {
        break missingId;
      }

      id = R.id.tv_up_right;
      TextView tvUpRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after all seven
      // lookups succeed.
      return new MeshStatisProgressBinding((LinearLayout) rootView, progress, rlyUp, tvDownLeft,
          tvDownRight, tvTitle, tvUpLeft, tvUpRight);
    }
    // The numeric id becomes a readable package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
