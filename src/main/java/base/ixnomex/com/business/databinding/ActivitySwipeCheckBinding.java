/*
 * Looks up the two required children of the activity_swipe_check layout, a SeekBar and a
 * SwipeCaptchaView, and keeps them with the LinearLayout root in final fields. Both inflate
 * overloads end in bind, which resolves each id in turn and calls the private constructor only
 * after both are found, so a returned binding never holds a null view.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SwipeCaptchaView;

public final class ActivitySwipeCheckBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and getRoot returns this narrower
   * type; a layout whose root is another class fails with ClassCastException in bind.
   */
  private final LinearLayout rootView;

  public final SeekBar dragBar;

  public final SwipeCaptchaView swipeCaptchaView;

  private ActivitySwipeCheckBinding(LinearLayout rootView, SeekBar dragBar,
      SwipeCaptchaView swipeCaptchaView) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.swipeCaptchaView = swipeCaptchaView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySwipeCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySwipeCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout's own root, which bind
    // needs; attaching is left to the flag below, and true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_swipe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySwipeCheckBinding bind(View rootView) {
    // A missing required view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.dragBar;
      SeekBar dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.swipeCaptchaView;
      SwipeCaptchaView swipeCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (swipeCaptchaView == null) {
        break missingId;
      }

      return new ActivitySwipeCheckBinding((LinearLayout) rootView, dragBar, swipeCaptchaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
