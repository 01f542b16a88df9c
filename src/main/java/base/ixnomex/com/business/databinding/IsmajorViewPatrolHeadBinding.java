/*
 * Wraps the ismajor_view_patrol_head layout, whose root is a HorizontalScrollView, and exposes its
 * single TextView, tv_patrol_position. inflate builds the view tree and bind finds that one child,
 * throwing with the id's name if it is absent.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_patrol_head ismajor_view_patrol_head.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_patrol_head</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewPatrolHeadBinding implements ViewBinding {
  /**
   * Typed as HorizontalScrollView, so callers get it from getRoot without a cast.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView tvPatrolPosition;

  private IsmajorViewPatrolHeadBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView tvPatrolPosition) {
    this.rootView = rootView;
    this.tvPatrolPosition = tvPatrolPosition;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewPatrolHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewPatrolHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.ismajor_view_patrol_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewPatrolHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can report is tv_patrol_position.
    missingId: {
      id = R.id.tv_patrol_position;
      TextView tvPatrolPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a HorizontalScrollView.
      return new IsmajorViewPatrolHeadBinding((HorizontalScrollView) rootView, tvPatrolPosition);
    }
    // id is always R.id.tv_patrol_position when execution reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
