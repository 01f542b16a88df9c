/*
 * Wraps the patrol-result item layout: a FrameLayout root holding two radio buttons, their radio
 * group and a type-name text, exposed as public final fields. Both inflate overloads end in bind,
 * and bind can also take a root that was inflated elsewhere. bind finds every child before the
 * private constructor runs, so an instance exists only when all four were found; otherwise it
 * throws and names the missing id.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemPatrolResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbQualified;

  @NonNull
  public final RadioButton rbUnqualified;

  @NonNull
  public final RadioGroup rgResult;

  @NonNull
  public final TextView tvTypeName;

  private IsmajorItemPatrolResultBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton rbQualified, @NonNull RadioButton rbUnqualified,
      @NonNull RadioGroup rgResult, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rbQualified = rbQualified;
    this.rbUnqualified = rbUnqualified;
    this.rgResult = rgResult;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemPatrolResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemPatrolResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ismajor_item_patrol_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemPatrolResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rb_qualified;
      RadioButton rbQualified = ViewBindings.findChildViewById(rootView, id);
      if (rbQualified == null) {
        break missingId;
      }

      id = R.id.rb_unqualified;
      RadioButton rbUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (rbUnqualified == null) {
        break missingId;
      }

      id = R.id.rg_result;
      RadioGroup rgResult = ViewBindings.findChildViewById(rootView, id);
      if (rgResult == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs the layout root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new IsmajorItemPatrolResultBinding((FrameLayout) rootView, rbQualified, rbUnqualified,
          rgResult, tvTypeName);
    }
    // id still holds the lookup that failed, because each step sets it before searching. With
    // rb_unqualified and tv_type_name both absent, for example, the message names rb_unqualified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
