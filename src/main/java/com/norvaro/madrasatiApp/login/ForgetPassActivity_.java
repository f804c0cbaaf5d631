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

/**
 * Shows the title and url extras in the WebView inherited from WebViewActivity. Callers set those
 * extras through IntentBuilder.
 */
public final class ForgetPassActivity_ extends WebViewActivity implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    private final i.a.a.c.c_2 onViewChangedNotifier_;
    private final Map<Class<?>, Object> beanHolder_ = new HashMap<>();

    public ForgetPassActivity_() {
        this.onViewChangedNotifier_ = new i.a.a.c.c_2();
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while initializing go to this activity's own notifier
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(this.onViewChangedNotifier_);
        // init runs before super.onCreate, so title and url are already read when the base class
        // starts.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // The layout is set last. The overridden setContentView then triggers a(hasViews) with the
        // views already present.
        setContentView(R.layout.activity_forgetpass);
    }

    private void init(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readExtras();
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    /**
     * Every setContentView overload notifies onViewChangedNotifier_ after the layout is in place,
     * so views can be looked up by id.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((i.a.a.c.a_2) this);
    }

    /**
     * Both extras are optional. A missing key leaves title or url unchanged, which is null by
     * default.
     */
    private void readExtras() {
        Bundle bundle_ = getIntent().getExtras();
        if (bundle_ != null) {
            if (bundle_.containsKey("s_title")) {
                title = (String) bundle_.getString("s_title");
            }
            if (bundle_.containsKey("s_url")) {
                url = (String) bundle_.getString("s_url");
            }
        }
    }

    /**
     * Binds views by id and wires back only if the layout has that view. loadCryptoKeys comes last
     * because it needs webView and titleView4 already assigned.
     */
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        this.webView = (WebView) hasViews.a(R.id.webView1);
        this.titleView4 = (TextView) hasViews.a(R.id.tv_title);
        View view_iv_back = hasViews.a(R.id.iv_back);
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        onSessionRefresh();
        loadCryptoKeys();
    }

    /**
     * Re-reads extras so a newly set intent replaces title and url.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder extends i.a.a.b.a_2<IntentBuilder> {
        private Fragment fragmentSupport;

        public IntentBuilder(Context context) {
            super(context, ForgetPassActivity_.class);
        }

        public IntentBuilder setTitle(final String title) {
            super.a("s_title", title);
            return this;
        }

        public IntentBuilder setUrl(final String url) {
            super.a("s_url", url);
            return this;
        }

        /**
         * Starts from the fragment if one is set, otherwise for a result from an Activity. A
         * non-Activity context gets a plain startActivity, where requestCode has no effect.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            Fragment fragment = this.fragmentSupport;
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                Context context = a;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, b, requestCode, c);
                } else {
                    context.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }
    }

}
