/*
 * Binds the pub_service_enquire_item0 layout to a holder whose root is a RelativeLayout and which
 * exposes eighteen TextViews. They form nine pairs of a plain view and its Des partner: arrive,
 * builder, date, date2, number, project, status, type and undertaker. The inflate overloads create
 * the view tree and hand it to bind. bind resolves each child by id in one fixed sequence and only
 * then calls the private constructor, so a holder is never created with a missing view. A lookup
 * that fails stops the sequence and ends in an exception that names the first absent id.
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

public final class PubServiceEnquireItem0Binding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the root to that type, and getRoot returns it
   * unchanged.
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

  /**
   * tv_date2 and tv_date2_des are ids separate from tv_date and tv_date_des, and the layout must
   * define all four for bind to succeed.
   */
  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate2Des;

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

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDes;

  @NonNull
  public final TextView tvUndertaker;

  @NonNull
  public final TextView tvUndertakerDes;

  /**
   * Private, so bind is the only way to build an instance. The eighteen TextView parameters are
   * positional and share one type, so an argument out of order in the call below compiles without
   * error and binds a field to the wrong view.
   */
  private PubServiceEnquireItem0Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvArrive,
      @NonNull TextView tvArriveDes, @NonNull TextView tvBuilder, @NonNull TextView tvBuilderDes,
      @NonNull TextView tvDate, @NonNull TextView tvDate2, @NonNull TextView tvDate2Des,
      @NonNull TextView tvDateDes, @NonNull TextView tvNumber, @NonNull TextView tvNumberDes,
      @NonNull TextView tvProject, @NonNull TextView tvProjectDes, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDes, @NonNull TextView tvType, @NonNull TextView tvTypeDes,
      @NonNull TextView tvUndertaker, @NonNull TextView tvUndertakerDes) {
    this.rootView = rootView;
    this.tvArrive = tvArrive;
    this.tvArriveDes = tvArriveDes;
    this.tvBuilder = tvBuilder;
    this.tvBuilderDes = tvBuilderDes;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDate2Des = tvDate2Des;
    this.tvDateDes = tvDateDes;
    this.tvNumber = tvNumber;
    this.tvNumberDes = tvNumberDes;
    this.tvProject = tvProject;
    this.tvProjectDes = tvProjectDes;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvType = tvType;
    this.tvTypeDes = tvTypeDes;
    this.tvUndertaker = tvUndertaker;
    this.tvUndertakerDes = tvUndertakerDes;
  }

  /**
   * Returns the RelativeLayout type rather than the plain View of the ViewBinding interface, so no
   * cast is needed at call sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes get no parent-specific params, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static PubServiceEnquireItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls addView on it.
   */
  @NonNull
  public static PubServiceEnquireItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. With true, inflate would return
    // parent instead of the layout root, and bind would then look in and cast the wrong view.
    // Adding the view manually afterwards keeps the returned root correct.
    View root = inflater.inflate(R.layout.pub_service_enquire_item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top RelativeLayout of this layout. Each id is searched for beneath it,
   * and the cast at the end fails with ClassCastException for another root type.
   */
  @NonNull
  public static PubServiceEnquireItem0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups follow the sequence below, which places tv_date2 and tv_date2_des between
    // tv_date and tv_date_des. If tv_date2_des and tv_date_des are both absent, the message
    // therefore names tv_date2_des, since it is checked first.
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

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date2_des;
      TextView tvDate2Des = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2Des == null) {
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

      id = R.id.tv_undertaker;
      TextView tvUndertaker = ViewBindings.findChildViewById(rootView, id);
      if (tvUndertaker == null) {
        break missingId;
      }

      id = R.id.tv_undertaker_des;
      TextView tvUndertakerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUndertakerDes == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded, so every field passed on here is
      // non-null. The argument order must follow the constructor's parameter order exactly.
      return new PubServiceEnquireItem0Binding((RelativeLayout) rootView, tvArrive, tvArriveDes,
          tvBuilder, tvBuilderDes, tvDate, tvDate2, tvDate2Des, tvDateDes, tvNumber, tvNumberDes,
          tvProject, tvProjectDes, tvStatus, tvStatusDes, tvType, tvTypeDes, tvUndertaker,
          tvUndertakerDes);
    }
    // The full package:type/entry resource name makes the failing view identifiable in the
    // message, where the raw id would be only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
