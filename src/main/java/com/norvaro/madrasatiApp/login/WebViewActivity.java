package com.norvaro.madrasatiApp.login;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class WebViewActivity extends BaseActivity {


    WebView webView;

    TextView pageTitleView;

    String title = null;
    String url = null;

    /**
     * webView, pageTitleView and url must be set before this runs. LOAD_NO_CACHE makes each load come
     * from the network. From Lollipop, HTTP content inside HTTPS pages is blocked.
     */
    public void afterViews() {
        pageTitleView.setText(title);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.loadUrl(url);
    }

    public void close() {
        finish();
    }

}
