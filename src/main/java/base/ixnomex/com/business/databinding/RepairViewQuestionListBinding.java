/*
 * Binds the layout R.layout.repair_view_question_list to its required FrameLayout, ListViewExt and
 * TextView children. inflate builds the tree and hands its root to bind. bind finds each child by
 * id, and the private constructor runs only once all three are found, so every public field is
 * non-null.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

public final class RepairViewQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flySearchbar;

  @NonNull
  public final ListViewExt listView;

  @NonNull
  public final TextView tvAdd;

  private RepairViewQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flySearchbar, @NonNull ListViewExt listView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.flySearchbar = flySearchbar;
    this.listView = listView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairViewQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairViewQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the explicit addView below does the
    // attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.repair_view_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairViewQuestionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fly_searchbar, list_view, tv_add in that order; the first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.fly_searchbar;
      FrameLayout flySearchbar = ViewBindings.findChildViewById(rootView, id);
      if (flySearchbar == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListViewExt listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this fails with ClassCastException rather
      // than the missing-id error.
      return new RepairViewQuestionListBinding((ConstraintLayout) rootView, flySearchbar,
          listView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
