/*
 * Binds the task head layout, exposing a scan image, three relative-layout rows and four text
 * views as typed public fields. inflate builds the tree from ismajor_view_task_head and passes it
 * to bind. bind looks up all eight children in a fixed order, stops at the first missing one and
 * reports its resource name. Otherwise it wraps the children together with the LinearLayout root,
 * so no field of a constructed instance is null.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorViewTaskHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlyCache;

  @NonNull
  public final RelativeLayout rlyOffline;

  @NonNull
  public final RelativeLayout rlyScan;

  @NonNull
  public final TextView tvBubbleCache;

  @NonNull
  public final TextView tvBubbleOffline;

  @NonNull
  public final TextView tvTaskOffline;

  @NonNull
  public final TextView tvTaskUpload;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private IsmajorViewTaskHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlyCache, @NonNull RelativeLayout rlyOffline,
      @NonNull RelativeLayout rlyScan, @NonNull TextView tvBubbleCache,
      @NonNull TextView tvBubbleOffline, @NonNull TextView tvTaskOffline,
      @NonNull TextView tvTaskUpload) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.rlyCache = rlyCache;
    this.rlyOffline = rlyOffline;
    this.rlyScan = rlyScan;
    this.tvBubbleCache = tvBubbleCache;
    this.tvBubbleOffline = tvBubbleOffline;
    this.tvTaskOffline = tvTaskOffline;
    this.tvTaskUpload = tvTaskUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewTaskHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.ismajor_view_task_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewTaskHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for nested ifs: any null lookup jumps past the constructor call
    // to the error path and skips the remaining lookups.
    missingId: {
      // Lookups follow field order, so when several ids are missing only the first in this order
      // is reported, for example iv_scan ahead of rly_cache.
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rly_cache;
      RelativeLayout rlyCache = ViewBindings.findChildViewById(rootView, id);
      if (rlyCache == null) {
        break missingId;
      }

      id = R.id.rly_offline;
      RelativeLayout rlyOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlyOffline == null) {
        break missingId;
      }

      id = R.id.rly_scan;
      RelativeLayout rlyScan = ViewBindings.findChildViewById(rootView, id);
      if (rlyScan == null) {
        break missingId;
      }

      id = R.id.tv_bubble_cache;
      TextView tvBubbleCache = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleCache == null) {
        break missingId;
      }

      id = R.id.tv_bubble_offline;
      TextView tvBubbleOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleOffline == null) {
        break missingId;
      }

      id = R.id.tv_task_offline;
      TextView tvTaskOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOffline == null) {
        break missingId;
      }

      id = R.id.tv_task_upload;
      TextView tvTaskUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUpload == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new IsmajorViewTaskHeadBinding((LinearLayout) rootView, ivScan, rlyCache, rlyOffline,
          rlyScan, tvBubbleCache, tvBubbleOffline, tvTaskOffline, tvTaskUpload);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
