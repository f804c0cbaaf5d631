package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import noman.weekcalendar.WeekCalendar;

public final class SchoolScheduleCalendarFragment2 extends SchoolScheduleFragment2
        implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2 {

    /**
     * Each fragment has its own binder, used during onCreate and again once the view exists.
     */
    private final i.a.a.c.c_2 binder = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    private View rootView;

    public static SchoolScheduleCalendarFragmentBuilder builder() {
        return new SchoolScheduleCalendarFragmentBuilder();
    }

    /**
     * classRoomId stays -1 when the argument is absent, and -1 is then sent as ClassRoomId.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("ClassRoomId")) {
                classRoomId = arguments.getInt("ClassRoomId");
            }

        }
    }

    @Override
    public <T extends View> T a(int i) {
        // Returns null once onDestroyView has cleared rootView.
        return rootView == null ? null : (T) rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous binder is saved and restored after super.onCreate. The two calls must stay
        // paired around the arguments step.
        i.a.a.c.c_2 previousInjector = i.a.a.c.c_2.a(binder);
        bindArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflter, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflter, container, savedInstanceState);
        // Inflates the schedule layout only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflter.inflate(R.layout.fragment_school_schedule_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // View fields are nulled so the fragment holds no views after destruction. onResume checks
        // scheduleList for this case.
        super.onDestroyView();
        rootView = null;
        scheduleList = null;
        resendButton = null;
        monthLabel = null;
        dayLabel = null;
        weekCalendar = null;
        emptyView = null;
        progressBar = null;
        refreshButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((i.a.a.c.a_2) this);
    }

    private void bindArguments(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        readArguments();
    }

    @Override
    public void a(i.a.a.c.a_2 finder) {
        scheduleList = (RecyclerView) finder.a(R.id.rlv_school_schedule);
        resendButton = (Button) finder.a(R.id.btn_resend);
        monthLabel = (TextView) finder.a(R.id.month_name);
        dayLabel = (TextView) finder.a(R.id.day_name);
        weekCalendar = (WeekCalendar) finder.a(R.id.weekCalendar);
        emptyView = (LinearLayout) finder.a(R.id.ll_empty_view);
        progressBar = (ProgressBar) finder.a(R.id.progress_bar);
        refreshButton = (ImageButton) finder.a(R.id.ib_refresh);
        if (resendButton != null) {
            resendButton.setOnClickListener(new ResendClickListener(this));
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new RefreshClickListener(this));
        }
        resetState();
    }

    public static class SchoolScheduleCalendarFragmentBuilder
            extends i.a.a.b.d_2<SchoolScheduleCalendarFragmentBuilder, SchoolScheduleFragment2> {

        /**
         * Arguments are set before the fragment is returned, so readArguments sees them during
         * onCreate.
         */
        public SchoolScheduleFragment2 a() {
            SchoolScheduleCalendarFragment2 fragment = new SchoolScheduleCalendarFragment2();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
