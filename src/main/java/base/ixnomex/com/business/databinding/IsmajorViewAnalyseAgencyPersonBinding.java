/*
 * Holds typed references to the views of the ismajor_view_analyse_agency_person layout: a
 * LinearLayout root with a Guideline, six LinearLayout containers, three ProgressBars and thirteen
 * TextViews. Callers can get a binding from either inflate method or by calling bind on an
 * existing root; the inflate methods themselves end in bind. bind looks up all twenty-three
 * children in a fixed order and stops at the first one it cannot find. Only a fully resolved
 * binding is ever constructed, and its references are final, so each one stays tied to the views
 * of a single inflated root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorViewAnalyseAgencyPersonBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline is required like every other child, so removing it from the layout makes bind
   * throw even though it shows no content.
   */
  @NonNull
  public final Guideline glVc;

  /**
   * The six ll and ly fields are separate views with separate ids, and bind looks up all of them.
   * lyPatorl is bound to R.id.ly_patorl, spelled the same way.
   */
  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final LinearLayout lyAlarm;

  @NonNull
  public final LinearLayout lyManager;

  @NonNull
  public final LinearLayout lyPatorl;

  /**
   * The three ProgressBars sit alongside the day, week and month rate TextViews. The binding only
   * stores these references; setting progress or text is left to the code that holds the binding.
   */
  @NonNull
  public final ProgressBar pbDayPatrolRate;

  @NonNull
  public final ProgressBar pbMonthPatrolRate;

  @NonNull
  public final ProgressBar pbWeekPatrolRate;

  @NonNull
  public final TextView tvAcceptCount;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmDealCount;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvDangerCount;

  @NonNull
  public final TextView tvDayRate;

  @NonNull
  public final TextView tvDayRateDes;

  @NonNull
  public final TextView tvMonthRate;

  @NonNull
  public final TextView tvMonthRateDes;

  @NonNull
  public final TextView tvPatrolCount;

  @NonNull
  public final TextView tvRectifyCount;

  @NonNull
  public final TextView tvWeekRate;

  @NonNull
  public final TextView tvWeekRateDes;

  /**
   * Private, so bind is the only caller, and it passes a value only after that value's lookup
   * returned non-null.
   */
  private IsmajorViewAnalyseAgencyPersonBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline glVc, @NonNull LinearLayout llAlarm, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llPatrol, @NonNull LinearLayout lyAlarm,
      @NonNull LinearLayout lyManager, @NonNull LinearLayout lyPatorl,
      @NonNull ProgressBar pbDayPatrolRate, @NonNull ProgressBar pbMonthPatrolRate,
      @NonNull ProgressBar pbWeekPatrolRate, @NonNull TextView tvAcceptCount,
      @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmDealCount,
      @NonNull TextView tvAssignCount, @NonNull TextView tvDangerCount,
      @NonNull TextView tvDayRate, @NonNull TextView tvDayRateDes, @NonNull TextView tvMonthRate,
      @NonNull TextView tvMonthRateDes, @NonNull TextView tvPatrolCount,
      @NonNull TextView tvRectifyCount, @NonNull TextView tvWeekRate,
      @NonNull TextView tvWeekRateDes) {
    this.rootView = rootView;
    this.glVc = glVc;
    this.llAlarm = llAlarm;
    this.llManager = llManager;
    this.llPatrol = llPatrol;
    this.lyAlarm = lyAlarm;
    this.lyManager = lyManager;
    this.lyPatorl = lyPatorl;
    this.pbDayPatrolRate = pbDayPatrolRate;
    this.pbMonthPatrolRate = pbMonthPatrolRate;
    this.pbWeekPatrolRate = pbWeekPatrolRate;
    this.tvAcceptCount = tvAcceptCount;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmDealCount = tvAlarmDealCount;
    this.tvAssignCount = tvAssignCount;
    this.tvDangerCount = tvDangerCount;
    this.tvDayRate = tvDayRate;
    this.tvDayRateDes = tvDayRateDes;
    this.tvMonthRate = tvMonthRate;
    this.tvMonthRateDes = tvMonthRateDes;
    this.tvPatrolCount = tvPatrolCount;
    this.tvRectifyCount = tvRectifyCount;
    this.tvWeekRate = tvWeekRate;
    this.tvWeekRateDes = tvWeekRateDes;
  }

  /**
   * Returns the root with its LinearLayout type instead of ViewBinding's plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's declared container layout parameters are not applied
   * and it is not attached; the caller adds getRoot where needed.
   */
  @NonNull
  public static IsmajorViewAnalyseAgencyPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorViewAnalyseAgencyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that inflate returns the inflated root, not the parent, which is
    // what bind needs. Passing the parent still lets the inflater create matching layout
    // parameters.
    View root = inflater.inflate(R.layout.ismajor_view_analyse_agency_person, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the constructor call throws ClassCastException
   * once every lookup has succeeded.
   */
  @NonNull
  public static IsmajorViewAnalyseAgencyPersonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Suppose gl_vc and all six containers are found but pb_day_patrol_rate is absent. The break
    // leaves id at R.id.pb_day_patrol_rate, so the exception names that view even if later ones
    // are missing too.
    missingId: {
      id = R.id.gl_vc;
      Guideline glVc = ViewBindings.findChildViewById(rootView, id);
      if (glVc == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_patrol;
      LinearLayout llPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.ly_alarm;
      LinearLayout lyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lyAlarm == null) {
        break missingId;
      }

      id = R.id.ly_manager;
      LinearLayout lyManager = ViewBindings.findChildViewById(rootView, id);
      if (lyManager == null) {
        break missingId;
      }

      id = R.id.ly_patorl;
      LinearLayout lyPatorl = ViewBindings.findChildViewById(rootView, id);
      if (lyPatorl == null) {
        break missingId;
      }

      id = R.id.pb_day_patrol_rate;
      ProgressBar pbDayPatrolRate = ViewBindings.findChildViewById(rootView, id);
      if (pbDayPatrolRate == null) {
        break missingId;
      }

      id = R.id.pb_month_patrol_rate;
      ProgressBar pbMonthPatrolRate = ViewBindings.findChildViewById(rootView, id);
      if (pbMonthPatrolRate == null) {
        break missingId;
      }

      id = R.id.pb_week_patrol_rate;
      ProgressBar pbWeekPatrolRate = ViewBindings.findChildViewById(rootView, id);
      if (pbWeekPatrolRate == null) {
        break missingId;
      }

      id = R.id.tv_accept_count;
      TextView tvAcceptCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_deal_count;
      TextView tvAlarmDealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDealCount == null) {
        break missingId;
      }

      id = R.id.tv_assign_count;
      TextView tvAssignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tv_danger_count;
      TextView tvDangerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerCount == null) {
        break missingId;
      }

      id = R.id.tv_day_rate;
      TextView tvDayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRate == null) {
        break missingId;
      }

      id = R.id.tv_day_rate_des;
      TextView tvDayRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRateDes == null) {
        break missingId;
      }

      id = R.id.tv_month_rate;
      TextView tvMonthRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRate == null) {
        break missingId;
      }

      id = R.id.tv_month_rate_des;
      TextView tvMonthRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRateDes == null) {
        break missingId;
      }

      id = R.id.tv_patrol_count;
      TextView tvPatrolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolCount == null) {
        break missingId;
      }

      id = R.id.tv_rectify_count;
      TextView tvRectifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRectifyCount == null) {
        break missingId;
      }

      id = R.id.tv_week_rate;
      TextView tvWeekRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRate == null) {
        break missingId;
      }

      id = R.id.tv_week_rate_des;
      TextView tvWeekRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRateDes == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned views, in the same order as the
      // constructor's parameters.
      return new IsmajorViewAnalyseAgencyPersonBinding((LinearLayout) rootView, glVc, llAlarm,
          llManager, llPatrol, lyAlarm, lyManager, lyPatorl, pbDayPatrolRate, pbMonthPatrolRate,
          pbWeekPatrolRate, tvAcceptCount, tvAlarmCount, tvAlarmDealCount, tvAssignCount,
          tvDangerCount, tvDayRate, tvDayRateDes, tvMonthRate, tvMonthRateDes, tvPatrolCount,
          tvRectifyCount, tvWeekRate, tvWeekRateDes);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
