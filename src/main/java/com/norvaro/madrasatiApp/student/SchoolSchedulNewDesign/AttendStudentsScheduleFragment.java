/*
 * Connects views and arguments to AttendStudentsListFragment through the AndroidAnnotations
 * view-notification helpers. onCreate installs this fragment's notifier, registers the fragment as
 * a listener and reads the schedule and date arguments. onCreateView supplies the layout, and
 * onViewCreated triggers onViewChanged, which finds the recycler and main layout and calls
 * prepareState. The builder writes the arguments that readArguments later reads. onDestroyView
 * clears the view references so pending callbacks can tell that the view is gone.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendStudentsScheduleFragment
        extends AttendStudentsListFragment
        implements
        BeanHolder,
        HasViews,
        OnViewChangedListener {

    private View rootView;
    /**
     * The notifier this fragment installs as current while onCreate runs.
     */
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    /**
     * Objects stored through putBean for this fragment, keyed by class.
     */
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    public static AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder builder() {
        return new AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // When there are no arguments, or a key is missing, schedule and attendDate stay null.
        if (args != null) {

            if (args.containsKey("DaySchedule")) {
                schedule = (DaySchedule) args.getSerializable("DaySchedule");
            }
            if (args.containsKey("AttendDate")) {
                attendDate = args.getString("AttendDate");
            }

        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier first makes the registration in initFragment attach
        // to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is kept; only a null result causes this layout to be
        // inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_attend_students_schedule_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Setting these to null lets AttendStudentsCallback and onResume skip UI work once the
        // view is destroyed.
        recyclerView = null;
        mainLayout = null;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectorHelper.notifyViewChanged((HasViews) this);
    }

    private void initFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
        // Runs during onCreate and needs an attached activity.
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never stored.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Runs after every view creation, so the fields point at the current layout, and
        // prepareState clears initialized so the next onResume sets up again.
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        mainLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_main);

        this.prepareState();
    }

    public static class AttendStudentsScheduleBuilder extends FragmentBuilder<AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder, AttendStudentsListFragment> {

        /**
         * Creates the concrete fragment but returns it as the list-fragment type, carrying the
         * collected arguments.
         */
        public AttendStudentsListFragment build() {
            AttendStudentsScheduleFragment fragment = new AttendStudentsScheduleFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder withSchedule(DaySchedule value) {
            // These keys must match the ones readArguments looks up.
            args.putSerializable("DaySchedule", value);
            return this;
        }

        public AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder withAttendDate(String value) {
            args.putString("AttendDate", value);
            return this;
        }


    }
}
