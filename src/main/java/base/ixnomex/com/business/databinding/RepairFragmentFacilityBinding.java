/*
 * Binds the repair_fragment_facility layout: a ConstraintLayout root holding one RecyclerView.
 * inflate builds the tree and passes it to bind. bind returns a binding only if recycler_view is
 * found below the root; otherwise it throws a NullPointerException naming that id.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class RepairFragmentFacilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RepairFragmentFacilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairFragmentFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairFragmentFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the ConstraintLayout rather than the parent.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.repair_fragment_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairFragmentFacilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Returns null if recycler_view is not under rootView. A view with that id but of a
      // different class throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RepairFragmentFacilityBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With a single lookup, a failure here can only be recycler_view; the message carries its full
    // name in the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
