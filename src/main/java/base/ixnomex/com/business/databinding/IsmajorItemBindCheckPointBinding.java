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

public final class IsmajorItemBindCheckPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPointPosition;

  @NonNull
  public final TextView tvTaskTimeEnd;

  private IsmajorItemBindCheckPointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPointPosition, @NonNull TextView tvTaskTimeEnd) {
    this.rootView = rootView;
    this.tvPointPosition = tvPointPosition;
    this.tvTaskTimeEnd = tvTaskTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemBindCheckPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemBindCheckPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_item_bind_check_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemBindCheckPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_point_position;
      TextView tvPointPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosition == null) {
        break missingId;
      }

      id = R.id.tv_task_time_end;
      TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeEnd == null) {
        break missingId;
      }

      return new IsmajorItemBindCheckPointBinding((LinearLayout) rootView, tvPointPosition, tvTaskTimeEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
