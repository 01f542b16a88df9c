/*
 * Binds the pub_service_enquire_item1 layout to a holder whose root is a RelativeLayout and which
 * exposes sixteen TextViews. They form eight pairs of a plain view and its Des partner: arrive,
 * builder, date, number, project, result, status and type. inflate builds the tree and delegates
 * to bind. bind finds each child by id in a set order and constructs the holder only once all
 * sixteen are present, otherwise it throws with the first missing id. Compared with
 * PubServiceEnquireItem0Binding, it has a result pair and lacks the date2 and undertaker pairs.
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

public final class PubServiceEnquireItem1Binding implements ViewBinding {
  /**
   * Held as RelativeLayout to match the cast in bind, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvArriveDes;

  @NonNull
  public final TextView tvBuilder;

  @NonNull
  public final TextView tvBuilderDes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberDes;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectDes;

  /**
   * tv_result and tv_result_des must both be present, like every other pair, or bind fails before
   * any holder is built.
   */
  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDes;

  /**
   * Private, so instances come only from bind. The TextView parameters are all the same type and
   * passed by position, so keeping the call below in this exact order is what maps each id to the
   * right field.
   */
  private PubServiceEnquireItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvArrive, @NonNull TextView tvArriveDes, @NonNull TextView tvBuilder,
      @NonNull TextView tvBuilderDes, @NonNull TextView tvDate, @NonNull TextView tvDateDes,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberDes, @NonNull TextView tvProject,
      @NonNull TextView tvProjectDes, @NonNull TextView tvResult, @NonNull TextView tvResultDes,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDes, @NonNull TextView tvType,
      @NonNull TextView tvTypeDes) {
    this.rootView = rootView;
    this.tvArrive = tvArrive;
    this.tvArriveDes = tvArriveDes;
    this.tvBuilder = tvBuilder;
    this.tvBuilderDes = tvBuilderDes;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvNumber = tvNumber;
    this.tvNumberDes = tvNumberDes;
    this.tvProject = tvProject;
    this.tvProjectDes = tvProjectDes;
    this.tvResult = tvResult;
    this.tvResultDes = tvResultDes;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvType = tvType;
    this.tvTypeDes = tvTypeDes;
  }

  /**
   * Gives callers the root as a RelativeLayout directly, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the view is created detached and without parent-based layout
   * params.
   */
  @NonNull
  public static PubServiceEnquireItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because the true branch calls addView
   * on it.
   */
  @NonNull
  public static PubServiceEnquireItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs to cast and search. Attaching, when requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.pub_service_enquire_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top RelativeLayout. Children are found by id beneath it, and a
   * root of any other type makes the final cast throw ClassCastException.
   */
  @NonNull
  public static PubServiceEnquireItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first failed lookup in this order decides the id that is reported. For example, if
    // tv_result and tv_type are both missing, tv_result is named because it is checked earlier.
    missingId: {
      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tv_arrive_des;
      TextView tvArriveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDes == null) {
        break missingId;
      }

      id = R.id.tv_builder;
      TextView tvBuilder = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilder == null) {
        break missingId;
      }

      id = R.id.tv_builder_des;
      TextView tvBuilderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilderDes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_des;
      TextView tvNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDes == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_des;
      TextView tvProjectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDes == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      TextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_des;
      TextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      // Runs only when none of the sixteen lookups returned null. The arguments must stay in the
      // constructor's parameter order.
      return new PubServiceEnquireItem1Binding((RelativeLayout) rootView, tvArrive, tvArriveDes,
          tvBuilder, tvBuilderDes, tvDate, tvDateDes, tvNumber, tvNumberDes, tvProject,
          tvProjectDes, tvResult, tvResultDes, tvStatus, tvStatusDes, tvType, tvTypeDes);
    }
    // The message carries the full package:type/entry resource name of the missing view, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
