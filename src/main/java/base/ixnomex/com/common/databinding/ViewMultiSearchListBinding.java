/*
 * Binds the view_multi_search_list layout, a ConstraintLayout root holding two FrameLayout
 * children found under fl_search and fly_sub_content. The inflate overloads inflate the layout and
 * pass it to bind, and bind accepts an existing view as well. An instance exists only if both
 * children were found and the root is a ConstraintLayout.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class ViewMultiSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flySubContent;

  private ViewMultiSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull FrameLayout flySubContent) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.flySubContent = flySubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return is the inflated root itself. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_multi_search_list, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiSearchListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with the id that was not found.
    int id;
    // The id is recorded before each search, so a failed lookup breaks out with the id to report.
    // If fl_search is missing, fly_sub_content is not looked up.
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fly_sub_content;
      FrameLayout flySubContent = ViewBindings.findChildViewById(rootView, id);
      if (flySubContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewMultiSearchListBinding((ConstraintLayout) rootView, flSearch, flySubContent);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
