/*
 * Concrete settings screen that wires the layout's views into the fields of SettingsBaseActivity
 * and then runs its setup. onCreate makes its own OnViewChangedNotifier current while it registers
 * itself as listener, then restores the previous notifier and sets the activity_settings layout.
 * Each setContentView overload calls notifyViewChanged, which reaches onViewChanged; that method
 * looks up the views, attaches the back handler and calls onViewsBound and then afterViews.
 * instanceCache backs the BeanHolder lookups keyed by class, and IntentBuilder launches this
 * screen from a context or a fragment.
 */
package com.norvaro.madrasatiApp.Settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class SettingsActivity_ extends SettingsBaseActivity implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; putBean replaces any earlier value stored for the same class.
     */
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    public static SettingsActivity_.IntentBuilder intentBuilder(Context context) {
        return new SettingsActivity_.IntentBuilder(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never stored with putBean; the unchecked cast relies on putBean
        // pairing each key with a value of that type.
        return (T) this.instanceCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        this.instanceCache.put(key, value);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewHelper current only for the registration done in initLayoutInflater and
        // super.onCreate, so the listener attaches to this screen's notifier; the old one is put
        // back right after.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        this.initLayoutInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Setting the layout after the notifier is restored still reaches onViewChanged, because
        // the overridden setContentView notifies viewHelper directly.
        this.setContentView(R.layout.activity_settings);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change re-runs onViewChanged, so afterViews runs again each time a content
        // view is set.
        this.viewHelper.notifyViewChanged(this);
    }

    private void initLayoutInflater(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // layoutInflater is inherited and is filled here, before super.onCreate runs.
        this.layoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The layout must contain recycler_set, titlebar_textview, txt_version and menuicon,
        // because afterViews uses these views without null checks.
        this.recycler = (RecyclerView)finder.internalFindViewById(R.id.recycler_set);
        this.toolbarTitleView = (TextView)finder.internalFindViewById(R.id.titlebar_textview);
        this.versionView = (TextView)finder.internalFindViewById(R.id.txt_version);
        this.menuIcon = (ImageView)finder.internalFindViewById(R.id.menuicon);
        View view_ic_back = finder.internalFindViewById(R.id.ic_back);
        // The back button is optional: a layout without ic_back gets no back handler.
        if(view_ic_back != null) {
            view_ic_back.setOnClickListener(new BackClickListener(this));
        }

        // Runs before afterViews on every view change.
        this.onViewsBound();
        this.afterViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<SettingsActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when set, receives the result instead of the builder's context.
            if(this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else {
                Context c = this.context;
                if(c instanceof Activity) {
                    Activity activity = (Activity)c;
                    // lastOptions carries any activity options set on the builder.
                    ActivityCompat.startActivityForResult(activity, this.intent, requestCode, this.lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the screen is
                    // started plainly and requestCode is not used.
                    c.startActivity(this.intent);
                }
            }

            return new PostActivityStarter(this.context);
        }
    }
}
