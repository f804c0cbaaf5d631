package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Silences the lint warning about enabling JavaScript in a WebView for this class.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class UrlOrWebViewActivity_
        extends WebContentActivity
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final i.a.a.c.c_2 viewInjector_ = new i.a.a.c.c_2();

    public static UrlOrWebViewActivity_.IntentBuilder intentBuilder(Context context) {
        return new UrlOrWebViewActivity_.IntentBuilder(context);
    }

    /**
     * Results of activities started through this builder return to the given fragment rather than
     * to its activity.
     */
    public static UrlOrWebViewActivity_.IntentBuilder fragmentIntentBuilder(Fragment fragment) {
        return new UrlOrWebViewActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back after super.onCreate, so the swap covers only
        // initialization.
        i.a.a.c.c_2 previousViewInjector = i.a.a.c.c_2.a(viewInjector_);
        // Extras are loaded first, so title, url, htmlData and useDocumentViewer are already set
        // when super.onCreate and the later view lookup run.
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousViewInjector);
        setContentView(R.layout.activity_url_or_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(i.a.a.c.a_2 finder ) {
        View view_;
        view_ = finder.a(R.id.tv_title);
        titleText= ((TextView) view_);
        view_ = finder.a(R.id.ll_main);
        webContainer= ((LinearLayout) view_);
        view_ = finder.a(R.id.webView1);
        webView= ((WebView) view_);
        view_ = finder.a(R.id.content_frame);
        fragmentContainer= ((FrameLayout) view_);
        view_ = finder.a(R.id.progressBar1);
        progressBar= ((ProgressBar) view_);
        view_ = finder.a(R.id.iv_back);
        if (view_!= null) {
            view_.setOnClickListener(new UrlBackClickListener(this));
        }
        onViewsInjected();
        // Runs only after webView, progressBar and the other views are assigned. Those views are
        // cast without a null check.
        loadCryptoKeys();
    }

    private void initInjectionAndInflater(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("Title")) {
                title = extras_.getString("Title");
            }
            if (extras_.containsKey("URL")) {
                url = extras_.getString("URL");
            }
            if (extras_.containsKey("HTML")) {
                htmlData = extras_.getString("HTML");
            }
            if (extras_.containsKey("isPDFURL")) {
                // Only keys that are present overwrite their fields. Without "isPDFURL",
                // useDocumentViewer keeps its earlier value, including across setIntent.
                useDocumentViewer = extras_.getBoolean("isPDFURL");
            }
        }
    }

    public static class IntentBuilder
            extends i.a.a.b.a_2<UrlOrWebViewActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, UrlOrWebViewActivity_.class);
        }

        public UrlOrWebViewActivity_.IntentBuilder title(String title) {
            super.a("Title", title);
            return (UrlOrWebViewActivity_.IntentBuilder) this;
        }

        public UrlOrWebViewActivity_.IntentBuilder url(String url) {
            super.a("URL", url);
            return (UrlOrWebViewActivity_.IntentBuilder) this;
        }

        public UrlOrWebViewActivity_.IntentBuilder isPdfUrl(boolean isPdfUrl) {
            super.a("isPDFURL", isPdfUrl);
            return (UrlOrWebViewActivity_.IntentBuilder) this;
        }

        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    Activity activity = ((Activity) a);
                    ActivityCompat.startActivityForResult(activity, b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

        public IntentBuilder(Fragment fragment) {
            // fragment.getActivity() becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(),UrlOrWebViewActivity_ .class);
            this.fragment = fragment;
        }

    }

}
