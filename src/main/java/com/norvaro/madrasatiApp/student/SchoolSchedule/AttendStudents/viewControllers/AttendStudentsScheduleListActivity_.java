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

import i.a.a.b.f_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the day schedule and the attend date from the intent extras, then builds the list once the
 * content view is set.
 */
public final class AttendStudentsScheduleListActivity_
    extends AttendStudentsScheduleListBase
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 lifecycleHelper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static class IntentBuilder
        extends i.a.a.b.a_2<AttendStudentsScheduleListActivity_.IntentBuilder>
    {

        private Fragment fragment;

        /**
         * Instantiates a new Intent builder.
         *
         * @param context the context
         */
        public IntentBuilder(Context context) {
            super(context, AttendStudentsScheduleListActivity_.class);
        }

        /**
         * The key "DaySchedule" must match the key read in loadExtras. The value travels as a
         * Serializable extra.
         */
        public AttendStudentsScheduleListActivity_.IntentBuilder setDaySchedule(DaySchedule DaySchedule) {
            super.a("DaySchedule", DaySchedule);
            return this;
        }

        /**
         * If a fragment is set, the result goes back to that fragment. A context that is not an
         * Activity cannot take a request code, so the screen is started plainly and no result ever
         * comes back.
         */
        @Override
        public f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new f_2(a);
        }

        /**
         * The key "AttendDate" must match the key read in loadExtras.
         */
        public AttendStudentsScheduleListActivity_.IntentBuilder setAttendDate(String AttendDate) {
            super.a("AttendDate", AttendDate);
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

    /**
     * A key missing from the intent leaves the field as it was, which is null in the base class. A
     * key that is present with a null value sets the field to null.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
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
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this activity with its own notifier while initialising, then restores the previous one
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(lifecycleHelper);
        // Extras are loaded in init_, before super.onCreate, so daySchedule and attendDate are
        // already set when the base class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // Must come after the extras are loaded. Binding the views calls setupScreen, which sends
        // the request using daySchedule.
        setContentView(R.layout.activity_attend_students_schedule_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent intent) {
        // A new intent replaces daySchedule and attendDate. The list is not fetched again here.
        super.setIntent(intent);
        loadExtras();
    }

    private void init_(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    /**
     * The view fields are assigned before onSessionRefresh and setupScreen run, because
     * setupScreen uses titleView8 and recyclerView.
     */
    @Override
    public void a(i.a.a.c.a_2 views) {
        titleView8 = ((TextView) views.a(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) views.a(R.id.recycler));
        mainLayout = ((LinearLayout) views.a(R.id.ll_main));
        View view;
        view = views.a(R.id.iv_back);
        if (view!= null) {
            view.setOnClickListener(new BackClickListener(this));
        }
        onSessionRefresh();
        setupScreen();
    }

}
