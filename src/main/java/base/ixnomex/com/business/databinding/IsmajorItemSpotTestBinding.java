/*
 * Wraps a view tree inflated from its layout resource and exposes five required text views as
 * final fields. The inflate overloads build the tree and pass it to bind, which looks each child
 * up by ID in a fixed order, throws for the first absent one, and otherwise builds the instance
 * around the root cast to RelativeLayout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemSpotTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvAgencyDes;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvTableDes;

  @NonNull
  public final TextView tvUploadTime;

  private IsmajorItemSpotTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgency,
      @NonNull TextView tvAgencyDes, @NonNull TextView tvTable, @NonNull TextView tvTableDes,
      @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.tvAgency = tvAgency;
    this.tvAgencyDes = tvAgencyDes;
    this.tvTable = tvTable;
    this.tvTableDes = tvTableDes;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemSpotTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemSpotTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined here and done by addView below, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.ismajor_item_spot_test, parent, false);
    // When true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemSpotTestBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the first view that could not be
    // found.
    missingId: {
      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_agency_des;
      TextView tvAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_table_des;
      TextView tvTableDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDes == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new IsmajorItemSpotTestBinding((RelativeLayout) rootView, tvAgency, tvAgencyDes,
          tvTable, tvTableDes, tvUploadTime);
    }
    // The numeric ID becomes its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
