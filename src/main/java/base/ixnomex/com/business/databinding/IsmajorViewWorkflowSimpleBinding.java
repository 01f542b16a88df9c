/*
 * Binds a layout whose only element is a TextView, so the root and tvDescribeDes are the same
 * view. inflate builds it from ismajor_view_workflow_simple, and bind wraps it without any child
 * lookups.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.business.R;

public final class IsmajorViewWorkflowSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDescribeDes;

  private IsmajorViewWorkflowSimpleBinding(@NonNull TextView rootView,
      @NonNull TextView tvDescribeDes) {
    this.rootView = rootView;
    this.tvDescribeDes = tvDescribeDes;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewWorkflowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewWorkflowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_view_workflow_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewWorkflowSimpleBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. No id lookup is done, so an id on the TextView is never checked.
    TextView tvDescribeDes = (TextView) rootView;

    // A root of any other view type fails this cast with ClassCastException.
    return new IsmajorViewWorkflowSimpleBinding((TextView) rootView, tvDescribeDes);
  }
}
