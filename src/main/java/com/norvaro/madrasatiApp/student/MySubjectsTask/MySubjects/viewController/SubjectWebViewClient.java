/*
 * Keeps the owning fragment's spinner in step with page loads and routes links. Every link is
 * handled here rather than by the WebView itself.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;

class SubjectWebViewClient extends WebViewClient {

    final SubjectWebFragment owner;

    SubjectWebViewClient(SubjectWebFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ProgressBar progressBar = owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Certificate errors are handled by the platform, which cancels the load
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Matches .pdf anywhere in the URL, so both /a.pdf and /a.pdf?x=1 open the separate PDF
        // screen. Every other URL loads in this WebView.
        if(url.contains(".pdf")){
            UrlOrWebViewActivity_
                    .fragmentIntentBuilder(owner)
                    .isPdfUrl(true)
                    .url(url)
                    .start();
        } else {
            view.loadUrl(url);
        }

        ProgressBar progressBar = owner.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Returning true tells the WebView the load has been handled, so it does not load the URL
        // a second time.
        return true;
    }
}
