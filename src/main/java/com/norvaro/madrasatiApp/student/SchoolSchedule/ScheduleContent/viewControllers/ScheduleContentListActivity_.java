/*
 * Builds the concrete content list screen on ScheduleContentBaseActivity, wired through
 * AndroidAnnotations' runtime classes. onCreate registers this activity on its own
 * OnViewChangedNotifier, reads the LessonID and LectureId extras, runs the base onCreate, then
 * sets the layout. Each setContentView override fires the notifier, and onViewChanged then looks
 * up views, hooks the back icon and calls afterViews, which starts loading. IntentBuilder puts
 * those extras on the Intent that opens the screen, and getBean and putBean keep one object per
 * class in a map.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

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

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleContentListActivity_
        extends ScheduleContentBaseActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds one stored object per class key; putBean with an existing key replaces the old value.
     */
    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<Class<?>, Object>();
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    public static ScheduleContentListActivity_.IntentBuilder intentBuilder(Context context) {
        return new ScheduleContentListActivity_.IntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current. viewInjector_ is therefore swapped
        // in around initInjectionAndInflater and the base onCreate, then the earlier notifier is
        // put back.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        // Extras are loaded before the base onCreate, so lessonId is set before any view code
        // runs.
        initInjectionAndInflater(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Setting the layout runs the view lookup below, which ends in afterViews and the
        // first request.
        setContentView(R.layout.activity_schedule_content_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change, through any of the three overloads, re-runs onViewChanged, so
        // afterViews and a new request follow every call.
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
        // A new Intent has its extras read again; keys missing from it leave the earlier lessonId
        // and lectureId in place.
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of a different type than the caller expects fails with
        // ClassCastException where it is used.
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
        view_ = finder.internalFindViewById(R.id.recycler);
        recyclerView = ((SuperRecyclerView) view_);
        view_ = finder.internalFindViewById(R.id.ll_main);
        mainLayout= ((LinearLayout) view_);
        view_ = finder.internalFindViewById(R.id.iv_back);
        // iv_back may be absent from the layout; in that case no back listener is set.
        if (view_!= null) {
            view_.setOnClickListener(new BackClickListener(this));
        }
        // Order matters: afterViews writes to titleText and configures recyclerView, so both
        // must be assigned first. tv_title and recycler are cast without a null check.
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
            if (extras_.containsKey("LessonID")) {
                // getString returns null if the key maps to a non-string value, while a missing
                // key keeps the "-1" default.
                lessonId = extras_.getString("LessonID");
            }
            if (extras_.containsKey("LectureId")) {
                lectureId = extras_.getString("LectureId");
            }
        }
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<ScheduleContentListActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ScheduleContentListActivity_.class);
        }

        /**
         * Stores the id as a string extra under LessonID, the same key loadExtras reads back.
         */
        public ScheduleContentListActivity_.IntentBuilder lessonId(String id) {
            super.extra("LessonID", id);
            return this;
        }

        public ScheduleContentListActivity_.IntentBuilder lectureId(String id) {
            super.extra("LectureId", id);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity context the screen opens for a result with requestCode and any
            // stored options; from any other context it opens with plain startActivity, so no
            // result comes back.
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
