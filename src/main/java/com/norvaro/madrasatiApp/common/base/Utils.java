/*
 * Static helpers used across screens: checking EditText input by a type keyword and showing the
 * error on the field, checking emails, hiding the keyboard, picking a video id, detecting large
 * screens, showing and hiding a progress dialog while guarding against a destroyed activity,
 * turning a content Uri into a file path, and wrapping a JSON string as a request body.
 */
package com.norvaro.madrasatiApp.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class Utils {
    /**
     * Checks editText against the rule named by type and stops at the first failure: it sets the
     * error, moves focus there and returns false. A type that matches none of the five keywords
     * returns true, and a null type throws.
     */
    public  static boolean Valed(EditText editText, EditText confirmPasswordEdit, String type) {
        if (type.equalsIgnoreCase("general")) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                editText.setError("حقل اجباري");
                editText.requestFocus();
                return false;
            }

        }
        if (type.equalsIgnoreCase("email")) {
            // An all-space entry fails the emptiness check, because the text is trimmed first.
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || !isValidEmail(editText.getText())) {
                editText.setError("الرجاء ادخال ايميل صحيح");
                editText.requestFocus();
                return false;
            }

        }
        if (type.equalsIgnoreCase("phone")) {
            // Length is taken untrimmed, so spaces count: 13 or 15 characters fail and exactly 14
            // pass.
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || editText.getText().length() != 14) {
                editText.setError("الرجاء ادخال رقم هاتف صحيح");
                editText.requestFocus();
                return false;
            }

        }
        if (type.equalsIgnoreCase("pass")) {
            // A length of 5 fails and 6 passes; six spaces still fail, because they trim to empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || editText.getText().length() < 6) {
                editText.setError("يجب ان تكون كلمة المرور اكبر من 6 خانات");
                editText.requestFocus();
                return false;
            }

        }
        if (type.equalsIgnoreCase("confirm_pass")) {

            // Case-sensitive and untrimmed: "Abc123" does not match "abc123", nor does "abc123 ".
            // confirmPasswordEdit must be non-null for this type.
            if (!editText.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                editText.setError("الرجاء التأكد من تطابق كلمات المرور");
                editText.requestFocus();
                return false;
            }

        }

        return true;
    }
    /**
     * Null is rejected; otherwise the whole text must match Android's EMAIL_ADDRESS pattern, not
     * just part of it.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Does nothing for a null activity or when no view has focus, because the window token comes
     * from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
    /**
     * Any url containing "vimeo" yields the text after its last slash, so "x/vimeo/42" gives "42"
     * and a trailing slash gives "". Other urls come back unchanged, and a null url throws.
     */
    public  static String getVideoId(String url){
        return  (url.contains("vimeo"))? url.substring(url.lastIndexOf("/")+1) :url;
    }
    /**
     * Masks the size bits of screenLayout; both LARGE and XLARGE count as tablets, since XLARGE
     * has the higher value.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    /**
     * Skips a null context or a destroyed AppCompatActivity, where showing a dialog would fail;
     * the isShowing check keeps a dialog that is already up from being shown again.
     */
    public static void ShowProgressDialog(ProgressDialog mProgressDialog, Context context) {
        if (context == null) return;
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isDestroyed())
            return;
        if (mProgressDialog != null && !mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public static void HideProgressDialog(ProgressDialog mProgressDialog, Context context) {
        if (context == null) return;
        if (context instanceof AppCompatActivity && ((AppCompatActivity) context).isDestroyed())
            return;
        // Dismisses without checking isShowing, unlike the show helper.
        if (mProgressDialog != null)  mProgressDialog.dismiss();
    }

    public static String getPathUri(Context context, Uri uri) {
        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        // Returns "" if the query yields no cursor or no rows. getColumnIndexOrThrow throws if the DATA
        // column is absent.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
    public static RequestBody getRequestBody(String json) {
        // Since the media type names no charset, OkHttp encodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
