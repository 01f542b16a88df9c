package base.ixnomex.com.common.utils;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day for a date field: the dialog opens on the field's date and writes the picked day
 * back as "yyyy-MM-dd".
 */
public class DatePicker {

    public static void pick(View view) {
        pick(view, null, 0);
    }

    public static void pick(View view, OnPickerListener listener) {
        pick(view, listener, 0);
    }

    /**
     * monthsBack: when the field holds no date, the dialog opens that many months before today.
     */
    public static void pick(View view, final OnPickerListener listener, int monthsBack) {
        final TextView textView = (TextView) view;
        Calendar calendar = Calendar.getInstance();
        Date shown = DateFmtUtil.parserStringToDate(DateFmtUtil.FORMAT_SIM, textView.getText().toString());
        if (shown != null) {
            calendar.setTime(shown);
        } else {
            calendar.add(Calendar.MONTH, -monthsBack);
        }
        new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                textView.setText(DateFmtUtil.formatSim(picked.getTime()));
                if (listener != null) {
                    listener.onPick(year, month, dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnPickerListener {
        /**
         * month counts from 0, as Calendar does.
         */
        void onPick(int year, int month, int day);
    }
}
