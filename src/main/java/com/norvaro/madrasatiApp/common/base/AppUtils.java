/*
 * Static helpers shared across screens: guarded show and dismiss of a LoadingDialog, inline
 * EditText validation, keyboard hiding, small string and media lookups, and building OkHttp JSON
 * bodies. The lesson-time helpers turn a start and end Date into an Arabic sentence. They use an
 * English 12-hour clock pattern whose AM/PM markers are replaced by Arabic letters. They add the
 * Arabic weekday name only when the start is not on today's calendar day in the Asia/Riyadh zone.
 * The class has no fields, so its methods share no state and can be called in any order.
 */
package com.norvaro.madrasatiApp.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class AppUtils {


    /**
     * Returns quietly for a null context or a destroyed AppCompatActivity; a dialog that is
     * already showing is left alone, so repeated calls show it only once.
     */
    public static void showLoadingDialog(LoadingDialog loadingDialog, Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isDestroyed()) {
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * Uses the same guards as showLoadingDialog, but calls dismiss without first checking
     * isShowing.
     */
    public static void dismissLoadingDialog(LoadingDialog loadingDialog, Context context) {

        if (context == null) {
            return;
        }
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isDestroyed()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Queries the content resolver for the MediaStore DATA column of the uri and reads the first
     * row. Returns an empty string when the query yields no cursor, and the finally block closes
     * the cursor on every other path. getColumnIndexOrThrow throws IllegalArgumentException when
     * the provider has no such column.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return "";
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which appends a newline, so "abc" becomes
     * "YWJj" plus a newline. Null or empty input gives an empty string, and the input comes back
     * unchanged if UTF-8 is reported unsupported.
     */
    public static String encodeBase64(String encodedString) {
        if (TextUtils.isEmpty(encodedString)) return "";
        try {
            encodedString = Base64.encodeToString(encodedString.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }


    /**
     * Each check fires only for its own type string (compared ignoring case), so at most one
     * applies and an unknown type returns true. On failure the error text is set on field, the
     * field takes focus, and false is returned. confirmPassField is read only for "confirm_pass".
     */
    public static boolean validateField(EditText field, EditText confirmPassField, String type) {

        if (type.equalsIgnoreCase("general") && TextUtils.isEmpty(field.getText().toString().trim())) {
            field.setError("حقل اجباري");
            field.requestFocus();
            return false;
        }

        // Emptiness is tested on trimmed text but the pattern runs on the raw text, so an address
        // with leading or trailing spaces fails.
        if (type.equalsIgnoreCase("email") && (TextUtils.isEmpty(field.getText().toString().trim()) || !isValidEmail(field.getText()))) {
            field.setError("الرجاء ادخال ايميل صحيح");
            field.requestFocus();
            return false;
        }


        // The untrimmed length must be exactly 14 characters, so a 14-character number followed by
        // a space (15) fails.
        if (type.equalsIgnoreCase("phone") && (TextUtils.isEmpty(field.getText().toString().trim()) || field.getText().length() != 14)) {
            field.setError("الرجاء ادخال رقم هاتف صحيح");
            field.requestFocus();
            return false;
        }


        // Only lengths below 6 fail, so a 6-character password passes; the length counts untrimmed
        // text.
        if (type.equalsIgnoreCase("pass") && (TextUtils.isEmpty(field.getText().toString().trim()) || field.getText().length() < 6)) {
            field.setError("يجب ان تكون كلمة المرور اكبر من 6 خانات");
            field.requestFocus();
            return false;
        }

        // The comparison is case-sensitive, so "Abc" and "aBC" do not match.
        if (type.equalsIgnoreCase("confirm_pass") && !field.getText().toString().equals(confirmPassField.getText().toString())) {
            field.setError("الرجاء التأكد من تطابق كلمات المرور");
            field.requestFocus();
            return false;
        }

        return true;

    }


    /**
     * Null gives false; otherwise the whole sequence must match Patterns.EMAIL_ADDRESS.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * A null activity or no focused view means nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        // Null yields an empty string rather than null.
        if (source == null)
            return "";

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // After the loop i indexes the last non-whitespace character, or is -1. For example, "ab
        // " stops at i = 1 and returns "ab", while all-whitespace input returns an empty sequence.
        // Leading whitespace is kept.
        return source.subSequence(0, i + 1);
    }


    /**
     * True for both the large and xlarge size buckets, since the masked size value is compared
     * with >= against SCREENLAYOUT_SIZE_LARGE.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Wraps the string unchanged as a request body with content type application/json.
     */
    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public static String extractVideoId(String url) {
        if (url.contains("vimeo")) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return url;
    }

    /**
     * Compares yyyyMMdd strings in the Asia/Riyadh zone, so "same day" follows Riyadh's calendar
     * rather than the device's; a null date gives false.
     */
    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        fmt.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        return fmt.format(date1).equals(fmt.format(date2));
    }

    /**
     * Uses the non-booked wording of formatLessonTimeRange.
     */
    public static String formatLessonTime(Date startDate, Date endDate) {
        return formatLessonTimeRange(startDate, endDate, false);
    }

    /**
     * Returns an empty string when either date is null. Example: a lesson from 09:30 to 14:15 on
     * another day gives the prefix, the weekday name, then "09:30 ص" and "02:15 م" inside the
     * brackets.
     */
    public static String formatLessonTimeRange(Date startDate, Date endDate, boolean booked) {
        String times = "";
        if (startDate != null && endDate != null) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("hh:mm a");
            formatter.setLocale(new Locale("en"));
            formatter.setArabicDigits(false);
            String start = formatter.format(startDate);

            DateFormatter endFormatter = DateFormatter.getInstance();
            endFormatter.setPattern("hh:mm a");
            endFormatter.setLocale(new Locale("en"));
            endFormatter.setArabicDigits(false);
            String end = endFormatter.format(endDate);

            // Both lowercase and uppercase markers are mapped, so the result does not depend on
            // the case the formatter emits.
            if (!TextUtils.isEmpty(start)) {
                start = start.replace("am", "ص").replace("pm", "م")
                        .replace("AM", "ص").replace("PM", "م");
            }
            if (!TextUtils.isEmpty(end)) {
                end = end.replace("am", "ص").replace("pm", "م")
                        .replace("AM", "ص").replace("PM", "م");
            }

            String dayName = "";
            // For a lesson starting today, dayName stays empty and the sentence runs straight from
            // the prefix to the times.
            if (!isSameDay(startDate, new Date())) {
                SimpleDateFormat fmt = new SimpleDateFormat("EEEE", new Locale("ar"));
                fmt.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
                dayName = fmt.format(startDate);
            }
            // booked only changes the opening words of the sentence.
            String prefix = booked ? "هذا اللقاء يبدأ " : "هذا الدرس يبدأ ";
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                times = prefix + dayName + " من الساعة ( " + start + " ) الى الساعة ( " + end + " ) ";
            }
        }

        return times;
    }



    /** The "360p" stream of an extracted Vimeo video, or another stream when that key is absent. */
    public static String videoStream(Map<String, String> streams) {
        // If "360p" is missing, the first value in the map's iteration order is used, so which
        // stream is picked depends on the Map implementation. An empty map yields null.
        String url = streams.get("360p");
        if (url == null && !streams.isEmpty()) {
            url = streams.values().iterator().next();
        }
        return url;
    }
}
