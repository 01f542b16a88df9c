/*
 * Binds the ismajor_view_month_patrol_foot layout, whose root is a LinearLayout holding two
 * EditTexts, tv_signature and tv_supply, and two TextViews, tv_signature_des and tv_supply_des.
 * The inflate overloads build the view tree and hand its root to bind. bind finds the four
 * children in a fixed order and throws, naming the first one it cannot find.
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

/**
 * Java class를 위한 View Binding 클래스이다.
 *
 * <p>layout : {@link R.layout#ismajor_view_month_patrol_foot ismajor_view_month_patrol_foot.xml 파일 참조}</p>
 * <p>layout의 식별자 : R.layout.ismajor_view_month_patrol_foot</p>
 *
 * @see ViewBindings
 */
public final class IsmajorViewMonthPatrolFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so the layout's tv_signature view must be editable or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvSignature;

  @NonNull
  public final TextView tvSignatureDes;

  @NonNull
  public final EditText tvSupply;

  @NonNull
  public final TextView tvSupplyDes;

  /**
   * Only bind calls this, once all four lookups have returned views.
   */
  private IsmajorViewMonthPatrolFootBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvSignature, @NonNull TextView tvSignatureDes, @NonNull EditText tvSupply,
      @NonNull TextView tvSupplyDes) {
    this.rootView = rootView;
    this.tvSignature = tvSignature;
    this.tvSignatureDes = tvSignatureDes;
    this.tvSupply = tvSupply;
    this.tvSupplyDes = tvSupplyDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorViewMonthPatrolFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewMonthPatrolFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.ismajor_view_month_patrol_foot, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorViewMonthPatrolFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported: if tv_signature_des and tv_supply are
    // both absent, the message names tv_signature_des.
    missingId: {
      id = R.id.tv_signature;
      EditText tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_des;
      TextView tvSignatureDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureDes == null) {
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

      // rootView must be a LinearLayout here; any other root type throws ClassCastException.
      return new IsmajorViewMonthPatrolFootBinding((LinearLayout) rootView, tvSignature,
          tvSignatureDes, tvSupply, tvSupplyDes);
    }
    // id still holds the failed lookup's id, because the labeled break skipped the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
