/*
 * Shows a web page with a title in a WebViewActivity, wiring its views by id in the
 * AndroidAnnotations style. Callers build the launch intent with
 * builder(context).setTitle(...).setUrl(...), which stores the "s_title" and "s_url" extras.
 * onCreate reads them into title and url, then sets the layout, and the notifier then calls
 * onViewChanged. onViewChanged binds webView and pageTitleView, hooks the back icon to
 * BackClickListener, and calls afterViews, which loads the url. beanHolder_ is this activity's own
 * class-to-object map for the BeanHolder interface.
 */
package com.norvaro.madrasatiApp.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ForgetPassActivity_ extends WebViewActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this activity: it collects the listeners registered during init and fires them
     * after every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_;
    private final Map<Class<?>, Object> beanHolder_ = new HashMap<>();

    public ForgetPassActivity_() {
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while initializing go to this activity's own notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // init runs while onViewChangedNotifier_ is the current notifier, so its registration
        // lands here. Restoring the previous notifier afterwards keeps later registrations made
        // elsewhere out of this activity.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. The overridden setContentView then triggers onViewChanged(hasViews) with the
        // views already present.
        setContentView(R.layout.activity_forgetpass);
    }

    private void init(Bundle savedInstanceState) {
        // This works only because replaceNotifier has just made onViewChangedNotifier_ current.
        // Called elsewhere, the registration would go to another notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified after super.setContentView, so the new views can already be
        // found. The other two overloads keep the same order.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * No extras, or a missing key, leave title and url at their previous values. A key that is
     * present with a null value sets the field to null.
     */
    private void readExtras() {
        Bundle bundle_ = getIntent().getExtras();
        if (bundle_ != null) {
            if (bundle_.containsKey("s_title")) {
                title = bundle_.getString("s_title");
            }
            if (bundle_.containsKey("s_url")) {
                url = bundle_.getString("s_url");
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // The cast is unchecked, and a class that was never put returns null.
        return (T) beanHolder_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beanHolder_.put(key, value);
    }

    /**
     * Binds views by id and wires back only if the layout has that view. afterViews comes last
     * because it needs webView and pageTitleView already assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.webView = (WebView) hasViews.internalFindViewById(R.id.webView1);
        this.pageTitleView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_iv_back != null) {
            // BackClickListener calls close(), which finishes this activity.
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        onViewsBound();
        afterViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // title and url follow the new intent, but the page shown only changes when afterViews
        // runs again through onViewChanged.
        readExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, ForgetPassActivity_.class);
        }

        public IntentBuilder setTitle(final String title) {
            super.extra("s_title", title);
            return this;
        }

        public IntentBuilder setUrl(final String url) {
            super.extra("s_url", url);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment = this.fragmentSupport;
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {

                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
