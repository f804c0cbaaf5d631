/*
 * Shows a titled web page in a WebView. AndroidAnnotations injects the title and URL extras and
 * the views. After_view then sets the title, configures the WebView and loads the URL. The back
 * icon finishes the activity.
 */
package com.norvaro.madrasatiApp.login;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forgetpass)
public class ForgetPassActivity extends BaseActivity {
    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.webView1)
    WebView webView1;
    /**
     * Both default to null when the launching intent omits them; a null title shows as empty text.
     */
    @Extra
    String s_title = null, s_url = null;

    @AfterViews
    public void After_view() {
        tv_title.setText(s_title);
        webView1.getSettings().setJavaScriptEnabled(true);
        // Pages are fetched from the network on every load and never served from the WebView
        // cache.
        webView1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView1.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from Lollipop on; compatibility mode lets a secure page
        // load some insecure content, as a browser would.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView1.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView1.loadUrl(s_url);
    }

    @Click(R.id.iv_back)
    public void iv_back() {
        finish();
    }
}
