/*
 * Binds one check-record row: a RelativeLayout root holding a FrameLayout, an ImageView and five
 * TextViews, each exposed as a public final field. inflate reads ismajor_item_check_record into a
 * new view tree and passes it to bind. Only bind calls the private constructor, and it does so
 * only after finding all seven children, so an instance never holds a null view. getRoot returns
 * the same root the children were found under.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemCheckRecordBinding implements ViewBinding {
  /**
   * The row's outermost view; it is private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRecordPosition;

  @NonNull
  public final ImageView ivRecordResult;

  @NonNull
  public final TextView tvRecordPosition;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeDes;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserDes;

  private IsmajorItemCheckRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRecordPosition, @NonNull ImageView ivRecordResult,
      @NonNull TextView tvRecordPosition, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTimeDes, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserDes) {
    this.rootView = rootView;
    this.flRecordPosition = flRecordPosition;
    this.ivRecordResult = ivRecordResult;
    this.tvRecordPosition = tvRecordPosition;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeDes = tvRecordTimeDes;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserDes = tvRecordUserDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the XML root produce no layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ismajor_item_check_record, parent, false);
    // The child is added by hand after inflating with false so that the return value stays the row
    // and not parent; if parent is null, this addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemCheckRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_record_position;
      // findChildViewById searches only below rootView, so an id set on the root itself never
      // satisfies this check; if rootView is not a ViewGroup, every lookup returns null and
      // binding fails at the first id.
      FrameLayout flRecordPosition = ViewBindings.findChildViewById(rootView, id);
      if (flRecordPosition == null) {
        break missingId;
      }

      id = R.id.iv_record_result;
      ImageView ivRecordResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordResult == null) {
        break missingId;
      }

      id = R.id.tv_record_position;
      TextView tvRecordPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPosition == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_time_des;
      TextView tvRecordTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_record_user;
      TextView tvRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUser == null) {
        break missingId;
      }

      id = R.id.tv_record_user_des;
      TextView tvRecordUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUserDes == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the RelativeLayout cast assumes that root
      // type and throws ClassCastException for any other View.
      return new IsmajorItemCheckRecordBinding((RelativeLayout) rootView, flRecordPosition,
          ivRecordResult, tvRecordPosition, tvRecordTime, tvRecordTimeDes, tvRecordUser,
          tvRecordUserDes);
    }
    // If tv_record_user is missing, id still holds R.id.tv_record_user here, and the message
    // becomes the fixed prefix followed by that id's full package:id/tv_record_user name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
