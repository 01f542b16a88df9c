/*
 * Holds references to a mesh_item_user tree: a LinearLayout root, one ProgressBar and twelve
 * TextViews. The inflate overloads build the tree and hand it to bind. bind requires all thirteen
 * children, resolves them in a fixed order, and either returns a fully populated binding or throws
 * before any instance exists. All fields are final, so a binding stays tied to the one tree it was
 * built from.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MeshItemUserBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvLastAddress;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMonthRecord;

  @NonNull
  public final TextView tvNotCheck;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvSeasonRecord;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeekRecord;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked as
   * non-null.
   */
  private MeshItemUserBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvChecked, @NonNull TextView tvEnterprise, @NonNull TextView tvGridName,
      @NonNull TextView tvLastAddress, @NonNull TextView tvLastTime,
      @NonNull TextView tvMonthRecord, @NonNull TextView tvNotCheck,
      @NonNull TextView tvQualified, @NonNull TextView tvSeasonRecord,
      @NonNull TextView tvState, @NonNull TextView tvUserName,
      @NonNull TextView tvWeekRecord) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvChecked = tvChecked;
    this.tvEnterprise = tvEnterprise;
    this.tvGridName = tvGridName;
    this.tvLastAddress = tvLastAddress;
    this.tvLastTime = tvLastTime;
    this.tvMonthRecord = tvMonthRecord;
    this.tvNotCheck = tvNotCheck;
    this.tvQualified = tvQualified;
    this.tvSeasonRecord = tvSeasonRecord;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
    this.tvWeekRecord = tvWeekRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated LinearLayout itself, which is what
    // bind must cast.
    View root = inflater.inflate(R.layout.mesh_item_user, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs from progress to tv_week_record, and the first absent view ends the search,
   * so later absent views go unreported.
   */
  @NonNull
  public static MeshItemUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // break leaves this block with id still set to the view that failed, skipping the constructor
    // call at its end.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_last_address;
      TextView tvLastAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAddress == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_month_record;
      TextView tvMonthRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRecord == null) {
        break missingId;
      }

      id = R.id.tv_not_check;
      TextView tvNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCheck == null) {
        break missingId;
      }

      id = R.id.tv_qualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tv_season_record;
      TextView tvSeasonRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonRecord == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_week_record;
      TextView tvWeekRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRecord == null) {
        break missingId;
      }

      // A root of another type than LinearLayout fails with ClassCastException at this cast.
      return new MeshItemUserBinding((LinearLayout) rootView, progress, tvChecked, tvEnterprise,
          tvGridName, tvLastAddress, tvLastTime, tvMonthRecord, tvNotCheck, tvQualified,
          tvSeasonRecord, tvState, tvUserName, tvWeekRecord);
    }
    // For an absent tv_last_time, id is R.id.tv_last_time and the message reads "Missing required
    // view with ID: <package>:id/tv_last_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a required view absent from the tree, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
