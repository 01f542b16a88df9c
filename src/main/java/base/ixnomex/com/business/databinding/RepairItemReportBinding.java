/*
 * Binds the repair_item_report layout, rooted at a ConstraintLayout, to eight required TextViews
 * in pairs such as tvAttribute with tvAttributeDes and tvProjectName with tvProjectNameDesc. Both
 * inflate overloads hand the inflated tree to bind. bind looks each view up by ID from
 * tv_attribute to tv_time_des and builds the binding only when all eight are present. The first
 * missing view ends the search with a NullPointerException whose message names that view's
 * resource.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class RepairItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvAttributeDes;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMainDes;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNameDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDes;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private RepairItemReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAttribute, @NonNull TextView tvAttributeDes, @NonNull TextView tvMain,
      @NonNull TextView tvMainDes, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNameDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDes) {
    this.rootView = rootView;
    this.tvAttribute = tvAttribute;
    this.tvAttributeDes = tvAttributeDes;
    this.tvMain = tvMain;
    this.tvMainDes = tvMainDes;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameDesc = tvProjectNameDesc;
    this.tvTime = tvTime;
    this.tvTimeDes = tvTimeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate so that it returns the ConstraintLayout itself. With
    // true it would return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.repair_item_report, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairItemReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_attribute;
      TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_attribute_des;
      TextView tvAttributeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeDes == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_main_des;
      TextView tvMainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDes == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_desc;
      TextView tvProjectNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_des;
      TextView tvTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDes == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout, even after all
      // eight views were found.
      return new RepairItemReportBinding((ConstraintLayout) rootView, tvAttribute, tvAttributeDes,
          tvMain, tvMainDes, tvProjectName, tvProjectNameDesc, tvTime, tvTimeDes);
    }
    // If tv_attribute through tv_main_des are found and tv_project_name is missing, id is
    // tv_project_name and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
