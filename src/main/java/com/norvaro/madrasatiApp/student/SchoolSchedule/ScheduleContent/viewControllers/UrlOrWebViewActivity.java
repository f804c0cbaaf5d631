/*
 * Shows a page with a title bar and one of three kinds of content, chosen from the intent extras
 * in after_view. If URL is set and it is a PDF link, a PDF fragment is shown in content_frame. If
 * URL is set but not a PDF link, the page loads in the WebView. If URL is null and HTML is set,
 * that markup is rendered inline. If both are null, only the title is shown.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.Pdf.PdfFromURLFragment_;
import com.norvaro.madrasatiApp.student.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@SuppressLint("SetJavaScriptEnabled")
@EActivity(R.layout.activity_url_or_webview)
public class UrlOrWebViewActivity extends BaseActivity {
    @SystemService
    LayoutInflater mLayoutInflater;

    @ViewById(R.id.progressBar1)
    ProgressBar progressBar;

    @ViewById(R.id.webView1)
    WebView webView;

    ProgressDialog progressDialog;

    @ViewById(R.id.content_frame)
    FrameLayout content_frame;

    @ViewById(R.id.ll_main)
    public LinearLayout ll_main;

    @ViewById(R.id.tv_title)
    public TextView tv_title;

    /**
     * These extras are injected from the starting intent before after_view runs, so the defaults
     * apply only when an extra is missing.
     */
    @Extra
    String Title = "";
    @Extra
    String URL = null;
    @Extra
    String HTML = null;
    @Extra
    boolean isPDFURL = false;

    /**
     * Runs after the views are bound, so tv_title, webView and the two containers are not null
     * here.
     */
    @AfterViews
    public void after_view() {
        tv_title.setText(Title);
        progressDialog = new ProgressDialog(this);
        if (URL != null) {
            // The PDF viewer is used only when the caller set isPDFURL and the URL also passes
            // Utils.ISUrlPDF. Otherwise even a PDF link loads in the WebView.
            if (isPDFURL && Utils.ISUrlPDF(URL)) {
                ll_main.setVisibility(View.GONE);
                content_frame.setVisibility(View.VISIBLE);

                // The transaction is added to the back stack, so the first back press pops the PDF
                // fragment before the activity closes.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, PdfFromURLFragment_.builder().pdfUrl(URL).build(), "PdfFromURLFragment").addToBackStack(null).commit();

            } else {
                ll_main.setVisibility(View.VISIBLE);
                content_frame.setVisibility(View.GONE);
                Utils.InitWebWithURl(UrlOrWebViewActivity.this, webView, URL, progressBar);
            }
        } else if (HTML != null) {
            ll_main.setVisibility(View.VISIBLE);
            content_frame.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setWebViewClient(new myWebClient());
            // The null base URL means relative links in the markup have no base to resolve
            // against. The content is read as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, HTML, "text/html", "UTF-8", null);
        }

    }

    /**
     * The on-screen back button behaves exactly like the system back key, including popping the
     * PDF fragment first.
     */
    @Click(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    /**
     * Set on the WebView for inline HTML. It keeps link navigation in the same view and shows the
     * progress bar while pages load.
     */
    public class myWebClient extends WebViewClient {
        /**
         * This flag belongs to the client instance, so at most one automatic reload happens for
         * the whole lifetime of the WebView.
         */
        private boolean reloaded = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //show the web page in webview but not in web browser
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The progress bar shown here stays visible until onPageFinished hides it. Returning
            // true tells the WebView that this method has handled the load itself.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each reload fires onPageFinished again, so an empty page is reloaded only once
            // before the progress bar is hidden.
            if (view.getContentHeight() == 0 && !reloaded) {
                reloaded = true;
                view.reload(); // reload the webpage again, if page is like blank
            } else {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        }
    }
}
