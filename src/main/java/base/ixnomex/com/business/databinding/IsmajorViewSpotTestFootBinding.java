/*
 * Binds the ismajor_view_spot_test_foot layout, whose root is a LinearLayout holding a
 * SelectPhotoView, an EditText, tv_supply, and two TextViews. inflate builds the view tree and
 * passes its root to bind, which checks the four children in order and creates the holder only if
 * all of them are present.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_spot_test_foot ismajor_view_spot_test_foot.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_spot_test_foot</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewSpotTestFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectPhotoView spvPhoto;

  @NonNull
  public final TextView tvAppendDes;

  /**
   * An EditText, so the view at tv_supply must be editable or bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvSupply;

  @NonNull
  public final TextView tvSupplyDes;

  /**
   * Only bind calls this, after all four lookups have returned views.
   */
  private IsmajorViewSpotTestFootBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPhotoView spvPhoto, @NonNull TextView tvAppendDes, @NonNull EditText tvSupply,
      @NonNull TextView tvSupplyDes) {
    this.rootView = rootView;
    this.spvPhoto = spvPhoto;
    this.tvAppendDes = tvAppendDes;
    this.tvSupply = tvSupply;
    this.tvSupplyDes = tvSupplyDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewSpotTestFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewSpotTestFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.ismajor_view_spot_test_foot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewSpotTestFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // spv_photo is checked first; if it and tv_supply_des are both missing, the message names
    // spv_photo.
    missingId: {
      id = R.id.spv_photo;
      SelectPhotoView spvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (spvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_append_des;
      TextView tvAppendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendDes == null) {
        break missingId;
      }

      id = R.id.tv_supply;
      EditText tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.tv_supply_des;
      TextView tvSupplyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyDes == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new IsmajorViewSpotTestFootBinding((LinearLayout) rootView, spvPhoto, tvAppendDes,
          tvSupply, tvSupplyDes);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
