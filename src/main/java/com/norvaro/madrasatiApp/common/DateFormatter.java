/*
 * Formats dates for display and parses date strings, always in the Asia/Riyadh time zone. The
 * single shared instance is set up through chained setters for pattern, locale, Hijri mode and
 * digit style. format then builds a Gregorian formatter, or one driven by an Umm al-Qura calendar,
 * and normalizes the digits last. Empty or unparseable input gives a fixed Arabic placeholder from
 * format and null from the parsers.
 */
package com.norvaro.madrasatiApp.common;

import android.text.TextUtils;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {


    private static DateFormatter instance;

    /**
     * datePattern is static, so setPattern, though called on the instance, replaces the pattern
     * for the whole class.
     */
    public static String datePattern = "yyyy-MM-dd hh:mm a";
    public static String arabicPattern = "hh:mm a  dd-MM-yyyy هـ";
    /** The default display pattern; with Arabic and Hijri set, format shows the Hijri date. */
    public static final String DATE_FORMAT = "yyyy-MM-dd hh:mm a";

    private Locale locale;

    private DateFormatter() {
        locale = new Locale("ar");
    }

    /**
     * Created on first call; all callers then share it, so settings made by one caller stay in
     * force for the next.
     */
    public static DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    private Date parseIso(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return null;
        }

        // This all-zero timestamp counts as no date, so format shows the placeholder instead of a
        // year-1 date.
        if ("0001-01-01T00:00:00".equalsIgnoreCase(iso)) {
            return null;
        }

        try {
            // The English locale keeps parsing of numbers apart from the display locale, and the
            // text is read as Riyadh local time.
            SimpleDateFormat iso8601GMT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en"));
            iso8601GMT.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
            return iso8601GMT.parse(iso);
        } catch (Exception e) {
            return null;
        }

    }

    public DateFormatter setPattern(String datePattern) {
        // An empty or null pattern is ignored, and the current pattern is kept.
        if (TextUtils.isEmpty(datePattern)) {
            return this;
        }
        this.datePattern = datePattern;
        return this;
    }

    public static String dayName(Date d) {
        if(d==null){
            return "";
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Riyadh"));
        cal.setTime(d);

        String   days[]= new String[] { "الاحد","الاثنين","الثلاثاء","الاربعاء","الخميس","الجمعة","السبت" };

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array: a Sunday picks entry 0.
        return days[cal.get(Calendar.DAY_OF_WEEK)-1];

    }
    public DateFormatter setLocale(Locale locale) {
        // Null is ignored instead of being stored, because format calls locale.getLanguage().
        if (locale == null) {
            return this;
        }
        this.locale = locale;
        return this;
    }

    boolean useHijri=false;

    boolean arabicDigits = false;

    /**
     * True writes the digits of formatted dates as Arabic-Indic digits, false as Western digits.
     */
    public DateFormatter setArabicDigits(boolean arabicDigits) {
        this.arabicDigits = arabicDigits;
        return this;
    }

    private String applyDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Both directions are converted, so the output matches the setting whatever digits the
            // formatter produced. With arabicDigits, '7' becomes U+0667 (0x0660 + 7); without it,
            // U+0663 becomes '3'.
            if (arabicDigits && c >= '0' && c <= '9') {
                out.append((char) ('\u0660' + (c - '0')));
            } else if (!arabicDigits && c >= '\u0660' && c <= '\u0669') {
                out.append((char) ('0' + (c - '\u0660')));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public DateFormatter setHijri(boolean hijri){
        this.useHijri=hijri;

        return this;
    }
    public String format(Date d) {
        if (d == null) {
            return "غير محدد";
        } else {


            if (! useHijri){

                // Built on each call, so the current pattern and locale are always used.
                SimpleDateFormat gregorianFormat = new SimpleDateFormat(datePattern, locale);

                gregorianFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
                return applyDigits(gregorianFormat.format(d));
            }else{
                SimpleDateFormat hijriFormat = null;
                // The Umm al-Qura calendar, installed through setCalendar, supplies Hijri field
                // values. The pattern switch below holds for this call only.
                Calendar cal = new UmmalquraCalendar();

                cal.setTime(d) ;

                // Arabic locale with the default pattern switches to the Hijri display pattern
                String pattern = datePattern;
                if("ar".equalsIgnoreCase(locale.getLanguage()) && "yyyy-MM-dd hh:mm a".equalsIgnoreCase(pattern))
                    pattern="hh:mm a  dd-MM-yyyy هـ";

                hijriFormat = new SimpleDateFormat("",locale);
                hijriFormat.setCalendar(cal);
                // The zone is set after setCalendar so that it lands on the Umm al-Qura calendar
                // itself; set before, setCalendar would swap in a calendar without it.
                hijriFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
                // Both four-letter year forms become a single y, which prints the full year
                // without padding; YYYY, the week-year, becomes the plain year.
                hijriFormat.applyPattern( pattern.replace("yyyy","y").replace("YYYY","y"));

                return applyDigits(hijriFormat.format(cal.getTime()));

            }
        }
    }

    public String format(String iso) {
        if (TextUtils.isEmpty(iso)) {
            return "غير محدد";
        } else {
            // parseIso returns null for the sentinel or for unparseable text, so format(Date) then
            // shows the placeholder.
            return format(parseIso(iso));
        }
    }

    /**
     * The caller supplies the pattern here. An empty date, an unparseable date or a bad pattern
     * gives null rather than an exception.
     */
    public static Date parse(String date, String datePattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat iso8601GMT = new SimpleDateFormat(datePattern, new Locale("en"));
            iso8601GMT.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
            return iso8601GMT.parse(date);
        } catch (Exception e) {
            return null;
        }

    }
}
