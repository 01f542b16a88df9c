/*
 * Binds a layout whose views are merged straight into a caller's ViewGroup instead of having a
 * root of their own, and exposes its one required TextView. inflate adds those views to parent and
 * then binds parent itself, so getRoot returns that parent.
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

public final class IsmajorMergeUser1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMergeUser1;

  private IsmajorMergeUser1Binding(@NonNull View rootView, @NonNull TextView tvMergeUser1) {
    this.rootView = rootView;
    this.tvMergeUser1 = tvMergeUser1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorMergeUser1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails with a named exception before the
    // inflater is handed a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs because its children
    // have no root of their own to sit in.
    inflater.inflate(R.layout.ismajor_merge_user1, parent);
    return bind(parent);
  }

  @NonNull
  public static IsmajorMergeUser1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_merge_user1;
      TextView tvMergeUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeUser1 == null) {
        break missingId;
      }

      // rootView is kept uncast, since with merged content it is whatever container the views were
      // added to.
      return new IsmajorMergeUser1Binding(rootView, tvMergeUser1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
