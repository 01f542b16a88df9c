/*
 * Binds the com_listview layout, whose root is itself a ListViewExt, so the one exposed list field
 * and the root are the same object. inflate creates the view and bind wraps it.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

public final class ComListviewBinding implements ViewBinding {
  @NonNull
  private final ListViewExt rootView;

  @NonNull
  public final ListViewExt comListview;

  private ComListviewBinding(@NonNull ListViewExt rootView, @NonNull ListViewExt comListview) {
    this.rootView = rootView;
    this.comListview = comListview;
  }

  @Override
  @NonNull
  public ListViewExt getRoot() {
    return rootView;
  }

  @NonNull
  public static ComListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.com_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComListviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so a null root is rejected
    // up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a ListViewExt throws ClassCastException.
    ListViewExt comListview = (ListViewExt) rootView;

    return new ComListviewBinding((ListViewExt) rootView, comListview);
  }
}
