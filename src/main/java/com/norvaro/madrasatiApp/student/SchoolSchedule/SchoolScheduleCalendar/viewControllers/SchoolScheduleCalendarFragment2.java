/*
 * Binds views and arguments onto SchoolScheduleFragment2 and offers a builder that creates it.
 * During onCreate it swaps in its own OnViewChangedNotifier, registers itself as a listener and
 * reads the ClassRoomId argument, then puts the previous notifier back. onCreateView inflates the
 * schedule layout when the superclass returns no view. onViewCreated then fires the notifier,
 * which calls onViewChanged to look up each widget by id, attach the resend and refresh listeners
 * and call resetState. onDestroyView clears every view reference so none outlives its view
 * hierarchy.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolScheduleCalendarFragment2 extends SchoolScheduleFragment2
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier; listeners registered while it is installed in onCreate are the ones
     * told when the views are ready.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; a later putBean for the same class replaces the earlier value.
     */
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    private View rootView;

    public static SchoolScheduleCalendarFragmentBuilder builder() {
        return new SchoolScheduleCalendarFragmentBuilder();
    }

    /**
     * Leaves classRoomId at its default of -1 when there are no arguments or no ClassRoomId key.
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
    public <T extends View> T internalFindViewById(int i) {
        // Returns null before onCreateView or after onDestroyView, so every lookup in
        // onViewChanged then yields null.
        return rootView == null ? null : (T) rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate, which keeps
        // this fragment's registration confined to its own binder.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(binder);
        bindArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflter, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence; the layout is inflated only as a
        // fallback.
        rootView = super.onCreateView(inflter, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflter.inflate(R.layout.fragment_school_schedule_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so these references are dropped here; onViewChanged
        // sets them again for the next view.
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
        // Runs after super.onViewCreated so rootView is in place when onViewChanged looks up the
        // widgets.
        binder.notifyViewChanged((HasViews) this);
    }

    private void bindArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; it returns null when nothing was stored for the key.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        scheduleList = (RecyclerView) finder.internalFindViewById(R.id.rlv_school_schedule);
        resendButton = (Button) finder.internalFindViewById(R.id.btn_resend);
        monthLabel = (TextView) finder.internalFindViewById(R.id.month_name);
        dayLabel = (TextView) finder.internalFindViewById(R.id.day_name);
        weekCalendar = (WeekCalendar) finder.internalFindViewById(R.id.weekCalendar);
        emptyView = (LinearLayout) finder.internalFindViewById(R.id.ll_empty_view);
        progressBar = (ProgressBar) finder.internalFindViewById(R.id.progress_bar);
        refreshButton = (ImageButton) finder.internalFindViewById(R.id.ib_refresh);
        // The null checks skip listener setup when the layout lacks these buttons.
        if (resendButton != null) {
            resendButton.setOnClickListener(new ResendClickListener(this));
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new RefreshClickListener(this));
        }
        // Clearing initialized here makes the next onResume run setupList and setupCalendar
        // against the newly bound views.
        resetState();
    }

    public static class SchoolScheduleCalendarFragmentBuilder
            extends FragmentBuilder<SchoolScheduleCalendarFragmentBuilder, SchoolScheduleFragment2> {

        /**
         * The returned fragment has the arguments collected by the builder, which readArguments
         * later reads during onCreate.
         */
        public SchoolScheduleFragment2 build() {
            SchoolScheduleCalendarFragment2 fragment = new SchoolScheduleCalendarFragment2();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
