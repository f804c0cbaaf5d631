/*
 * Concrete attendance list screen. It builds its launch intent, reads the DaySchedule and
 * AttendDate extras into the base class fields, and wires the view fields once a layout is set.
 * onCreate makes its own notifier current, registers itself and loads the extras in init_, and
 * restores the previous notifier before setting the layout. Each setContentView overload then
 * calls onViewChanged, which looks up the views, attaches the back handler and calls setupScreen
 * to start the first fetch. Because the extras are loaded before the layout is set, daySchedule
 * and attendDate are ready when the request body is built.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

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
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendStudentsScheduleListActivity_
    extends AttendStudentsScheduleListBase
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This notifier is private to the activity; it is current only while init_ registers this
     * activity as its listener, and it is later called directly by each setContentView.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Bean store for getBean and putBean, keyed by class; getBean returns null for a class that
     * was never stored, and its cast is unchecked.
     */
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static class IntentBuilder
        extends ActivityIntentBuilder<AttendStudentsScheduleListActivity_.IntentBuilder>
    {

        /**
         * When set, the result request goes through this fragment instead of through the context.
         */
        private Fragment fragment;

        /**
         * Instantiates a new Intent builder.
         *
         * @param context the context
         */
        public IntentBuilder(Context context) {
            super(context, AttendStudentsScheduleListActivity_.class);
        }

        public AttendStudentsScheduleListActivity_.IntentBuilder setDaySchedule(DaySchedule daySchedule) {
            // This key must match the one loadExtras reads back with getSerializable, or the field
            // stays unset.
            super.extra("DaySchedule", daySchedule);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order: the fragment, then an Activity context using the last options, and
            // otherwise a plain startActivity, which sends no result back to the caller.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public AttendStudentsScheduleListActivity_.IntentBuilder setAttendDate(String AttendDate) {
            super.extra("AttendDate", AttendDate);
            return this;
        }

    }

    /**
     * Creates an intent builder for this activity.
     *
     * @param context the context
     * @return the intent builder
     */
    public static AttendStudentsScheduleListActivity_.IntentBuilder intentBuilder(Context context) {
        return new AttendStudentsScheduleListActivity_.IntentBuilder(context);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each extra is copied only when its key is present, so a missing key keeps the field's
        // current value, which is null at first.
        if (extras_!= null) {
            if (extras_.containsKey("DaySchedule")) {
                daySchedule = ((DaySchedule)extras_.getSerializable("DaySchedule"));
            }
            if (extras_.containsKey("AttendDate")) {
                attendDate = (extras_.getString("AttendDate"));
            }
        }
    }

    /**
     * View that was found by a call to {@link #findViewById(int)}, if any.
     *
     * @param id the id
     * @return the view
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this activity with its own notifier while initialising, then restores the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // init_ runs before super.onCreate, so the extras are loaded and this activity is
        // registered while lifecycleHelper is still the current notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored; that still works because
        // lifecycleHelper already holds this activity as its listener.
        setContentView(R.layout.activity_attend_students_schedule_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A replacement intent reloads the extras into the fields, but nothing here fetches the
        // list again.
        loadExtras();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    /**
     * The view fields are assigned before onViewsBound and setupScreen run, because
     * setupScreen uses titleText and recyclerView.
     */
    @Override
    public void onViewChanged(HasViews views) {
        titleText = ((TextView) views.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) views.internalFindViewById(R.id.recycler));
        mainLayout = ((LinearLayout) views.internalFindViewById(R.id.ll_main));
        View view;
        view = views.internalFindViewById(R.id.iv_back);
        // If the layout has no back view, no handler is attached and nothing fails.
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        onViewsBound();
        // This runs on every content view change, so setting a layout again resets paging and
        // sends a new request.
        setupScreen();
    }

}
