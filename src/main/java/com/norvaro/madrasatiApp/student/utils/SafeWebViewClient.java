/*
 * WebViewClient that hides a progress bar when a page finishes and sends PDF links to
 * UrlOrWebViewActivity_ instead of showing them here. Each intercepted navigation shows the bar
 * again, so it stays visible from the link tap until the next onPageFinished.
 */
package com.norvaro.madrasatiApp.student.utils;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;


import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;

class SafeWebViewClient extends WebViewClient {

    final ProgressBar progressBar;
  final AppCompatActivity activity;

  SafeWebViewClient(AppCompatActivity activity, ProgressBar progressBar)
  {
    this.activity = activity;
    this.progressBar = progressBar;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    if (this.progressBar != null) {
      this.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // The test is a substring match. A link ending in file.pdf opens the PDF activity, while a
    // docs.google.com viewer link that contains .pdf loads in this WebView.
    if ((url.contains(".pdf")) && (!url.contains("docs.google.com"))) {
      UrlOrWebViewActivity_.intentBuilder(this.activity).isPdfUrl(true).url(url).start();
    } else {
      view.loadUrl(url);
    }
    if (this.progressBar != null) {
        this.progressBar.setVisibility(View.VISIBLE);
    }
    return false;
  }
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {

        // SSL errors go to WebViewClient's default handling, which cancels the load.
        super.onReceivedSslError(view, handler, error);


    }

}
