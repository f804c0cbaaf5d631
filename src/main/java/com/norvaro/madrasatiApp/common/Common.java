/*
 * Static helpers shared by the app's screens. They cover rounded single-color view backgrounds,
 * request headers built from the stored token, exception logging, bottom message banners and
 * OK/cancel dialogs, date parsing and relative labels, and launching other apps to open a file or
 * a web page. The helpers read what they need through a new UserData or the given Context or
 * Activity, and they keep no state apart from the two version strings. The dialog and web-page
 * helpers swallow exceptions, so the caller gets no sign of a failure.
 */
package com.norvaro.madrasatiApp.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.norvaro.madrasatiApp.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Common {

    public static void customView(View view, int color) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        // GradientDrawable reads eight radii as x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, so all four corners get a radius of 20 pixels.
        gd.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient

        view.setBackgroundDrawable(gd);
    }

    public static void customLeftEdgeView(View view, int color) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        // Only the top-left and bottom-left pairs are 20, so the left side is rounded and the
        // right side is square.
        gd.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 20, 20});
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient

        view.setBackgroundDrawable(gd);
    }

    public static void customRightEdgeView(View view, int color) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        // Here the top-left and top-right pairs are 20, so the two top corners are rounded and
        // both bottom corners are square.
        gd.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient

        view.setBackgroundDrawable(gd);
    }


    /**
     * VersionNumber is sent as the Version header by getHeadersMap, and VersionString is the text
     * the settings screen displays.
     */
    public static String VersionNumber = "2.3";
    public static String VersionString = "نسخة (0.1.13)";


    public static Map<String, String> getHeadersMap(Context context) {
        UserData userData = new UserData(context);

        Map<String, String> headptions = new HashMap<>();

        // The token type and the access token are joined with one space; for example, type Bearer
        // and token abc give Bearer abc.
        headptions.put("Authorization", userData.getTokenType() + " " + userData.getAcceessToken());
        headptions.put("Accept", "application/json");
        headptions.put("Version", VersionNumber);

        return headptions;
    }

    public static void handleException(Exception e, String TAG, Context context) {

        // A null exception logs an empty message. An exception whose message is null logs the
        // common_error string instead. The stack trace is printed only when e is present.
        String mess = e != null ? e.getMessage() : "";

        Log.e(TAG, mess != null ? mess : context.getString(R.string.common_error));

        if (e != null)
            e.printStackTrace();
    }


    /**
     * Type 0 selects the preset alert style, so the -1 color has no effect.
     */
    public static void alertMessage(int message_id, Activity activity) {
        showAppMsg(0, -1, message_id, -1, activity);
    }

    /**
     * Type 1 builds a custom AppMsg style from a value of 1500 and the given color, here green.
     */
    public static void successMessage(int message_id, Activity activity) {
        showAppMsg(1, Color.GREEN, message_id, -1, activity);
    }

    // type: 0 = alert, 1 = confirm with the given color, 2 = info
    public static void showAppMsg(int type, int color, int message_id, int duration, Activity activity) {

        // message_id must be a string resource, and the activity's layout must contain a
        // message_root view; without that view, root is null and requestFocus throws.
        String message = activity.getResources().getString(message_id);

        ViewGroup root = activity.findViewById(R.id.message_root);
        root.requestFocus();

        AppMsg.Style style;
        // Any type other than 0, 1 or 2 falls back to the info style, so type 5 looks the same as
        // type 2.
        switch (type) {
            case 0:
                style = AppMsg.STYLE_ALERT;
                break;
            case 1:
                style = new AppMsg.Style(1500, color);
                break;
            case 2:
                style = AppMsg.STYLE_INFO;
                break;
            default:
                style = AppMsg.STYLE_INFO;
                break;

        }

        AppMsg appMsg = AppMsg.makeText(activity, message, style);


        appMsg.setPriority(Integer.MAX_VALUE);
        appMsg.setParent(root);
        appMsg.setLayoutGravity(Gravity.BOTTOM);
        appMsg.show();
    }

    public static boolean isLogged(Activity context) {
        UserData userData = new UserData(context);
        // The user counts as logged in when the stored access token is neither null nor empty.
        if (userData != null && userData.getAcceessToken() != null && !userData.getAcceessToken().equals(""))
            return true;
        else
            return false;
    }


    /**
     * Expects yyyy-MM-dd'T'HH:mm:ss input. Type "day" gives day/month/year; any other type gives
     * 12-hour time with AM/PM, so 14:30:00 becomes 02:30 PM. Input that cannot be parsed, null
     * included, returns an empty string.
     */
    public static String getMeetindDate(String date, String type) {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dt = null;
        try {
            dt = sdfs.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        SimpleDateFormat DateFor = "day".equals(type) ? new SimpleDateFormat("dd/MM/yyyy") : new SimpleDateFormat("hh:mm a");

        return dt != null ? DateFor.format(dt) : "";
    }

    /**
     * Works like getMeetindDate, but the input must include .SSS milliseconds and the day format
     * puts the month first; input without milliseconds fails to parse and returns an empty string.
     */
    public static String getDate(String date, String type) {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date dt = null;
        try {
            dt = sdfs.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        SimpleDateFormat DateFor = "day".equals(type) ? new SimpleDateFormat("MM/dd/yyyy") : new SimpleDateFormat("hh:mm a");

        return dt != null ? DateFor.format(dt) : "";
    }

    /**
     * Builds a label for date1 as seen from date2. The same calendar day gives a same-day prefix
     * plus date1's time. Otherwise a gap of at most one whole day gives a previous-day prefix plus
     * that time, and two or more days give date1 as an Arabic Hijri date. A null date on either
     * side returns an empty string.
     */
    public static String printDifference(Date date1, Date date2) {
        if (date1 == null || date2 == null)
            return "";

        long different = date2.getTime() - date1.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        String msg_hade = "";
        SimpleDateFormat DateFor = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat DateFor1 = new SimpleDateFormat("MM/dd/yyyy");

        String stringDate = DateFor.format(date1);

        msg_hade = DateTimeUtiles.getInstance().setFormat("yyyy-MM-dd hh:mm a").setLocal(new Locale("ar")).setISHijri(true).ToString(date1);


        // Days are whole 24-hour spans, so 23:00 to 01:00 the next day counts as 0 days; because
        // the dates differ, it still takes the previous-day branch.
        if (elapsedDays < 1 && DateFor1.format(date1).equals(DateFor1.format(date2))) {
            return "اليوم الساعه " + stringDate;
        } else if (elapsedDays <= 1) {
            return (elapsedDays < 2) ? "بالأمس الساعه " + stringDate : msg_hade;

        } else if (elapsedDays >= 2) {

            return msg_hade;
        } else {
            return "الآن";
        }

    }

    public static String GetDateString(java.util.Date dt, String foramt, boolean isHijri) {

        return DateTimeUtiles.getInstance().setFormat(foramt).setLocal(Locale.ENGLISH).setISHijri(isHijri).ToString(dt);
    }

    /**
     * Unlike the string helpers, this returns null when parsing fails, so callers must check for
     * it. The fixed English locale keeps parsing independent of the device locale.
     */
    public static Date getDateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en"));
        Date dt = null;
        try {
            dt = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dt;
    }

    public static void openFile(File file, Context context) {

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = mime.getMimeTypeFromExtension(extension);
        Uri uri;

        // The authority, the package name plus .provider, must match a FileProvider declared by
        // the app. The read grant lets the viewer open the content URI, and NEW_TASK allows a
        // non-activity context.
        uri = FileProvider.getUriForFile(context, "com.norvaro.madrasatiApp" + ".provider", file);


        intent.setDataAndType(uri, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            App.showMessageWithType("لا يوجد تطبيق لفتح هذا الملف", SweetAlertDialog.ERROR_TYPE);
        }
    }

    public static void showOkDialog(Activity activity, String title, String message, int sweetAlertType) {

        try {
            // Nothing is shown for a null or finishing activity. Title and message go through
            // Html.fromHtml and String.valueOf, so markup is flattened to plain text and null
            // becomes empty.
            if (activity != null && !activity.isFinishing()) {
                new SweetAlertDialog(activity, sweetAlertType)
                        .setTitleText((String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title))))
                        .setConfirmText("موافق")
                        .setContentText((String.valueOf(Html.fromHtml(message != null ? message : ""))))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Tapping OK starts the dismiss and then runs runnable, which must be non-null; because the
     * click happens later, the surrounding try does not cover it.
     */
    public static void showOkDialog(Activity activity, final Runnable runnable, String title, String message, int sweetAlertType) {
        try {
            if (activity != null && !activity.isFinishing()) {

                new SweetAlertDialog(activity, sweetAlertType)
                        .setTitleText((String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title))))
                        .setConfirmText("موافق")
                        .setContentText((String.valueOf(Html.fromHtml(message != null ? message : ""))))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                runnable.run();
                            }
                        })
                        .show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds a cancel button that dismisses the dialog and runs CanceleRunnable, so both runnables
     * must be non-null.
     */
    public static void showOkDialog(Activity activity, final Runnable runnable, final Runnable CanceleRunnable, String title, String message, int sweetAlertType) {
        try {
            if (activity != null && !activity.isFinishing()) {

                new SweetAlertDialog(activity, sweetAlertType)
                        .setTitleText((String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title))))
                        .setConfirmText("موافق")
                        .setCancelText("إلغاء")
                        .setContentText((String.valueOf(Html.fromHtml(message != null ? message : ""))))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                runnable.run();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        CanceleRunnable.run();
                    }
                })
                        .show();
            }
        } catch (Exception e) {

        }
    }

    public static void openWebPage(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return;
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // The intent starts only if some app resolves it, so a URL that no app handles is
            // silently ignored.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception ex) {

        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Replaces each opening tag of the form <mat, an optional h, then at least one more character
     * before >, with the fixed right-aligned MathML tag. For example, <math display="block">
     * becomes that tag. A bare <math> also matches, because its h can satisfy the one-character
     * part.
     */
    public static String getMathVal(String enc) {
        String regex = "<math?[^>]+>";
        String val = "<math indentalign=\"right\" xmlns=\"http://www.w3.org/1998/Math/MathML\">";
        Pattern r = Pattern.compile(regex);
        Matcher m = r.matcher(enc);
        val = m.replaceAll(val);
        return val;
    }

    public static boolean isTimeDifferenceLessThan24(Date startDate) {
        if (startDate == null) {
            return false;
        }

        Date currentDate = new Date();
        // The gap is absolute, so a start date in the future also counts. Hours are truncated: 23
        // h 59 min counts as 23 and returns true, while exactly 24 h returns false.
        long diffInMillies = Math.abs(startDate.getTime() - currentDate.getTime());
        long diffInHours = diffInMillies / (1000 * 60 * 60);

        return diffInHours < 24;
    }

}
