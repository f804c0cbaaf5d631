/*
 * Static helpers used across the app: unit conversion, network and screen checks, URL parsing,
 * keyboard hiding, WebView setup, exam time windows and MathView formatting. Each method stands
 * alone and keeps no state. InitWebWithURl installs a WebViewClient that sends PDF links to an
 * external viewer and asks the user what to do about SSL errors. setMathViewText normalises line
 * breaks and wraps text in a right-to-left div before display.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jstarczewski.pc.mathview.src.MathView;
import com.jstarczewski.pc.mathview.src.TextAlign;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionViewAdapter;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class Utils {

    /**
     * The result is truncated to int, e.g. 10.5dp at density 1.5 gives 15.75, returned as 15.
     */
    public static int getDp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * COMPLEX_UNIT_PX returns the value unchanged, so the result equals the argument.
     */
    public static int getPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, sp, context.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkAvailableAndConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True only when there is an active network that is both available and connected or still
        // connecting.
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    public static boolean isTablet(Context context) {
        // Masks out the size bucket, so both large and xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }



    /**
     * Checks the text after the last dot: "a/b/file.PDF" gives ".PDF", which matches ignoring
     * case, while "file.pdf?x=1" gives ".pdf?x=1", which fails.
     */
    public static boolean ISUrlPDF(String url) {

        if (TextUtils.isEmpty(url))
            return false;
        int lastIndexOf = url.lastIndexOf(".");
        return lastIndexOf != -1 && ".pdf".equalsIgnoreCase(url.substring(lastIndexOf));
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when the activity is null or no view has focus.
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * matches() requires the whole string to fit. Group 1 stops at '#', '&' or '?', so
     * ".../watch?v=abc123&t=5" yields "abc123". Returns null when nothing matches.
     */
    public static String extractYTId(String ytUrl) {
        String vId = null;
        Pattern pattern = Pattern.compile(
                ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.matches()) {
            vId = matcher.group(1);
        }
        return vId;
    }

    public static void InitWebWithURl(final AppCompatActivity baseActivity, final WebView webView, String Url,final ProgressBar progressBar) {

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);


        // Replaces any WebViewClient set earlier on this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String googleDocs = "docs.google.com";

                // Only URLs that contain ".pdf" and are not on docs.google.com leave the WebView.
                // "x.com/a.pdf" gets an explicit application/pdf intent, while "x.com/a.pdf?dl=1"
                // has the extension ".pdf?dl=1" and gets a plain VIEW intent.
                if (url.contains(".pdf") && !url.contains(googleDocs)) {
                    String ext = "";
                    int lastIndexOf = url.lastIndexOf(".");
                    if (lastIndexOf != -1) {
                        ext = url.substring(lastIndexOf);
                    }

                    Intent intent;
                    if (".pdf".equalsIgnoreCase(ext)) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(Uri.parse(url), "application/pdf");
                    } else
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        // The activity finishes only if the launch succeeds; when no app can
                        // handle the intent, the exception is printed and the activity stays open.
                        baseActivity.startActivity(intent);
                        baseActivity.finish();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                } else
                    view.loadUrl(url);

                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar that was shown at setup and on every navigation.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {


                // The user decides: one callback lets the load continue past the certificate
                // error, the other cancels it.
                App.showDialogWithCallbacks("", "خطأ في شهادات الssl الخاصة بالموقع , هل تريد الاستمرار", new Runnable() {
                    @Override
                    public void run() {
                        handler.proceed();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        handler.cancel();
                    }
                }, SweetAlertDialog.WARNING_TYPE);


            }
        });

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(Url);
    }

    /**
     * A null start or end means no restriction. Both bounds are inclusive, e.g. start 09:00, end
     * 10:00, now 10:00 gives true.
     */
    public static boolean isExamAvailable(Date StartDate, Date endDate) {
        boolean Available = false;
        Date today = new Date();
        if (StartDate == null || endDate == null ||
                (today.getTime() >= StartDate.getTime() && today.getTime() <= endDate.getTime())) {
            Available = true;
        }
        return Available;
    }

    public static void InitMathViewStyle(MathView mathView) {
        // A null view is ignored so callers need not check.
        if (mathView == null)
            return;
        mathView.setTextZoom(60);
        mathView.setTextAlign(TextAlign.RIGHT);
        mathView.setBackgroundColor(Color.TRANSPARENT);
        mathView.setBackgroundColor("transparent");

    }

    public static void setMathViewText(MathView mathView, String text) {

        // Empty or null text returns early and leaves the view's previous content in place.
        if (TextUtils.isEmpty(text))
            return;

        // Order matters: "a\r\nb" first becomes "a\r<br>b", then "a  <br>b".
        if(text.contains("\n"))
            text =text.replaceAll("\n","<br>");
        if (text.contains("\r")) {
            text = text.replaceAll("\r", "  ");
        }

        text = QuestionViewAdapter.fixMathTags(text);


        // The div makes the content lay out right to left.
        text = "<div dir=\"rtl\">" + text + "</div>";


        mathView.setText(text);
    }
}
