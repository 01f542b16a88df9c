/*
 * Binds the repair_header_view_test_detail layout, whose root must be a LinearLayout, to its two
 * required TextView children, tvName and tvNameDes. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class RepairHeaderViewTestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDes;

  private RepairHeaderViewTestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNameDes) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameDes = tvNameDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairHeaderViewTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairHeaderViewTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters. Attaching
    // happens below, which keeps the returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.repair_header_view_test_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairHeaderViewTestDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_des;
      TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDes == null) {
        break missingId;
      }

      return new RepairHeaderViewTestDetailBinding((LinearLayout) rootView, tvName, tvNameDes);
    }
    // Reached only through a break, so id holds the first ID not found. If tv_name is present and
    // tv_name_des is absent, the message names tv_name_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
