/*
 * Binds the trace head layout, exposing a holder layout, the workflow layout and three text views.
 * inflate builds the tree from ismajor_view_trace_head and calls bind. bind resolves four children
 * by id and throws with the resource name of the first one that is absent. lyWorkflow is not
 * looked up like the others: it is the root view itself, so getRoot() and lyWorkflow return the
 * same object.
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

public final class IsmajorViewTraceHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyHolder;

  /**
   * Same instance as the root view; bind sets it with a cast rather than a child lookup.
   */
  @NonNull
  public final LinearLayout lyWorkflow;

  @NonNull
  public final TextView tvDescribeDes;

  @NonNull
  public final TextView tvMoreExpired;

  @NonNull
  public final TextView tvPhotoDes;

  private IsmajorViewTraceHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyHolder, @NonNull LinearLayout lyWorkflow,
      @NonNull TextView tvDescribeDes, @NonNull TextView tvMoreExpired,
      @NonNull TextView tvPhotoDes) {
    this.rootView = rootView;
    this.lyHolder = lyHolder;
    this.lyWorkflow = lyWorkflow;
    this.tvDescribeDes = tvDescribeDes;
    this.tvMoreExpired = tvMoreExpired;
    this.tvPhotoDes = tvPhotoDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewTraceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and its root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewTraceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ismajor_view_trace_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewTraceHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup. If ly_holder is absent, id keeps this value and the exception names
      // ly_holder.
      id = R.id.ly_holder;
      LinearLayout lyHolder = ViewBindings.findChildViewById(rootView, id);
      if (lyHolder == null) {
        break missingId;
      }

      // The workflow view is the root itself, so no id is assigned or checked here and id keeps
      // its previous value. A failure is therefore never reported under this field's id.
      LinearLayout lyWorkflow = (LinearLayout) rootView;

      id = R.id.tv_describe_des;
      TextView tvDescribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDes == null) {
        break missingId;
      }

      id = R.id.tv_more_expired;
      TextView tvMoreExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreExpired == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      // The first argument and lyWorkflow are the same rootView, cast to LinearLayout in both
      // places.
      return new IsmajorViewTraceHeadBinding((LinearLayout) rootView, lyHolder, lyWorkflow,
          tvDescribeDes, tvMoreExpired, tvPhotoDes);
    }
    // Reached only through a break; id then names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
