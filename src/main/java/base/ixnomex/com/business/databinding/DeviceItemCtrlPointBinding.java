/*
 * Binds the device_item_ctrl_point layout, giving typed access to its three text views under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which finds each child by ID and
 * passes them all to the private constructor, or throws a NullPointerException naming the first ID
 * that was not found. The binding stores only these references, so text is set through the fields
 * directly.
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

public final class DeviceItemCtrlPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointContent;

  @NonNull
  public final TextView tvSequence;

  private DeviceItemCtrlPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoint, @NonNull TextView tvPointContent,
      @NonNull TextView tvSequence) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPointContent = tvPointContent;
    this.tvSequence = tvSequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCtrlPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCtrlPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout params, while attaching happens below only when
    // requested; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_item_ctrl_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is tv_point, tv_point_content, tv_sequence; if tv_point_content is the first one
   * missing, id holds its ID at the break and tv_sequence is never searched.
   */
  @NonNull
  public static DeviceItemCtrlPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_content;
      TextView tvPointContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPointContent == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DeviceItemCtrlPointBinding((ConstraintLayout) rootView, tvPoint, tvPointContent,
          tvSequence);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
