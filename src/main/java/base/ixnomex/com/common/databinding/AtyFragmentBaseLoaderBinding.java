/*
 * Binds the aty_fragment_base_loader layout: a FrameLayout root that also serves as the content
 * container, plus a ProgressBar child. inflate creates the views, and bind resolves the
 * ProgressBar and throws when it is absent.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class AtyFragmentBaseLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar defLoader;

  @NonNull
  public final FrameLayout flyContent;

  private AtyFragmentBaseLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar defLoader, @NonNull FrameLayout flyContent) {
    this.rootView = rootView;
    this.defLoader = defLoader;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyFragmentBaseLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyFragmentBaseLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when asked, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.aty_fragment_base_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyFragmentBaseLoaderBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup, id still holds the id that was searched for, so breaking out lets the
    // code below name that view in the exception.
    missingId: {
      id = R.id.def_loader;
      ProgressBar defLoader = ViewBindings.findChildViewById(rootView, id);
      if (defLoader == null) {
        break missingId;
      }

      // The content field is the root itself, so it needs no lookup and cannot be missing.
      FrameLayout flyContent = (FrameLayout) rootView;

      return new AtyFragmentBaseLoaderBinding((FrameLayout) rootView, defLoader, flyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
