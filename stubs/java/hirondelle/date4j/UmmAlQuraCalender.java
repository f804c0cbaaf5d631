package hirondelle.date4j;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for UmmAlQuraCalender, the Gregorian to Hijri converter that the app carried in the
 * date4j package (date4j itself has no such class): a small working replacement with only the
 * member this app calls, computed with ummalqura-calendar.
 */
public final class UmmAlQuraCalender {

    private UmmAlQuraCalender() {
    }

    /**
     * Converts a Gregorian date (month 1 to 12) to its Umm al-Qura date, returned as a date-only
     * DateTime whose year, month (1 to 12) and day are the Hijri ones.
     * <p>
     * DateTime checks the day against the Gregorian length of the month, so it cannot hold 30 Safar
     * (or 29 Safar when the Hijri year number is not a Gregorian leap year); those days come back
     * as the last day DateTime accepts for month 2.
     */
    public static DateTime fromGtoHijri(int year, int month, int day) {
        // Noon keeps the instant inside the same day whatever the time zone offset.
        GregorianCalendar gregorian = new GregorianCalendar(year, month - 1, day, 12, 0);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(gregorian.getTime());
        int hijriYear = hijri.get(Calendar.YEAR);
        int hijriMonth = hijri.get(Calendar.MONTH) + 1;
        int hijriDay = hijri.get(Calendar.DAY_OF_MONTH);
        int daysAccepted = DateTime.forDateOnly(hijriYear, hijriMonth, 1).getNumDaysInMonth();
        return DateTime.forDateOnly(hijriYear, hijriMonth, Math.min(hijriDay, daysAccepted));
    }
}
