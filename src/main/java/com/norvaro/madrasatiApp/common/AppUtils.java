/*
 * Static helpers used across the app. They cover rounded view backgrounds, parsing and formatting
 * server timestamps in the Asia/Riyadh zone, relative-time and Arabic date labels, and a login
 * check and request headers built from SessionPrefs. They also show bottom banners through AppMsg,
 * show SweetAlert dialogs wired to the small listener classes in this package, and open files,
 * links or Teams. The three done-message wrappers all lead to showOutsideSystemMessage, which
 * opens showAlert on App.getCurrentActivity(). Every dialog method returns quietly when its
 * activity is null or finishing, and it swallows any exception thrown while building the dialog.
 */
package com.norvaro.madrasatiApp.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.devspark.appmsg.AppMsg;

public class AppUtils {
    /**
     * Sent as the Version header by getAuthHeaders; androidVersion below goes out as the
     * AndroidVersion header.
     */
    public static String appVersion = "2.5";
    public static String androidVersion = "1.21";
    public static String versionLabel = "نسخة (0.1.41)";

    public static void applyTopRoundedBackground(View v, int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        // With the pair order labelled below, the 20-pixel radii round only the two left-hand
        // corners, and the right-hand corners stay square.
        shape.setCornerRadii(new float[]{
                20f, 20f, // top-left
                0, 0,    // top-right
                0, 0,     // bottom-right
                20f, 20f      // bottom-left
        });
        shape.setColor(color);
        // Replaces the view's whole background, so any earlier drawable or color is lost; a new
        // drawable is built on each call, so views never share one.
        v.setBackgroundDrawable(shape);
    }




    /**
     * Same shape as applyTopRoundedBackground, but all four corners get a 20-pixel radius.
     */
    public static void applyRoundedBackground(View v, int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        shape.setCornerRadii(new float[]{
                20f, 20f,
                20f, 20f,
                20f, 20f,
                20f, 20f
        });
        shape.setColor(color);
        v.setBackgroundDrawable(shape);
    }


    /**
     * Passing false for both flags selects the assignment message in showOutsideSystemMessage.
     */
    public static void showAssignmentDoneMessage(Context context, String marks) {
        showOutsideSystemMessage(context,  marks, false, false);
    }
    /**
     * isExam true with isActivity false selects the exam message.
     */
    public static void showExamDoneMessage(Context context, String marks) {
        showOutsideSystemMessage(context,  marks, false, true);
    }

    public static boolean isUserLoggedIn(Activity activity) {
        SessionPrefs sessionPrefs = new SessionPrefs(activity);

        // An empty string counts the same as a missing token, so a cleared session reads as logged
        // out.
        if (sessionPrefs.getAccessToken() == null || sessionPrefs.getAccessToken().equals(""))
            return false;
        else
            return true;
    }


/**
 * Parses a timestamp without fraction. If mode is "day", it gives dd/MM/yyyy;
 * otherwise 12-hour time. "2021-03-05T14:07:00" gives "05/03/2021" or "02:07 PM".
 */
public static String formatServerTime(String serverDate,String mode){
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Parsing and display both use Asia/Riyadh, so the clock time in the input is shown
        // unchanged whatever the device's own zone is.
        serverFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Date date = null;
        try {
        date = serverFormat.parse(serverDate);
        } catch (Exception e) {
        e.printStackTrace();
        }

        SimpleDateFormat uiFormat;
        // Any mode other than exactly "day", null included, selects the 12-hour time pattern.
        if ("day".equals(mode)) {
        uiFormat = new SimpleDateFormat("dd/MM/yyyy");
        }else{
        uiFormat =
        new SimpleDateFormat("hh:mm a");
        }

        uiFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        return uiFormat.format(date);
        }



    /**
     * Variant of formatServerTime for timestamps with milliseconds, and its day pattern puts the
     * month first: "2021-03-05T14:07:00.250" gives "03/05/2021" in day mode and "02:07 PM"
     * otherwise.
     */
    public static String formatServerDateMillis(String serverDate,String mode){
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        serverFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Date date = null;
        try {
            date = serverFormat.parse(serverDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat uiFormat;
        if("day".equals(mode)){
            uiFormat = new SimpleDateFormat("MM/dd/yyyy");
        }else {
            uiFormat =
                    new SimpleDateFormat("hh:mm a");
        }

        uiFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        return uiFormat.format(date);
    }

    /**
     * Type 0 gives the info-style banner with the message from stringId.
     */
    public static void showSnackbarMessage(int stringId, Activity activity) {
        showSnackbar(0, -1, stringId, -1, activity);
    }

    /**
     * isActivity true selects the activity message, whatever the exam flag would be.
     */
    public static void showActivityDoneMessage(Context context, String marks) {
        showOutsideSystemMessage(context,  marks, true, false);
    }

    /**
     * Picks a label from whole 24-hour spans elapsed, not calendar days. Under 24 hours gives the
     * today label, 24 to under 48 hours the yesterday label, and 48 hours or more the full
     * Arabic-digit date from DateFormatter. For example, 30 hours back gives days 1 and the
     * yesterday label with the activity's Riyadh clock time. An activity date after now gives a
     * negative difference and also lands in the today branch. A null for either date gives "".
     */
    public static String formatRelativeTime(Date activityDate, Date nowDate) {

        if (activityDate == null || nowDate == null) return "";

        long diff = nowDate.getTime() - activityDate.getTime();

        long days = diff / (24 * 60 * 60 * 1000);
        long hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        String todayAtTime, yesterdayAtTime, fullDateTime, other;
        String time;

        // Clock time for the today and yesterday labels, always in Riyadh time regardless of the
        // device zone.
        SimpleDateFormat dateFormater = new SimpleDateFormat("hh:mm aa");
        dateFormater.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        time = dateFormater.format(activityDate);


        SimpleDateFormat dFormatter = new SimpleDateFormat("MM/dd/yyyy");
        dFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));

        DateFormatter dateFormatter = DateFormatter.getInstance();

        dateFormatter.setPattern("yyyy-MM-dd hh:mm a");
        dateFormatter.setLocale(new Locale("ar"));
        dateFormatter.setArabicDigits(true);
        fullDateTime = dateFormatter.format(activityDate);


        todayAtTime = "اليوم الساعه " + time;
        yesterdayAtTime = "بالأمس الساعه " + time;
        other = fullDateTime;


        if (days < 1) {
            return todayAtTime;//Today at 8:50 pm
        } else if (days <= 1) {
            if (days < 2) {
                return yesterdayAtTime;//Yesterday at 11:00 am
            }
        } else if (days >= 2) {
            return other;
        }

        return "الآن";//just now

    }

    /**
     * Opens the Teams app when its package has a launch intent, otherwise the Teams website in a
     * browser. A failure on either path, such as no browser, is swallowed silently.
     */
    public static void openTeamsApp(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.microsoft.teams");
            if (intent != null) {
                // NEW_TASK lets a non-Activity context start the launch intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Uri uri = Uri.parse("https://teams.microsoft.com");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds a fresh map on each call from SessionPrefs: with token type Bearer and token abc,
     * Authorization is "Bearer abc". If either value is null, string concatenation writes the word
     * null in its place.
     */
    public static Map<String, String> getAuthHeaders(Context context) {
        SessionPrefs sessionPrefs = new SessionPrefs(context);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", sessionPrefs.getTokenType() + " " + sessionPrefs.getAccessToken());
        headerMap.put("Accept", "application/json");
        headerMap.put("Version", AppUtils.appVersion);
        headerMap.put("AndroidVersion", AppUtils.androidVersion);
        return headerMap;
    }

    /**
     * Type 1 with the colorAccent resource id, which AppMsg.Style receives as its color.
     */
    public static void showSuccessSnackbar(int stringId, Activity activity) {
        showSnackbar(1, R.color.colorAccent, stringId, -1, activity);
    }



    /**
     * Type 1 uses the given color resource with Style(1500, color) (AppMsg.Style takes a resource
     * id, not a color value); type 0 is info; any other type is alert. The activity layout must
     * contain R.id.message_root, which hosts the banner.
     */
    public static void showSnackbar(int type, int color, int stringId, int icId, Activity activity) {
        if (activity == null) return;
        // stringId must name an existing string resource, or getString throws
        // Resources.NotFoundException.
        String message = activity.getResources().getString(stringId);
        ViewGroup decorView = activity.findViewById(R.id.message_root);
        decorView.requestFocus();
        AppMsg banner;
        switch (type) {

            case 0:
                banner = AppMsg.makeText(activity, message, AppMsg.STYLE_INFO);
                break;
            case 1:
                banner = AppMsg.makeText(activity, message, new AppMsg.Style(1500, color));
                break;
            case 2:
            default:
            banner = AppMsg.makeText(activity, message, AppMsg.STYLE_ALERT);
            break;
        }
        banner.setDuration(Integer.MAX_VALUE);
        // Hosts the banner inside message_root, anchored to that container's bottom edge.
        banner.setParent(decorView);
        banner.setLayoutGravity(Gravity.BOTTOM);
        banner.show();


    }

    /**
     * The locale is always Arabic; only the pattern and the digit choice vary per call.
     * formatRelativeTime configures the same getInstance() object.
     */
    public static String formatDate(Date date, String form, boolean arabicDigite) {
        String formattedDate;
        DateFormatter df = DateFormatter.getInstance();
        df.setPattern(form);
        df.setLocale(new Locale("ar"));
        df.setArabicDigits(arabicDigite);
        formattedDate = df.format(date);
        return formattedDate;
    }

    public static Date parseServerDate(String serverDateString) {
        // Null or empty input gives null without attempting a parse, as does a string the pattern
        // cannot parse. isRecent and formatRelativeTime treat that null as not recent and as an
        // empty label.
        if (TextUtils.isEmpty(serverDateString)) return null;

        try {
            // The English locale keeps digit parsing independent of the device language, and the
            // zone matches formatServerTime so the same string yields the same instant.
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en"));
            serverFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
            return serverFormat.parse(serverDateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Builds a FileProvider content URI and asks the system for a viewer. With no viewer
     * installed, the user sees an error dialog through App.showMessageWithType instead of a crash.
     */
    public static void openFile(File mFile, Context context) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        Intent target = new Intent(Intent.ACTION_VIEW);

        // Extension taken from the name, e.g. "report.pdf" gives "pdf"; an unknown extension
        // leaves type null, which still goes into the intent.
        String ext = MimeTypeMap.getFileExtensionFromUrl(mFile.getName());
        String type = mime.getMimeTypeFromExtension(ext);

        // The authority must match a provider this app declares, and the file must lie under that
        // provider's configured paths, or getUriForFile throws IllegalArgumentException, which is
        // not caught here.
        Uri uri = FileProvider.getUriForFile(context,"com.norvaro.madrasatiApp.provider",mFile);

        target.setDataAndType(uri, type);
        // setFlags comes first because it replaces all flags. addFlags then keeps NEW_TASK, which
        // starting from a non-Activity context needs, and grants the chosen viewer read access to
        // the content URI.
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(target);
        } catch (ActivityNotFoundException e) {
            App.showMessageWithType(
                    "لا يوجد تطبيق لفتح هذا الملف",
                    SweetAlertDialog.ERROR_TYPE
            );
        }
    }

    /**
     * The HTML line break puts the mark on its own line. isActivity takes priority over isExam.
     * Strings come from context, but the dialog opens on the current activity.
     */
    public static void showOutsideSystemMessage(Context context, String marks, boolean isActivity, boolean isExam) {
        // With marks "15" the dialog text is the chosen message, a line break, then the mark label
        // followed by 15.
        String message = "<br>" + "الدرجة المرصودة : " + marks;
        String title = context.getString(R.string.outside_system_title);
        int res =  isActivity ? R.string.outside_system_msg_activity_done : isExam ? R.string.outside_system_msg_Exam_done : R.string.outside_system_msg_assignment_done ;
        showAlert(App.getCurrentActivity(), title, context.getString(res) + message, SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Html.fromHtml turns markup such as the br tag from showOutsideSystemMessage into a line
     * break and drops other tags; a null or empty title or message becomes "". The isFinishing
     * check keeps a dialog off an activity that is closing. Confirm only dismisses, through
     * DismissClickListener.
     */
    public static void showAlert(Activity activity, String title, String message, int type) {
        if (activity == null || activity.isFinishing()) return;
        try {
            new SweetAlertDialog(activity, type)
                    .setTitleText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title)))
                    .setConfirmText("موافق")
                    .setContentText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(message) ? "" : message)))
                    .setConfirmClickListener(new DismissClickListener())
                    .show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Same dialog as showAlert, but confirm goes through ConfirmRunnableClickListener, which
     * dismisses and then runs confirmAction; a null confirmAction throws when tapped.
     */
    public static void showAlertWithAction(Activity activity, Runnable confirmAction, String title, String message, int type) {
        if (activity == null || activity.isFinishing()) return;
        try {
            new SweetAlertDialog(activity, type)
                    .setTitleText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title)))
                    .setConfirmText("موافق")
                    .setContentText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(message) ? "" : message)))
                    .setConfirmClickListener(new ConfirmRunnableClickListener(confirmAction))
                    .show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Two-button variant: OK runs confirmAction and cancel runs cancelAction, each right after the
     * dismiss animation starts. Both runnables must be non-null, because the listeners call run()
     * unconditionally.
     */
    public static void showConfirmAlert(Activity activity, Runnable confirmAction, Runnable cancelAction, String title, String message, int type) {
        if (activity == null || activity.isFinishing()) return;
        try {

            new SweetAlertDialog(activity, type)
                    .setTitleText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(title) ? "" : title)))
                    .setConfirmText("موافق")
                    .setCancelText("إلغاء")
                    .setContentText(String.valueOf(Html.fromHtml(TextUtils.isEmpty(message) ? "" : message)))
                    .setConfirmClickListener(new OkRunnableClickListener(confirmAction))
                    .setCancelClickListener(new CancelRunnableClickListener(cancelAction))
                    .show();
        } catch (Exception ignored) {
        }

    }

    /**
     * A null or empty url does nothing, and any exception from startActivity, such as no app for
     * the link, is swallowed.
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;

        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
        }
    }

    /**
     * Measures the absolute distance from now, so future dates count too. Hours are truncated, so
     * 24 h 59 min gives 24 and is recent while 25 h is not; null is never recent.
     */
    public static boolean isRecent(Date date) {
        if (date == null) return false;
        long diff = Math.abs(date.getTime() - new Date().getTime());
        long hours = diff / (60 * 60 * 1000);
        return hours <= 24;
    }


}
