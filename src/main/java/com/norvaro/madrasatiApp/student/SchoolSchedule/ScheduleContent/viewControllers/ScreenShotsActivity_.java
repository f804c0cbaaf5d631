/*
 * Runs a full-screen image pager built on ImagePagerActivity, wired through AndroidAnnotations'
 * runtime classes. Before the base onCreate, onCreate registers this activity on its own notifier
 * and reads the pagerPosition and imageUrls extras into currentPosition and items. Setting the
 * view_pager_full_screen layout then triggers onViewChanged, which binds the pager, the page
 * counter text and the back button, and calls init. IntentBuilder writes the same two extras, and
 * getBean and putBean keep one object per class in a map.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScreenShotsActivity_
        extends ImagePagerActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    public static ScreenShotsActivity_.IntentBuilder intentBuilder(Context context) {
        return new ScreenShotsActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration uses whichever notifier is current, so viewInjector_ is made
        // current only for this step and the base onCreate, then the earlier notifier is restored.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout after the base onCreate is what runs onViewChanged and therefore
        // init; without this call the pager is never bound.
        setContentView(R.layout.view_pager_full_screen);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify only after the layout is in place, so every layout change
        // binds the views again and calls init again.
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
        // A new Intent has its extras read again; missing keys keep the current position and list.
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
        view_ = finder.internalFindViewById(R.id.full_screen_pager);
        viewPager= ((BaseViewPager) view_);
        view_ = finder.internalFindViewById(R.id.tvPosition);
        pageCounter= ((TextView) view_);
        view_ = finder.internalFindViewById(R.id.toolbar_back);
        if (view_!= null) {
            view_.setOnClickListener(new ScreenShotsBackListener(this));
        }
        // init runs last, after viewPager and pageCounter are assigned.
        onViewsBound();
        init();
    }

    private void initInjectionAndInflater(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("pagerPosition")) {
                // getInt returns 0 if the value is not an int, while a missing key keeps the
                // field's current value.
                currentPosition = extras_.getInt("pagerPosition");
            }
            if (extras_.containsKey("imageUrls")) {
                // This is a raw cast of the serialized value, so any Serializable that is not an
                // ArrayList fails here with ClassCastException.
                items = ((ArrayList) extras_.getSerializable("imageUrls"));
            }
        }
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<ScreenShotsActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScreenShotsActivity_.class);
        }

        public ScreenShotsActivity_.IntentBuilder pagerPosition(int pos) {
            super.extra("pagerPosition", pos);
            return this;
        }

        /**
         * The list is stored as a Serializable extra, so its elements must be serializable to
         * reach the new screen.
         */
        public ScreenShotsActivity_.IntentBuilder imageUrls(ArrayList<Object> imageUrls) {
            super.extra("imageUrls", imageUrls);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity context the screen opens for a result with requestCode; any other
            // context opens it with plain startActivity and gets no result.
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

    }

}
