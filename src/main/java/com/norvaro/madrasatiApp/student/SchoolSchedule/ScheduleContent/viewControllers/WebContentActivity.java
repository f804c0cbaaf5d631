/*
 * Full-screen viewer that shows either a remote address or a block of HTML under a title bar.
 * afterViews picks the display: a url takes precedence over htmlData, and a PDF url with
 * useDocumentViewer set goes into a PdfFromUrlFragment in place of the web view. Raw HTML is
 * loaded with ContentWebViewClient, which hides the progress bar once the page finishes and
 * retries an empty page once.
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

import androidx.fragment.app.FragmentTransaction;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import app.ui.pdf.PdfFromUrlFragment;

@SuppressLint("SetJavaScriptEnabled")
public class WebContentActivity extends BaseActivity {
    public TextView titleText;
    WebView webView;
    FrameLayout fragmentContainer;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    LayoutInflater inflater;
    String title = "";
    String url = null;
    String htmlData = null;
    boolean useDocumentViewer = false;
    public LinearLayout webContainer;
    /**
     * Needs title, url, htmlData and useDocumentViewer set and the views bound before it runs. If
     * both url and htmlData are null, it only sets the title and leaves both containers as they
     * were.
     */
    public void afterViews() {
        titleText.setText(title);
        progressDialog = new ProgressDialog(this);
        if (url != null) {
            // Needs both the flag and a PDF url; a PDF url without the flag still goes to the web
            // view.
            if(useDocumentViewer && AppUtils.isPdfUrl(url)) {
                // Show PDFs in the embedded document fragment instead of the web view
                webContainer.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                PdfFromUrlFragment.PdfFragmentBuilder builder = PdfFromUrlFragment.builder();
                builder.withPdfUrl(this.url);
                transaction.add(R.id.content_frame, builder.build());
                transaction.commit();
            } else {
                webContainer.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                AppUtils.loadWebPage(WebContentActivity.this, this.webView, this.url, progressBar);
            }

        } else if (htmlData != null) {
            webContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            // Raw HTML gets JavaScript, an overview-fitted wide viewport and its own client here.
            // The url path leaves that setup to AppUtils.loadWebPage.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setWebViewClient(new ContentWebViewClient());
            // With a null base URL, relative links and resources inside htmlData have no host to
            // resolve against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }

    }
    /**
     * Calls the superclass onBackPressed directly.
     */
    public void closeActivity() {
        super.onBackPressed();
    }
    public class ContentWebViewClient extends WebViewClient {
        /**
         * Held per client instance, so the empty-page retry happens at most once for each
         * ContentWebViewClient.
         */
        private boolean reloadedEmptyPage = false;

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // An empty page means the content did not render; try again once
            if (view.getContentHeight() == 0 && !reloadedEmptyPage) {
                reloadedEmptyPage = true;
                view.reload();
                return;
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, and returning true stops the WebView from
            // also handling it, so navigation stays inside the activity.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;

        }
    }
}
