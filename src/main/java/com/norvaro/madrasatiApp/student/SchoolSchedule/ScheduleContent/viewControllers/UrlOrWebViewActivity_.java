/*
 * Runs a web content screen built on WebContentActivity, wired through AndroidAnnotations' runtime
 * classes. Before the base onCreate, it copies a title, a URL, raw HTML and the isPDFURL flag from
 * its extras into title, url, htmlData and useDocumentViewer. Setting activity_url_or_webview then
 * runs onViewChanged, which binds the title, web container, WebView, fragment frame and progress
 * bar, hooks the back icon and calls afterViews. IntentBuilder can be built from a Context or a
 * Fragment; with a Fragment, the result goes back to that fragment.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Suppresses only the lint check on enabling JavaScript in a WebView and changes nothing at run
 * time.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class UrlOrWebViewActivity_
        extends WebContentActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    public static UrlOrWebViewActivity_.IntentBuilder intentBuilder(Context context) {
        return new UrlOrWebViewActivity_.IntentBuilder(context);
    }

    /**
     * The screen is started through the fragment, so onActivityResult is delivered to that
     * fragment rather than to its host activity.
     */
    public static UrlOrWebViewActivity_.IntentBuilder fragmentIntentBuilder(Fragment fragment) {
        return new UrlOrWebViewActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector_ is current only while this activity registers and the base onCreate runs;
        // the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set last, so onViewChanged runs with the extras already loaded and
        // afterViews can use them.
        setContentView(R.layout.activity_url_or_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any of the three overloads binds the views again and calls afterViews again, so a later
        // layout change repeats the whole setup.
        viewInjector_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new Intent has its extras read again; keys it lacks keep their earlier values.
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder ) {
        View view_;
        view_ = finder.internalFindViewById(R.id.tv_title);
        titleText= ((TextView) view_);
        view_ = finder.internalFindViewById(R.id.ll_main);
        webContainer= ((LinearLayout) view_);
        view_ = finder.internalFindViewById(R.id.webView1);
        webView= ((WebView) view_);
        view_ = finder.internalFindViewById(R.id.content_frame);
        fragmentContainer= ((FrameLayout) view_);
        view_ = finder.internalFindViewById(R.id.progressBar1);
        progressBar= ((ProgressBar) view_);
        view_ = finder.internalFindViewById(R.id.iv_back);
        // iv_back may be absent, and then no back listener is attached.
        if (view_!= null) {
            view_.setOnClickListener(new UrlBackClickListener(this));
        }
        onViewsBound();
        afterViews();
    }

    private void initInjectionAndInflater(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
            // Only extras that are present are copied; getBoolean returns false if isPDFURL maps
            // to a non-boolean value.
            if (extras_.containsKey("isPDFURL")) {
                useDocumentViewer = extras_.getBoolean("isPDFURL");
            }
        }
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<UrlOrWebViewActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, UrlOrWebViewActivity_.class);
        }

        public UrlOrWebViewActivity_.IntentBuilder title(String title) {
            super.extra("Title", title);
            return this;
        }

        public UrlOrWebViewActivity_.IntentBuilder url(String url) {
            super.extra("URL", url);
            return this;
        }

        /**
         * Sets the isPDFURL extra, which becomes useDocumentViewer when the screen reads its
         * extras.
         */
        public UrlOrWebViewActivity_.IntentBuilder isPdfUrl(boolean isPdfUrl) {
            super.extra("isPDFURL", isPdfUrl);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment the request goes through it. Otherwise an Activity context opens for
            // a result, and any other context opens with plain startActivity and ignores
            // requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that
            // startForResult goes through it.
            super(fragment.getActivity(),UrlOrWebViewActivity_ .class);
            this.fragment = fragment;
        }

    }

}
