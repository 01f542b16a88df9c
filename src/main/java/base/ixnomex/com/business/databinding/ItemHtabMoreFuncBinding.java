/*
 * Binds an item layout with an icon and a label under a LinearLayout root, and also exposes that
 * root as llPosition1. bind looks up the icon and label by id and throws with the resource name of
 * any missing id. llPosition1 is taken from the root itself.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class ItemHtabMoreFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreFunc;

  /**
   * Same object as getRoot(), so changes to it affect the whole item.
   */
  @NonNull
  public final LinearLayout llPosition1;

  @NonNull
  public final TextView tvMoreFunc;

  private ItemHtabMoreFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoreFunc,
      @NonNull LinearLayout llPosition1, @NonNull TextView tvMoreFunc) {
    this.rootView = rootView;
    this.ivMoreFunc = ivMoreFunc;
    this.llPosition1 = llPosition1;
    this.tvMoreFunc = tvMoreFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHtabMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHtabMoreFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The item is attached solely when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_htab_more_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHtabMoreFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The icon is checked first. If it is absent, the message names iv_more_func and
      // tv_more_func is never looked up.
      id = R.id.iv_more_func;
      ImageView ivMoreFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFunc == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so it needs no null check.
      LinearLayout llPosition1 = (LinearLayout) rootView;

      id = R.id.tv_more_func;
      TextView tvMoreFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFunc == null) {
        break missingId;
      }

      return new ItemHtabMoreFuncBinding((LinearLayout) rootView, ivMoreFunc, llPosition1,
          tvMoreFunc);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
