/*
 * Hosts the school schedule calendar as a fragment and binds its views. In onCreate, setup
 * registers the fragment on its own notifier, reads the classroom id from the arguments and gets
 * an inflater. onCreateView keeps the superclass view, or inflates the schedule layout if there is
 * none. onViewCreated then fires the notifier, and onViewChanged fills the view fields, wires the
 * next, previous and day controls and finally calls init. onDestroyView clears every view
 * reference. The nested builder writes the arguments that readArguments later reads.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class SchoolScheduleCalendarFragment extends SchoolScheduleFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by their exact Class. A lookup for a subclass or interface does not match
     * an entry stored under another class.
     */
    private final Map<Class<?>, Object> components = new HashMap<>();
    private View rootView;

    /**
     * If the arguments or the key are missing, classRoomId keeps whatever value the field already
     * had.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("ClassRoomId")) {
                classRoomId = args.getInt("ClassRoomId");
            }
        }
    }

    /**
     * The key written by setClassRoomId must stay the same as the key read in readArguments, or
     * the id is silently dropped.
     */
    public static SchoolScheduleCalendarFragmentBuilder builder() {
        return new SchoolScheduleCalendarFragmentBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so binding at those times
        // yields null for every view.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> componentClass) {
        @SuppressWarnings("unchecked")
        T component = (T) components.get(componentClass);
        if (component == null) {
            // Returns null for any class that was never passed to putBean.
            return null;
        }
        return component;
    }

    @Override
    public <T> void putBean(Class<T> componentClass, T component) {
        components.put(componentClass, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier stays current through setup and super.onCreate, so the registration lands
        // on this fragment's notifier; the previous notifier is then restored.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        setup(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes precedence, and the schedule layout is
        // inflated only when it returns null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // if fragment view was created by the superclass use it instead
            // of inflating a layout.
            rootView = view;
        } else {
            view = inflater.inflate(R.layout.fragment_school_schedule, container, false);
            rootView = view;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    
        // With the view fields cleared, the fragment holds no references into a destroyed view
        // tree. internalFindViewById then returns null until onCreateView runs again.
        rootView = null;
        recyclerView = null;
        calendarContainer = null;
        footerLayout = null;
        dayLabel = null;
        dateLabel = null;
        calendarHolder = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing here, after onCreateView has set rootView, lets each lookup in onViewChanged find
        // its view.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void setup(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
        // getActivity must be non-null here. setup runs only from onCreate, when the fragment is
        // attached to its activity.
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (SuperRecyclerView)finder.internalFindViewById(R.id.recycler);
        calendarContainer = (FrameLayout)finder.internalFindViewById(R.id.content_frame);
        footerLayout = (LinearLayout)finder.internalFindViewById(R.id.ll_main);
        dayLabel = (TextView)finder.internalFindViewById(R.id.day_name);
        dateLabel = (TextView)finder.internalFindViewById(R.id.day_number);
        calendarHolder = (LinearLayout)finder.internalFindViewById(R.id.weekCalendar_layout);
        View nextButton = finder.internalFindViewById(R.id.next);
        View previousButton = finder.internalFindViewById(R.id.priv);
        View dayLayout = finder.internalFindViewById(R.id.day_layout);
        if (nextButton != null) {
            // The next button gets a ReloadClickListener, while the previous button and the day
            // layout each get their own listener; any control missing from the layout is skipped.
            nextButton.setOnClickListener(new ReloadClickListener(this));
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(new PreviousClickListener(this));
        }
        if (dayLayout != null) {
            dayLayout.setOnClickListener(new DayClickListener(this));
        }
        // Runs last so init sees the view fields already bound.
        init();
    }

    public static class SchoolScheduleCalendarFragmentBuilder extends FragmentBuilder<SchoolScheduleCalendarFragmentBuilder, SchoolScheduleFragment> {

        public SchoolScheduleFragment build() {
            SchoolScheduleCalendarFragment fragment_ = new SchoolScheduleCalendarFragment();
            // Every value set on the builder reaches the fragment only through these arguments,
            // which readArguments reads in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SchoolScheduleCalendarFragmentBuilder setClassRoomId(int classRoomId) {
            args.putInt("ClassRoomId", classRoomId);
            return this;
        }

    }

}
