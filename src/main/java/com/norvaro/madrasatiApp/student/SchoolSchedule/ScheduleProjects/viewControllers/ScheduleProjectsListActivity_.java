/*
 * Concrete project list activity that wires views into its base class and starts loading. In
 * onCreate it registers itself on a private notifier and reads the lecture id from the intent
 * before the base onCreate runs. setContentView then makes the notifier call onViewChanged, which
 * binds the title, list and layout fields, attaches the back listener and calls initViews, which
 * starts the first request. IntentBuilder builds intents that carry the lecture id under the key
 * this activity reads.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class ScheduleProjectsListActivity_
        extends ScheduleProjectsListBase
        implements HasViews, BeanHolder, OnViewChangedListener {

    /**
     * Holds this activity as its only listener, so each setContentView variant can fire
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Objects stored by putBean, keyed by class. getBean returns null for a key never stored.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    private void initialize(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs before the views are bound, so lectureId is set before initViews sends the first
        // request.
        readLectureIdFromIntent();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is active only while initialize registers this activity. The
        // previous notifier is restored afterwards, and viewNotifier keeps its listener for the
        // later setContentView.
        OnViewChangedNotifier reference__ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(reference__);
        // Called last, so the notification and the first load happen after the base onCreate
        // finishes.
        setContentView(R.layout.activity_schedule_project_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces lectureId, but nothing here reloads the list with it.
        readLectureIdFromIntent();
    }

    private void readLectureIdFromIntent() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_!= null) {
            // The key must match the one withLectureId writes, spelling included. Without that
            // extra, lectureId stays at its default of -1.
            if (extras_ .containsKey("LecutueId")) {
                lectureId = extras_ .getInt("LecutueId");
            }
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a value stored under one class and read with another fails only where
        // the result is used.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        mainLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new BackClickListener(this));
        }
        // onViewsBound runs before initViews, and initViews needs titleText and recyclerView from
        // the lookups above to be non-null.
        onViewsBound();
        initViews();
    }

    /**
     * Builds an intent that starts this activity, with the lecture id as an extra.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;

        @Override
        public PostActivityStarter startForResult(int customRequestCode) {
            // A fragment, if set, receives the result. Otherwise an Activity context starts it for
            // a result with any last options. Any other context starts it plainly, with no request
            // code, so no result comes back.
            if (fragment != null) {
                fragment.startActivityForResult(intent, customRequestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity_ = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity_, intent, customRequestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder(Context context) {
            super(context, ScheduleProjectsListActivity_.class);
        }

        /**
         * Writes the same key that readLectureIdFromIntent reads.
         */
        public IntentBuilder withLectureId(int lectureId) {
            return super.extra("LecutueId", lectureId);
        }
    }

}
