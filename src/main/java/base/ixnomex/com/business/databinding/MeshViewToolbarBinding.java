/*
 * Binds a mesh_view_toolbar tree: a RelativeLayout root holding a ListenPasteEditText edit_search,
 * two ImageViews and a LinearLayout ly_searchbar. inflate builds the tree and calls bind, which
 * resolves all four children and throws on the first absent one. Only a complete binding is ever
 * returned.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.ListenPasteEditText;

public final class MeshViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup is generic, so the view with id edit_search must actually be a ListenPasteEditText,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListenPasteEditText editSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearchbarClean;

  @NonNull
  public final LinearLayout lySearchbar;

  private MeshViewToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ListenPasteEditText editSearch, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSearchbarClean, @NonNull LinearLayout lySearchbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivAdd = ivAdd;
    this.ivSearchbarClean = ivSearchbarClean;
    this.lySearchbar = lySearchbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root, not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mesh_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks edit_search, iv_add, iv_searchbar_clean and ly_searchbar in that order; if only
   * iv_searchbar_clean is absent, id holds R.id.iv_searchbar_clean when the block is left.
   */
  @NonNull
  public static MeshViewToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.edit_search;
      ListenPasteEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_searchbar_clean;
      ImageView ivSearchbarClean = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchbarClean == null) {
        break missingId;
      }

      id = R.id.ly_searchbar;
      LinearLayout lySearchbar = ViewBindings.findChildViewById(rootView, id);
      if (lySearchbar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise ClassCastException.
      return new MeshViewToolbarBinding((RelativeLayout) rootView, editSearch, ivAdd,
          ivSearchbarClean, lySearchbar);
    }
    // getResourceName converts the failed id to package:id/entry for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
