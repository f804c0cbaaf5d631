/*
 * Formats dates for display through one shared, lazily created instance whose pattern, locale and
 * Gregorian or Hijri choice are set by chained setters and kept for every later caller. Strings in
 * the fixed ISO-like layout are parsed to Date first, and missing or unparseable input ends as the
 * same placeholder text.
 */
package com.norvaro.madrasatiApp.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtiles {
    private static DateTimeUtiles sTimeUtiles;
    /**
     * The default uses hh with a, so hours run 1 to 12 followed by the AM/PM marker.
     */
    private String mFormat = "yyyy-MM-dd hh:mm a";
    private Locale mLocale = Locale.ENGLISH;
    boolean mIsHijri = false;

    private DateTimeUtiles() {
    }

    public static DateTimeUtiles getInstance() {
        if (sTimeUtiles == null) sTimeUtiles = new DateTimeUtiles();
        return sTimeUtiles;
    }

    public DateTimeUtiles setFormat(String mFormat) {
        if(TextUtils.isEmpty(mFormat)) return this;
        this.mFormat = mFormat;
        return this;
    }

    public DateTimeUtiles setLocal(Locale mLocal) {
        if(mLocal == null) return this;
        this.mLocale = mLocal;
        return this;
    }

    public DateTimeUtiles setISHijri(boolean isHjiri) {
        this.mIsHijri = isHjiri;
        return this;
    }
    /**
     * Returns null for empty input, for that exact all-zero timestamp, or for text that fails to
     * parse, so ToString(String) shows the placeholder in all three cases.
     */
    private Date ToDate(String StrDate) {
        if (TextUtils.isEmpty(StrDate))
            return null;
        if ("0001-01-01T00:00:00".equalsIgnoreCase(StrDate))
            return null;
        Date date = null;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = dateFormat.parse(StrDate);
        } catch (Exception ignored) {
        }

        return date;
    }

    public String ToString(Date date) {
        if(date == null) return "غير محدد";
        if (!mIsHijri)
            return new SimpleDateFormat(mFormat, mLocale).format(date);
        else {
            Calendar cal = new UmmalquraCalendar();
            cal.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat("", mLocale);
            sdf.setCalendar(cal);
            // Four-letter year tokens become a single y, which SimpleDateFormat prints as the full
            // unpadded year, so "yyyy-MM-dd" becomes "y-MM-dd". Day and month come from the
            // UmmalquraCalendar set on the formatter.
            sdf.applyPattern(mFormat.replace("yyyy", "y").replace("YYYY", "y"));
            return sdf.format(cal.getTime());
        }
    }

    public String ToString(String date) {
        if (TextUtils.isEmpty(date)) return "غير محدد";
        return ToString(ToDate(date));
    }

    /**
     * Static and unaffected by the instance settings. It parses with an English locale and returns
     * null on a bad pattern or bad text instead of throwing.
     */
    public static Date getDateFromString(String dateString, String format) {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(format, new Locale("en"));
            return dateFormat.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }
}
