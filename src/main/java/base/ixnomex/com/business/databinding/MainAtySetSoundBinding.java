/*
 * Binds the main_aty_set_sound layout, whose root is a ScrollView, to four Switch views and
 * thirteen TextViews held in final fields. The inflate overloads build the view tree and pass its
 * root to bind. bind fetches all seventeen children in a fixed order and creates the binding only
 * after the last lookup succeeds. The first absent id ends the search and is reported by resource
 * name in a NullPointerException. Nothing here reads or writes switch state; callers work on the
 * returned views directly.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MainAtySetSoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Four switches, one each for alarm unfix, alert, fault and warning; each is a required view, so
   * bind fails if any is missing.
   */
  @NonNull
  public final Switch soundSwitchAlarmUnfix;

  @NonNull
  public final Switch soundSwitchAlert;

  @NonNull
  public final Switch soundSwitchFault;

  @NonNull
  public final Switch soundSwitchWarning;

  /**
   * Alarm unfix has only this one text, while alert, fault and warning each have a heading text
   * plus light, sound and vibrate texts: 1 + 3 × 4 = 13 TextViews.
   */
  @NonNull
  public final TextView soundTextAlarmUnfix;

  @NonNull
  public final TextView soundTextAlert;

  @NonNull
  public final TextView soundTextAlertLight;

  @NonNull
  public final TextView soundTextAlertSound;

  @NonNull
  public final TextView soundTextAlertVibrate;

  @NonNull
  public final TextView soundTextFault;

  @NonNull
  public final TextView soundTextFaultLight;

  @NonNull
  public final TextView soundTextFaultSound;

  @NonNull
  public final TextView soundTextFaultVibrate;

  @NonNull
  public final TextView soundTextWarning;

  @NonNull
  public final TextView soundTextWarningLight;

  @NonNull
  public final TextView soundTextWarningSound;

  @NonNull
  public final TextView soundTextWarningVibrate;

  /**
   * Parameters follow field order, switches first and then texts; many share the type TextView, so
   * swapping two here or in the call at the end of bind would compile yet wire the wrong view to a
   * field.
   */
  private MainAtySetSoundBinding(@NonNull ScrollView rootView,
      @NonNull Switch soundSwitchAlarmUnfix, @NonNull Switch soundSwitchAlert,
      @NonNull Switch soundSwitchFault, @NonNull Switch soundSwitchWarning,
      @NonNull TextView soundTextAlarmUnfix, @NonNull TextView soundTextAlert,
      @NonNull TextView soundTextAlertLight, @NonNull TextView soundTextAlertSound,
      @NonNull TextView soundTextAlertVibrate, @NonNull TextView soundTextFault,
      @NonNull TextView soundTextFaultLight, @NonNull TextView soundTextFaultSound,
      @NonNull TextView soundTextFaultVibrate, @NonNull TextView soundTextWarning,
      @NonNull TextView soundTextWarningLight, @NonNull TextView soundTextWarningSound,
      @NonNull TextView soundTextWarningVibrate) {
    this.rootView = rootView;
    this.soundSwitchAlarmUnfix = soundSwitchAlarmUnfix;
    this.soundSwitchAlert = soundSwitchAlert;
    this.soundSwitchFault = soundSwitchFault;
    this.soundSwitchWarning = soundSwitchWarning;
    this.soundTextAlarmUnfix = soundTextAlarmUnfix;
    this.soundTextAlert = soundTextAlert;
    this.soundTextAlertLight = soundTextAlertLight;
    this.soundTextAlertSound = soundTextAlertSound;
    this.soundTextAlertVibrate = soundTextAlertVibrate;
    this.soundTextFault = soundTextFault;
    this.soundTextFaultLight = soundTextFaultLight;
    this.soundTextFaultSound = soundTextFaultSound;
    this.soundTextFaultVibrate = soundTextFaultVibrate;
    this.soundTextWarning = soundTextWarning;
    this.soundTextWarningLight = soundTextWarningLight;
    this.soundTextWarningSound = soundTextWarningSound;
    this.soundTextWarningVibrate = soundTextWarningVibrate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAtySetSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAtySetSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the layout root itself, which bind then
    // expects to be a ScrollView.
    View root = inflater.inflate(R.layout.main_aty_set_sound, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAtySetSoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, switches first, so a layout missing several views reports
    // only the earliest one in this sequence.
    missingId: {
      // id is reassigned before every lookup; that assignment is what lets the shared message code
      // below name whichever view was missing.
      id = R.id.sound_switch_alarm_unfix;
      Switch soundSwitchAlarmUnfix = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchAlarmUnfix == null) {
        break missingId;
      }

      id = R.id.sound_switch_alert;
      Switch soundSwitchAlert = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchAlert == null) {
        break missingId;
      }

      id = R.id.sound_switch_fault;
      Switch soundSwitchFault = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchFault == null) {
        break missingId;
      }

      id = R.id.sound_switch_warning;
      Switch soundSwitchWarning = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchWarning == null) {
        break missingId;
      }

      // The TextView lookups start here, after all four switches were found; the root's type is
      // still unchecked until the final cast.
      id = R.id.sound_text_alarm_unfix;
      TextView soundTextAlarmUnfix = ViewBindings.findChildViewById(rootView, id);
      if (soundTextAlarmUnfix == null) {
        break missingId;
      }

      id = R.id.sound_text_alert;
      TextView soundTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (soundTextAlert == null) {
        break missingId;
      }

      id = R.id.sound_text_alert_light;
      TextView soundTextAlertLight = ViewBindings.findChildViewById(rootView, id);
      if (soundTextAlertLight == null) {
        break missingId;
      }

      id = R.id.sound_text_alert_sound;
      TextView soundTextAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (soundTextAlertSound == null) {
        break missingId;
      }

      id = R.id.sound_text_alert_vibrate;
      TextView soundTextAlertVibrate = ViewBindings.findChildViewById(rootView, id);
      if (soundTextAlertVibrate == null) {
        break missingId;
      }

      // Example: if sound_text_fault is absent, the nine lookups before it succeed, the break
      // leaves id equal to R.id.sound_text_fault, and the message names that resource.
      id = R.id.sound_text_fault;
      TextView soundTextFault = ViewBindings.findChildViewById(rootView, id);
      if (soundTextFault == null) {
        break missingId;
      }

      id = R.id.sound_text_fault_light;
      TextView soundTextFaultLight = ViewBindings.findChildViewById(rootView, id);
      if (soundTextFaultLight == null) {
        break missingId;
      }

      id = R.id.sound_text_fault_sound;
      TextView soundTextFaultSound = ViewBindings.findChildViewById(rootView, id);
      if (soundTextFaultSound == null) {
        break missingId;
      }

      id = R.id.sound_text_fault_vibrate;
      TextView soundTextFaultVibrate = ViewBindings.findChildViewById(rootView, id);
      if (soundTextFaultVibrate == null) {
        break missingId;
      }

      id = R.id.sound_text_warning;
      TextView soundTextWarning = ViewBindings.findChildViewById(rootView, id);
      if (soundTextWarning == null) {
        break missingId;
      }

      id = R.id.sound_text_warning_light;
      TextView soundTextWarningLight = ViewBindings.findChildViewById(rootView, id);
      if (soundTextWarningLight == null) {
        break missingId;
      }

      id = R.id.sound_text_warning_sound;
      TextView soundTextWarningSound = ViewBindings.findChildViewById(rootView, id);
      if (soundTextWarningSound == null) {
        break missingId;
      }

      id = R.id.sound_text_warning_vibrate;
      TextView soundTextWarningVibrate = ViewBindings.findChildViewById(rootView, id);
      if (soundTextWarningVibrate == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after every lookup, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new MainAtySetSoundBinding((ScrollView) rootView, soundSwitchAlarmUnfix,
          soundSwitchAlert, soundSwitchFault, soundSwitchWarning, soundTextAlarmUnfix, soundTextAlert,
          soundTextAlertLight, soundTextAlertSound, soundTextAlertVibrate, soundTextFault,
          soundTextFaultLight, soundTextFaultSound, soundTextFaultVibrate, soundTextWarning,
          soundTextWarningLight, soundTextWarningSound, soundTextWarningVibrate);
    }
    // Reached only through a break; getResourceName needs id to be a valid resource id, which
    // holds because each id comes from the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
