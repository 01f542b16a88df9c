/*
 * Binds the aty_fragment_base layout, whose root is a FrameLayout. The layout has no looked-up
 * children, so inflate and bind build the binding from the root alone.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;

public final class AtyFragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flyContent;

  private AtyFragmentBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flyContent) {
    this.rootView = rootView;
    this.flyContent = flyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyFragmentBaseBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flyContent is the root itself, not a child, so both fields point at one FrameLayout; a root
    // of another type throws ClassCastException.
    FrameLayout flyContent = (FrameLayout) rootView;

    return new AtyFragmentBaseBinding((FrameLayout) rootView, flyContent);
  }
}
