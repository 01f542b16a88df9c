/*
 * Wraps a view tree inflated from one layout resource and exposes its ten required child views,
 * one image view and nine text views, as final fields so callers skip repeated lookups. Both
 * inflate overloads build the tree and pass it to bind, which finds every child and creates the
 * instance through the private constructor; bind also accepts a tree inflated elsewhere. Once
 * built, the fields never change, so one instance stays tied to one tree.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemRescueDrillBinding implements ViewBinding {
  /**
   * The layout root, kept as the RelativeLayout type that bind casts to and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idPhoneDisplay;

  @NonNull
  public final TextView tvDrillContact;

  @NonNull
  public final TextView tvDrillContactDes;

  @NonNull
  public final TextView tvDrillMobile;

  @NonNull
  public final TextView tvDrillMobileDes;

  @NonNull
  public final TextView tvDrillPeople;

  @NonNull
  public final TextView tvDrillPeopleDes;

  @NonNull
  public final TextView tvDrillSimulation;

  @NonNull
  public final TextView tvDrillSimulationDes;

  @NonNull
  public final TextView tvDrillTime;

  /**
   * Private, so instances come only from bind, after every child view was found non-null.
   */
  private IsmajorItemRescueDrillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idPhoneDisplay, @NonNull TextView tvDrillContact,
      @NonNull TextView tvDrillContactDes, @NonNull TextView tvDrillMobile,
      @NonNull TextView tvDrillMobileDes, @NonNull TextView tvDrillPeople,
      @NonNull TextView tvDrillPeopleDes, @NonNull TextView tvDrillSimulation,
      @NonNull TextView tvDrillSimulationDes, @NonNull TextView tvDrillTime) {
    this.rootView = rootView;
    this.idPhoneDisplay = idPhoneDisplay;
    this.tvDrillContact = tvDrillContact;
    this.tvDrillContactDes = tvDrillContactDes;
    this.tvDrillMobile = tvDrillMobile;
    this.tvDrillMobileDes = tvDrillMobileDes;
    this.tvDrillPeople = tvDrillPeople;
    this.tvDrillPeopleDes = tvDrillPeopleDes;
    this.tvDrillSimulation = tvDrillSimulation;
    this.tvDrillSimulationDes = tvDrillSimulationDes;
    this.tvDrillTime = tvDrillTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemRescueDrillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemRescueDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching is done by hand
    // below, so the value passed to bind is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.ismajor_item_rescue_drill, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemRescueDrillBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.id_phone_display;
      ImageView idPhoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneDisplay == null) {
        break missingId;
      }

      id = R.id.tv_drill_contact;
      TextView tvDrillContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillContact == null) {
        break missingId;
      }

      id = R.id.tv_drill_contact_des;
      TextView tvDrillContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillContactDes == null) {
        break missingId;
      }

      id = R.id.tv_drill_mobile;
      TextView tvDrillMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillMobile == null) {
        break missingId;
      }

      id = R.id.tv_drill_mobile_des;
      TextView tvDrillMobileDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillMobileDes == null) {
        break missingId;
      }

      id = R.id.tv_drill_people;
      TextView tvDrillPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillPeople == null) {
        break missingId;
      }

      id = R.id.tv_drill_people_des;
      TextView tvDrillPeopleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillPeopleDes == null) {
        break missingId;
      }

      id = R.id.tv_drill_simulation;
      TextView tvDrillSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillSimulation == null) {
        break missingId;
      }

      id = R.id.tv_drill_simulation_des;
      TextView tvDrillSimulationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillSimulationDes == null) {
        break missingId;
      }

      id = R.id.tv_drill_time;
      TextView tvDrillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrillTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even when
      // every child was found.
      return new IsmajorItemRescueDrillBinding((RelativeLayout) rootView, idPhoneDisplay,
          tvDrillContact, tvDrillContactDes, tvDrillMobile, tvDrillMobileDes, tvDrillPeople,
          tvDrillPeopleDes, tvDrillSimulation, tvDrillSimulationDes, tvDrillTime);
    }
    // Reached only through a break; the numeric ID becomes its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
