package base.ixnomex.com.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts as the API and the screens use them: "yyyy-MM-dd" (sim), "yyyy-MM-dd HH:mm:ss" (dtl)
 * and "yyyyMMdd_HHmmss" for file names.
 */
public class DateFmtUtil {
    public static final String FORMAT_SIM = "yyyy-MM-dd";
    public static final String FORMAT_DTL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_FILE = "yyyyMMdd_HHmmss";
    private static final String[] PARSE_FORMATS = {FORMAT_DTL, "yyyy-MM-dd HH:mm", FORMAT_SIM};

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String formatSim(Date date) {
        return formatDate(date, FORMAT_SIM);
    }

    public static String formatDtl(Date date) {
        return formatDate(date, FORMAT_DTL);
    }

    public static String formatFile(Date date) {
        return formatDate(date, FORMAT_FILE);
    }

    public static String getToday() {
        return getDay(0);
    }

    /**
     * The date offset days from today, as "yyyy-MM-dd".
     */
    public static String getDay(int offset) {
        return formatSim(addDay(Calendar.getInstance(), offset, false).getTime());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 0 for January (as Calendar counts).
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Adds days to calendar; with copy the given calendar stays as it is and a new one is returned.
     */
    public static Calendar addDay(Calendar calendar, int days, boolean copy) {
        Calendar result = copy ? (Calendar) calendar.clone() : calendar;
        result.add(Calendar.DAY_OF_MONTH, days);
        return result;
    }

    /**
     * Whole calendar days from calendar's day to date's day: positive when date is later.
     */
    public static int compareDays(Date date, Calendar calendar) {
        Calendar from = startOfDay(calendar.getTime());
        Calendar to = startOfDay(date);
        int days = 0;
        if (to.before(from)) {
            while (to.before(from)) {
                to.add(Calendar.DAY_OF_MONTH, 1);
                days--;
            }
        } else {
            while (from.before(to)) {
                from.add(Calendar.DAY_OF_MONTH, 1);
                days++;
            }
        }
        return days;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * First day of the month (month 0 = January) as "yyyy-MM-dd".
     */
    public static String getMonthStartSim(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return formatSim(calendar.getTime());
    }

    public static String getMonthEndSim(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatSim(calendar.getTime());
    }

    public static String getYearStartSim(int year) {
        return getMonthStartSim(year, Calendar.JANUARY);
    }

    public static String getYearEndSim(int year) {
        return getMonthEndSim(year, Calendar.DECEMBER);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits.
     */
    public static Date parserString2Date(String text) {
        for (String format : PARSE_FORMATS) {
            Date date = parserStringToDate(format, text);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    public static Date parserStringToDate(String format, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            dateFormat.setLenient(false);
            return dateFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A date text of the API shown as its day ("yyyy-MM-dd"); empty gives emptyText, a text that
     * is no date comes back as it is.
     */
    public static String changeDateFormat(String text, String emptyText) {
        if (TextUtils.isEmpty(text)) {
            return emptyText;
        }
        Date date = parserString2Date(text);
        return date == null ? text : formatSim(date);
    }
}
