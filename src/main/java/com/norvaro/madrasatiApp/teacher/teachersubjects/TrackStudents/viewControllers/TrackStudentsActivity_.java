/*
 * Concrete track-students screen that wires the base activity to its layout and intent extras.
 * onCreate registers this activity with its own view-change notifier, reads the "Title" and
 * "TrackId" extras, then sets the layout. Setting any content view fires onViewChanged, which
 * looks up the views, attaches the back click and runs afterViews to start loading. The nested
 * IntentBuilder writes the same extra keys that readExtras reads, so the two must stay in step. A
 * small map keyed by class stores beans for this activity.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackStudentsActivity_ extends TrackStudentsBaseActivity implements BeanHolder,
        HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Chained builder for the Intent that opens this screen; each setter returns the builder
     * itself.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<TrackStudentsActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TrackStudentsActivity_.class);
        }

        public IntentBuilder title(String title) {
            super.extra("Title", title);
            return this;
        }

        /**
         * Starts through the fragment when one is set, so the result goes back to it. Otherwise it
         * starts through an Activity context with the request code and last options. Any other
         * context gets a plain start, and the request code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "TrackId" as an int, which readExtras reads back with getInt, so the type
         * must match on both sides.
         */
        public IntentBuilder trackId(int trackId) {
            super.extra("TrackId", trackId);
            return this;
        }
    }

    /**
     * A field is overwritten only when its key is present, so a missing extra keeps the field's
     * previous value, which at first is 0 for trackId and null for title.
     */
    private void readExtras() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            if (intent.containsKey("Title")) {
                this.title = intent.getString("Title");
            }
            if (intent.containsKey("TrackId")) {
                this.trackId = intent.getInt("TrackId");
            }
        }
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this activity's own so that init_ registers this
        // activity as its listener; the previous notifier is restored once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate so the base activity is set up before setContentView triggers
        // onViewChanged and afterViews.
        setContentView(R.layout.activity_track_students);
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        readExtras();
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * Returns null when no bean was put for the key. The cast is unchecked, so a value of the
     * wrong type fails only where it is used.
     */
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans.put(key, value);
    }

    /**
     * View fields must be assigned before afterViews, which writes to titleView and builds the
     * list on recyclerView. The back listener is attached only if the layout has iv_back.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        this.recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        this.contentFrame = (FrameLayout) hasViews.internalFindViewById(R.id.content_frame);
        View iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (iv_back != null) {
            iv_back.setOnClickListener(new TrackStudentsBackClickListener(this));
        }
        onViewsBound();
        afterViews();
    }
}
