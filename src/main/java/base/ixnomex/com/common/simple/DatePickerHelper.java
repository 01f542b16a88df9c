package base.ixnomex.com.common.simple;

import android.app.Activity;
import android.widget.TextView;

import base.ixnomex.com.common.utils.DatePicker;

/**
 * Shows the date picker for a date field of a screen.
 */
public class DatePickerHelper {

    public void show(Activity activity, TextView textView) {
        DatePicker.pick(textView);
    }
}
