/*
 * Application class that sets up app-wide state at start: the static context, custom typefaces,
 * Asia/Riyadh-zoned date formats, Fresco, Firebase, a Vimeo client whose requests pass through
 * ApiHost, an external LMS folder and the upload service's HTTP stack. Static helpers build on
 * that state. The dialog helpers draw on the activity registered through setCurrentActivity and do
 * nothing when none is set, and the permission checks read appContext. The remaining helpers
 * convert hex, run AES/CBC, refresh the widgets and build bottom-sheet dialogs.
 */
package com.norvaro.madrasatiApp.common;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.helpers.upload.UploadBodyFactory;
import com.norvaro.madrasatiApp.common.http.ApiHost;
import com.norvaro.madrasatiApp.student.utils.FontOverrider;
import com.vimeo.networking.Configuration;
import com.vimeo.networking.VimeoClient;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.gotev.uploadservice.UploadService;

import okhttp3.OkHttpClient;

public class App extends MadrasatiApplication {

    /**
     * Set in onCreate; helpers such as getUserRole and hasStoragePermissions read it.
     */
    public static Context appContext;
    /**
     * Activity that dialogs attach to; null until setCurrentActivity is called.
     */
    private static BaseActivity currentActivity = null;
    public static Typeface boldTypeface;
    public static Typeface regularTypeface;
    public static Typeface lightTypeface;
    String regularFontPath = "fonts/droidKufi_regular.ttf";
    String boldFontPath = "fonts/droidKufi_bold.ttf";
    String lightFontPath = "fonts/GEDinarTwo-Light.ttf";
    /**
     * Shared formatters that get the Asia/Riyadh zone only in onCreate, so any use before that
     * follows the device zone.
     */
    public static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Only dayNameFormat uses the Arabic locale, for the day name; the others use Locale.US.
     */
    public static SimpleDateFormat dayNameFormat = new SimpleDateFormat("yyyy-MM-dd EEEE", new Locale("ar"));
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    public static SimpleDateFormat timeDateFormat = new SimpleDateFormat("hh:mm a | yyyy/MM/dd", Locale.US);

    public static void showMessage(String message) {
        // Defaults to the error alert style.
        showMessageWithType(message, SweetAlertDialog.ERROR_TYPE);
    }

    public static int getUserRole() {
        // The role id is stored as text in the session and parsed on every call.
        return Integer.parseInt(new SessionPrefs(appContext).getRoleId());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load on older Android versions.
        MultiDex.install(this);
    }

    /**
     * Builds the OkHttp client that serves only as the upload service's HTTP stack.
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // Each of the three settings gets 60 * 1000 = 60000 milliseconds, i.e. one minute.
        builder
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because later steps, such as reading the Vimeo token, and the static
        // helpers read appContext.
        appContext = this;

        //init custom fonts
        boldTypeface = Typeface.createFromAsset(getAssets(), boldFontPath);
        regularTypeface = Typeface.createFromAsset(getAssets(), regularFontPath);

        FontOverrider fontOverrider = new FontOverrider(this);
        fontOverrider.overrideFonts();

        // init sdf for Riyadh time zone
        isoDateTimeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        dayNameFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        timeDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
        Fresco.initialize(this);

        //Firebase init
        FirebaseApp.initializeApp(this);

        //vimeo
        String vimeoAccessToken = appContext.getString(R.string.vimoe_access_token);
        Configuration.Builder configBuilder = new Configuration.Builder(vimeoAccessToken);
        // Vimeo's web API follows the host setting (madrasati.api) as the app's own API does
        configBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(ApiHost.apply(chain.request().url().toString())).build()));
        configBuilder.build();
        Configuration configuration = configBuilder.build();
        VimeoClient.initialize(configuration);

        File lmsFolder = new File(Environment.getExternalStorageDirectory(), "LMS");
        if (!lmsFolder.exists()) {
            lmsFolder.mkdirs();
        }

        //Upload Service Configuration
        UploadService.NAMESPACE = "net.gotev.uploadservice";
        // Sets an idle timeout of 60 * 1000 = 60000 and a keep-alive of 180 seconds; uploads then
        // run through the client with one-minute timeouts.
        UploadService.IDLE_TIMEOUT = 60 * 1000;
        UploadService.KEEP_ALIVE_TIME_IN_SECONDS = 180;
        UploadService.HTTP_STACK = new UploadBodyFactory(createHttpClient());
    }

    public static void showMessageWithType(String message, int type) {
        // Like the other dialog helpers, this returns silently when no activity is registered.
        if (getCurrentActivity() == null) return;

        AppUtils.showAlert(getCurrentActivity(), "", message, type);
    }

    public static void showConfirmDialog(String title, String message, int type) {
        if (getCurrentActivity() == null) return;

        // Any exception raised while building or showing the dialog is discarded; confirm goes to
        // OpenSchoolSiteListener and cancel to DismissDialogListener.
        try {
            new SweetAlertDialog(getCurrentActivity(), type)
                    .setTitleText("تنويه")
                    .setConfirmText("الذهاب للموقع")
                    .setCancelText("إلغاء")
                    .setContentText(message)
                    .setConfirmClickListener(new OpenSchoolSiteListener())
                    .setCancelClickListener(new DismissDialogListener())
                    .show();
        } catch (Exception e) {
        }
    }

    public static void showTitledMessage(String title, String message, int type) {
        if (getCurrentActivity() == null) return;

        AppUtils.showAlert(getCurrentActivity(), title, message, type);
    }

    public static void showMessageWithAction(String message, Runnable action, int type) {
        if (getCurrentActivity() == null) return;
        // A null message also skips the alert.
        if (message == null) return;

        AppUtils.showAlertWithAction(getCurrentActivity(), action, "", message, type);
    }

    public static void showDialogWithCallbacks(String title, String message, Runnable confirm, Runnable cancel, int type) {
        if (getCurrentActivity() == null) return;

        AppUtils.showConfirmAlert(getCurrentActivity(), confirm, cancel, title, message, type);
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(BaseActivity currentActivity) {
        App.currentActivity = currentActivity;
    }

    /**
     * Reads two hex digits per byte, high nibble first: "a0" gives (10 << 4) + 0 = 160, stored as
     * byte -96. An odd-length string throws StringIndexOutOfBoundsException on the last pair.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        return data;
    }

    /**
     * Same conversion as hexStringToBytes, used here for keys and IVs.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        return data;
    }

    /**
     * For AES/CBC the key hex must decode to 16, 24 or 32 bytes and the IV hex to 16 bytes, or
     * init throws. The plaintext is encoded with the platform default charset, and PKCS5 padding
     * rounds the output up to a multiple of 16 bytes, so 20 input bytes give 32.
     */
    private static byte[] encryptAes(String plainText, String key, String iv) throws Exception {
        byte[] keyBytes = hexToBytes(key);
        byte[] cipherText = plainText.getBytes();
        byte[] ivBytes = hexToBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec iVParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iVParameterSpec);

        return cipher.doFinal(cipherText);
    }

    /**
     * Expects the ciphertext as hex; doFinal throws when the byte length is not a multiple of 16
     * or the padding is bad, as after a wrong key.
     */
    private static byte[] decryptAes(String cipherText, String key, String iv) throws Exception {
        byte[] cipherBytes = hexStringToBytes(cipherText);
        byte[] keyBytes = hexToBytes(key);
        byte[] ivBytes = hexToBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec iVParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iVParameterSpec);

        return cipher.doFinal(cipherBytes);
    }

    /**
     * Converts byte array to hex string.
     *
     * @return String hexadecimal string
     */
    public static String bytesToHex(byte[] byteArray) {
        // %02x formats a negative byte as its unsigned value, so -96 becomes "a0" and every byte
        // yields exactly two characters.
        StringBuilder hexString = new StringBuilder();

        for (byte currentByte : byteArray) {
            hexString.append(String.format("%02x", currentByte));
        }

        return hexString.toString();
    }

    /**
     * Any failure, including a bad key or IV, yields an empty string instead of an exception.
     */
    public static String encryptToHex(String data, String key, String iv) {
        byte[] dataBytes = null;

        try {
            dataBytes = encryptAes(data, key, iv);
        } catch (Exception e) {
        }

        return dataBytes != null ? bytesToHex(dataBytes) : "";
    }

    /**
     * Empty input and any decryption failure both return an empty string, so callers cannot tell
     * them apart; failures are logged.
     */
    public static String decryptFromHex(String data, String key, String iv) {
        byte[] dataBytes = null;

        try {
            if (TextUtils.isEmpty(data))
                return "";

            dataBytes = decryptAes(data, key, iv);
        } catch (Exception e) {
            Log.d("StringDEncAsHex", e.toString());
        }

        return dataBytes != null ? new String(dataBytes, StandardCharsets.UTF_8) : "";
    }

    /**
     * Refreshes the home-screen widgets (ExamAssimentAppWidget) for the user now signed in: they
     * list that user's exams and assignments, or ask to log in.
     */
    public static void initialize(Context context) {
        // The broadcast targets every id of that provider; with no widget placed the array is
        // empty and the broadcast is still sent.
        ComponentName widget = new ComponentName(context, "com.norvaro.madrasatiApp.ExamAssimentAppWidget");
        int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(update);
    }

    /**
     * Returns true at once when the permissions are granted. Otherwise it starts the system
     * request and returns false, and the answer arrives in the activity's
     * onRequestPermissionsResult under requestCode, where allGranted can check it.
     */
    public static boolean ensurePermissions(int requestCode, boolean requiredCamera, Activity context) {

        boolean hasStoragePermissions = hasStoragePermissions(requiredCamera);
        if (hasStoragePermissions)
            return true;
        requestStoragePermissions(requestCode, requiredCamera, context);

        return false;
    }

    private static void requestStoragePermissions(int requestCode, boolean requiredCamera, Activity context) {

        // CAMERA joins the request only when requiredCamera is true.
        if (requiredCamera)
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, requestCode);
        else
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, requestCode);
    }

    /**
     * Reads appContext, so it must not run before onCreate; it returns true only if every checked
     * permission is granted.
     */
    public static boolean hasStoragePermissions(boolean requiredCamera) {

        // Check if we have storage permissions
        int read = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean result = false;

        if (requiredCamera) {
            int camera = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);
            if (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED)
                result = true;
        } else {
            if (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED)
                result = true;
        }

        return result;
    }

    public static void showTransferDialog(String id, int type) {
        String idEnc = new SessionPrefs(getCurrentActivity()).getIdEnc();
        // The link payload is the id and type joined by an underscore: id "42" and type 3 give
        // "42_3".
        String finalLink = id + "_" + type;
        // No dialog appears when the encrypted id or the id is empty.
        if (TextUtils.isEmpty(idEnc) || TextUtils.isEmpty(id)) return;

        App.showDialogWithCallbacks(
                "حل الواجب",
                "سيتم تحويلك الى تطبيق مصحف مدرستي , الرجاء التاكد من تحميل التطبيق والدخول بنفس بياناتك الحالية",
                new OpenQuranLinkTask(finalLink, idEnc),
                new NoOpRunnable(),
                SweetAlertDialog.WARNING_TYPE
        );
    }

    /**
     * Only PERMISSION_DENIED counts as a refusal, and an empty array returns true.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED)
                return false;
        }
        return true;
    }

    public static AlertDialog createBottomSheetDialog(Context context, BaseLinearLayout v, boolean fullscreen, boolean
            disableBackPress) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialDialogSheet);

        builder.setView(v);

        AlertDialog dialog = builder.create();

        // disableBackPress goes straight to setCancelable and setCanceledOnTouchOutside, so true
        // lets a back press or an outside tap dismiss the dialog.
        dialog.setCancelable(disableBackPress);
        dialog.setCanceledOnTouchOutside(disableBackPress);
        // The transparent window background means only the supplied view's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Fullscreen stretches the window to fill its parent in both directions and pins it to the
        // bottom.
        if (fullscreen) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        dialog.show();

        // setup runs after show, so the view receives a dialog that is already displayed.
        v.setup(dialog);

        return dialog;
    }
}
