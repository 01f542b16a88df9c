package base.ixnomex.com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The date rules that the lists, the review dates and the report ranges rest on.
 */
public class DateFmtUtilTest {

    private static Date date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0, 0);
        return calendar.getTime();
    }

    @Test
    public void formatsAndParsesTheApiForms() {
        Date date = date(2024, Calendar.MARCH, 5, 14);
        assertEquals("2024-03-05", DateFmtUtil.formatSim(date));
        assertEquals("2024-03-05 14:00:00", DateFmtUtil.formatDtl(date));
        assertEquals("20240305_140000", DateFmtUtil.formatFile(date));
        assertEquals(date, DateFmtUtil.parserString2Date("2024-03-05 14:00:00"));
        assertEquals(date(2024, Calendar.MARCH, 5, 0), DateFmtUtil.parserString2Date("2024-03-05"));
        assertNull(DateFmtUtil.parserString2Date("5.3.2024"));
        assertNull(DateFmtUtil.parserStringToDate("yyyy/MM/dd", "2024-03-05"));
        assertEquals("--", DateFmtUtil.changeDateFormat(null, "--"));
        assertEquals("2024-03-05", DateFmtUtil.changeDateFormat("2024-03-05 14:00:00", "--"));
        assertEquals("later", DateFmtUtil.changeDateFormat("later", "--"));
    }

    @Test
    public void countsWholeDaysAcrossMonthsAndYears() {
        Calendar now = Calendar.getInstance();
        now.setTime(date(2023, Calendar.DECEMBER, 30, 23));
        assertEquals(0, DateFmtUtil.compareDays(date(2023, Calendar.DECEMBER, 30, 1), now));
        assertEquals(3, DateFmtUtil.compareDays(date(2024, Calendar.JANUARY, 2, 0), now));
        assertEquals(-30, DateFmtUtil.compareDays(date(2023, Calendar.NOVEMBER, 30, 12), now));
    }

    @Test
    public void addDayChangesTheCalendarUnlessCopied() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date(2024, Calendar.FEBRUARY, 27, 9));
        Calendar copy = DateFmtUtil.addDay(calendar, 3, true);
        assertEquals("2024-03-01", DateFmtUtil.formatSim(copy.getTime()));
        assertEquals("2024-02-27", DateFmtUtil.formatSim(calendar.getTime()));
        assertSame(calendar, DateFmtUtil.addDay(calendar, 5, false));
        assertEquals("2024-03-03", DateFmtUtil.formatSim(calendar.getTime()));
    }

    @Test
    public void monthAndYearRanges() {
        assertEquals("2024-02-01", DateFmtUtil.getMonthStartSim(2024, Calendar.FEBRUARY));
        assertEquals("2024-02-29", DateFmtUtil.getMonthEndSim(2024, Calendar.FEBRUARY));
        assertEquals("2023-02-28", DateFmtUtil.getMonthEndSim(2023, Calendar.FEBRUARY));
        assertEquals("2024-01-01", DateFmtUtil.getYearStartSim(2024));
        assertEquals("2024-12-31", DateFmtUtil.getYearEndSim(2024));
    }
}
