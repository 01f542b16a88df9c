/*
 * Wraps the pub_inspect_random layout, whose root is a single TextView. bind performs no child
 * lookup: the root itself serves as the title view.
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

public final class PubInspectRandomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both parameters refer to the same TextView when called from bind.
   */
  private PubInspectRandomBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PubInspectRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubInspectRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachment happens through addView, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pub_inspect_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubInspectRandomBinding bind(@NonNull View rootView) {
    // Explicit check, because no id lookup here would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view, so tvTitle and getRoot return the same object; a
    // non-TextView root throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new PubInspectRandomBinding((TextView) rootView, tvTitle);
  }
}
