/*
 * Static helpers shared by the student screens. They cover dp-to-pixel conversion, URL tests and
 * rewriting, network and keyboard checks, and WebView and MathView setup. The URL tests are
 * case-insensitive substring checks, not parsing. The HTML loaders form a chain: loadHtmlContent
 * fixes the colours and font, then hands off to loadStyledHtml, which wraps the caller's fragment
 * in a right-to-left styled page.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jstarczewski.pc.mathview.src.MathView;
import com.jstarczewski.pc.mathview.src.TextAlign;
import com.norvaro.madrasatiApp.student.selfassement.adapters.QuestionViewAdapter;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppUtils {

    /**
     * Converts density-independent pixels to device pixels using the screen density, truncating
     * toward zero. For example, 10dp at density 2.625 gives 26.25, returned as 26.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    /**
     * Returns true when "pdf" appears anywhere in the lowercased URL, so "FILE.PDF" matches, but
     * so does any path that merely contains those letters. Null or empty gives false.
     */
    public static boolean isPdfUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.toLowerCase().contains("pdf");
    }


    public static String extractYoutubeId(String url) {
        String pattern = ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";
        Pattern compiledPattern = Pattern.compile(pattern);

        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return null;
    }


    /**
     * Null or empty input is returned unchanged. Any value containing "http" in any case is
     * treated as already absolute. Everything else is prefixed with the fixed portal base, so
     * "files/a.png" becomes base + "files/a.png".
     */
    public static String toAbsoluteUrl(String relativeUrl) {
        String url;
        if (TextUtils.isEmpty(relativeUrl))
            url = relativeUrl;
        else {
            if (relativeUrl.toLowerCase().contains("http"))
                url = relativeUrl;
            else
                url = "https://portal.example/" + relativeUrl;
        }

        return url;
    }


    /**
     * Reports true only when an active network exists, is available, and is connected or still
     * connecting. A missing active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() &&
                activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Matches "png", "jpeg" or "jpg" anywhere in the lowercased URL. Null or empty gives false.
     */
    public static boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.toLowerCase().contains("png") ||
                url.toLowerCase().contains("jpeg") ||
                url.toLowerCase().contains("jpg");
    }


    /**
     * The window token comes from the focused view, so nothing is hidden when no view has focus or
     * the activity is null.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Enables JavaScript and fits the page to the view width with overview mode and a wide
     * viewport. It shows the progress bar before loading and gives it to SafeWebViewClient
     * together with the activity.
     */
    public static void loadWebPage(final AppCompatActivity activity, WebView webView, final String url,
                                   final ProgressBar progressBar) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // setMixedContentMode only exists from Lollipop, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new SafeWebViewClient(activity, progressBar));
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.loadUrl(url);
    }


    /**
     * A null start or end means no limit, so the method returns true. Both bounds are inclusive.
     * For example, with start 10:00 and end 12:00, a call at exactly 12:00 returns true and one at
     * 12:01 returns false.
     */
    public static boolean isWithinDateRange(Date startDate, Date endDate) {
        Date now = new Date();

        if (startDate == null || endDate == null)
            return true;

        if (now.getTime() >= startDate.getTime() &&
                now.getTime() <= endDate.getTime()) {//Active moment.
            return true;
        }
        return false;
    }


    /**
     * Scales the text to 60%, aligns it right, and clears the background both on the view and
     * through the MathView's own string-based colour setter. A null view is ignored.
     */
    public static void styleMathView(MathView mathView) {
        if (mathView == null)
            return;

        mathView.setTextZoom(60);
        mathView.setTextAlign(TextAlign.RIGHT);//Right align math text.
        mathView.setBackgroundColor(Color.TRANSPARENT);
        mathView.setBackgroundColor("transparent");//Set background color to match the surrounding.
    }


    /**
     * Null or empty text returns without touching the view, so any earlier content stays. Newlines
     * become "<br>" before carriage returns become two spaces, so "a\r\nb" ends as "a  <br>b". The
     * result then passes through QuestionViewAdapter.fixMathTags and is wrapped in a right-to-left
     * div.
     */
    public static void setMathContent(MathView mathView, String rawText) {
        String content = rawText;
        if (TextUtils.isEmpty(content))
            return;

        if (content.contains("\n"))
            content = content.replaceAll("\n", "<br>");

        if (content.contains("\r"))
            content = content.replaceAll("\r", "  ");

        content = QuestionViewAdapter.fixMathTags(content);

        content = "<div dir=\"rtl\">" + content + "</div>";
        mathView.setText(content);
    }


    /**
     * Uses black text on a light grey background with the Almarai font from the assets.
     */
    public static void loadHtmlContent(WebView webView, String content) {
        loadStyledHtml(webView, content, "#000", "#eee", "almarai_regular.ttf");
    }


    /**
     * Builds a full HTML page around content. The page declares the named font from the app's
     * asset fonts folder, applies the foreground and background colours to both html and body,
     * adds a reset stylesheet, and caps iframes, embeds and images at 95% width with automatic
     * height. The colour and font arguments and the content are concatenated as-is, so they must
     * already be valid CSS or HTML.
     */
    public static void loadStyledHtml(WebView webView, String content,
                                      String foreground, String background, String font) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(Color.TRANSPARENT);

        String data = "<html dir=rtl><head><style type=\"text/css\" >" +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/" + font + "\")}" +
                "html{" +
                "color:" + foreground + ";" +
                "background:" + background + "" +
                "}" +
                "body,div,dl,dt,dd,ul,ol,li,h1,h2,h3,h4,h5,h6,pre,code,form,fieldset,legend,input,textarea,p,blockquote,th,td{margin:2;padding:2}table{border-collapse:collapse;border-spacing:0}fieldset,img{border:0}address,caption,cite,code,dfn,em,strong,th,var{font-style:normal;font-weight:normal}ol,ul{list-style:none}caption,th{text-align:center}h1,h2,h3,h4,h5,h6{font-size:100%;font-weight:normal}q:before,q:after{content:''}abbr,acronym{border:0;font-variant:normal}sup{vertical-align:text-top}sub{vertical-align:text-bottom}input,textarea,select{font-family:inherit;font-size:inherit;font-weight:inherit;*font-size:100%}legend{color:#000}#yui3-css-stamp.cssreset{display:none}\n" +
                "body {font-family: MyFont;}" +
                "iframe,\n" +
                " embed{\n" +
                " width:95% !important;\n" +
                " height:auto !important;\n" +
                " }\n" +
                " img{\n" +
                " max-width:95% !important;\n" +
                " height:auto !important;\n" +
                " }" +
                "</style></head>" +
                "<body" +
                " style=\" align='center';text-align:'justify';margin:4px 12px;" +
                "background:" + background + ";" +
                "color:" + foreground + "\">" + "\n";

        data = data + content + "</body></html>";

        // A null base URL and a null history URL are passed, and the page is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }


}
