/*
 * Binds the com_recycleview layout, whose root is a MyRefreshLayout wrapping a RecyclerViewEx. The
 * root is returned by getRoot and is also the refreshLayout field. inflate creates the views, and
 * bind resolves the recycler and throws when it is missing.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;
import base.ixnomex.com.common.adapter.view.RecyclerViewEx;

public final class ComRecycleviewBinding implements ViewBinding {
  @NonNull
  private final MyRefreshLayout rootView;

  @NonNull
  public final RecyclerViewEx recyclerView;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  private ComRecycleviewBinding(@NonNull MyRefreshLayout rootView,
      @NonNull RecyclerViewEx recyclerView, @NonNull MyRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MyRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.com_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is not found, control breaks out with id still set to it, and the code
    // after the block throws naming that resource.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewEx recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so it needs no lookup; a root of another type throws
      // ClassCastException.
      MyRefreshLayout refreshLayout = (MyRefreshLayout) rootView;

      return new ComRecycleviewBinding((MyRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
