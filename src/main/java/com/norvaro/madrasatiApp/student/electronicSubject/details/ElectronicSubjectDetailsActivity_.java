/*
 * Runs the electronic-subject details screen on top of ElectronicSubjectDetailsBase, filling the
 * base fields from intent extras and from the inflated layout. onCreate reads the id and type
 * extras, then setContentView inflates the layout and fires this activity's notifier.
 * onViewChanged then finds the recycler, the progress bar and the back button and calls initView,
 * which builds the list and starts loading. IntentBuilder is how callers supply those extras.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicSubjectDetailsActivity_
        extends ElectronicSubjectDetailsBase
        implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static ElectronicSubjectDetailsActivity_.IntentBuilder builder(Context context) {
        return new ElectronicSubjectDetailsActivity_.IntentBuilder(context);
    }

    /**
     * Only keys present in the bundle overwrite the fields. A missing key keeps the current value,
     * which is null on first creation, and a missing bundle changes nothing.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) {
                electronicSubjectId = extras.getString("id");
            }
            if (extras.containsKey("type")) {
                subjectType = extras.getString("type");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and before setContentView. The binding in
        // onViewChanged(finder) starts loading with electronicSubjectId and subjectType, so they must already
        // be set. The saved static value is restored right after super.onCreate.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // registerOnViewChangedListener inside initInjection attaches to whichever notifier
        // replaceNotifier installed, so this call must stay between the swap and its restore.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_e_electronic_subject_details);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged once per call, so setting the content again rebinds views, builds a
        // new adapter and fetches again.
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * Replacing the intent refreshes electronicSubjectId and subjectType, but no fetch follows,
     * because loading starts only from onViewChanged.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    /**
     * Both fields are assigned before initView because setupRecycler uses recyclerView and
     * loadSubjectDetails uses progressBar. The back view is wired only if the layout has one.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.rvElectronicSubjectButtons);
        progressBar = (ProgressBar) finder.internalFindViewById(R.id.progressBar);
        View view = finder.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        onViewsBound();
        initView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * setId and setType write the "id" and "type" keys that loadExtras reads, so both sides must
     * use the same key strings.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<ElectronicSubjectDetailsActivity_.IntentBuilder> {
        private Fragment fragment;


        public IntentBuilder(Context context) {
            super(context, ElectronicSubjectDetailsActivity_.class);
        }

        public ElectronicSubjectDetailsActivity_.IntentBuilder setId(String id) {
            super.extra("id", id);
            return this;
        }

        /**
         * A set fragment is used first, then an Activity context, which passes requestCode. Any
         * other Context gets a plain startActivity, where requestCode is dropped and no result
         * comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }

            return new PostActivityStarter(context);
        }

        public ElectronicSubjectDetailsActivity_.IntentBuilder setType(String type) {
            super.extra("type", type);
            return this;
        }
    }

}
