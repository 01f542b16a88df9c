/*
 * Binds a merged layout carrying two TextViews into a caller's container. inflate adds the
 * layout's views directly to parent and hands parent to bind, so the resulting binding's root is
 * that parent. bind looks up tv_merge_user1 and then tv_merge_user2, and throws an exception
 * naming the first one absent.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorMergeUser2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMergeUser1;

  @NonNull
  public final TextView tvMergeUser2;

  private IsmajorMergeUser2Binding(@NonNull View rootView, @NonNull TextView tvMergeUser1,
      @NonNull TextView tvMergeUser2) {
    this.rootView = rootView;
    this.tvMergeUser1 = tvMergeUser1;
    this.tvMergeUser2 = tvMergeUser2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorMergeUser2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check gives a clear
    // failure before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the merged views to it, which a merge layout
    // requires.
    inflater.inflate(R.layout.ismajor_merge_user2, parent);
    return bind(parent);
  }

  @NonNull
  public static IsmajorMergeUser2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tv_merge_user1 is present but tv_merge_user2 is not, id ends as R.id.tv_merge_user2 and
    // the message names it.
    missingId: {
      id = R.id.tv_merge_user1;
      TextView tvMergeUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeUser1 == null) {
        break missingId;
      }

      id = R.id.tv_merge_user2;
      TextView tvMergeUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeUser2 == null) {
        break missingId;
      }

      // Both views were found, so the binding keeps the passed view as its root without casting
      // it.
      return new IsmajorMergeUser2Binding(rootView, tvMergeUser1, tvMergeUser2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
