/*
 * Subclass of SchoolScheduleDetailsTabsFragment that supplies its arguments and view references.
 * The builder stores a day schedule, a Long id and a boolean flag in the arguments bundle.
 * onCreate copies them into the parent's fields before the parent's own onCreate runs. After the
 * view is created, the injector calls onViewChanged, which finds the tab layout, pager and other
 * views and then calls setupTitleBar. onDestroyView clears those fields, and getBean and putBean
 * keep a per-instance map of objects keyed by class.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment that reads arguments and binds views for SchoolScheduleDetailsTabsFragment. Create it
 * through builder() so the values reach the arguments bundle.
 */
public final class ScheduleDetailsTabsFragment extends SchoolScheduleDetailsTabsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static ScheduleDetailsTabsFragmentBuilder builder() {
        return new ScheduleDetailsTabsFragmentBuilder();
    }

    /**
     * Each key is read only when present, so a missing entry leaves the parent's value in place.
     * selectDateTime goes into lessonId and fromDroos into forceRefresh.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("daySchedule")) {
                daySchedule = (DaySchedule) args.getSerializable("daySchedule");
            }
            if (args.containsKey("selectDateTime")) {
                // withSelectDateTime writes a Long, which matches this cast.
                lessonId = (Long) args.getSerializable("selectDateTime");
            }
            if (args.containsKey("fromDroos")) {
                forceRefresh = args.getBoolean("fromDroos");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed while onCreate runs, so the registration in
        // injectArguments targets it; the previous notifier is restored afterwards. Arguments are
        // read before super.onCreate so the parent already sees them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();
    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in those windows
        // leave fields null.
        return rootView == null ?
                null :
                (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes priority. The fixed layout is inflated only when the parent
        // returns null, and it is not attached to the container, as fragments require.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school_schedule_details_tab, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, for example on the back stack, so references are
        // dropped here and found again after the next onCreateView.
        rootView = null;
        tabLayout = null;
        contentFrame = null;
        headerLayout = null;
        viewPager = null;
        loadingLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means the parent's setup runs before these view
        // fields are filled.
        injectorHelper.notifyViewChanged(this);
    }

    private void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // An id absent from the layout leaves its field null. setupTitleBar runs only after every
        // field is assigned.
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.tab_layout);
        contentFrame = (FrameLayout) finder.internalFindViewById(R.id.frRoot);
        headerLayout = (RelativeLayout) finder.internalFindViewById(R.id.toolbar);
        viewPager = (ViewPager) finder.internalFindViewById(R.id.pager);
        loadingLayout = (LinearLayout) finder.internalFindViewById(R.id.llProgress);
        setupTitleBar();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; a key that was never stored returns null.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    public static class ScheduleDetailsTabsFragmentBuilder extends FragmentBuilder<ScheduleDetailsTabsFragmentBuilder, SchoolScheduleDetailsTabsFragment> {

        /**
         * Every built instance is this subclass and carries the collected arguments, though the
         * declared return type is the parent.
         */
        public SchoolScheduleDetailsTabsFragment build() {
            ScheduleDetailsTabsFragment fragment_ = new ScheduleDetailsTabsFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes under the key readArguments checks and returns the builder for
         * chaining, as in builder().withDaySchedule(day).withFromDroos(true).build().
         */
        public ScheduleDetailsTabsFragmentBuilder withDaySchedule(DaySchedule daySchedule) {
            args.putSerializable("daySchedule", daySchedule);
            return this;
        }

        public ScheduleDetailsTabsFragmentBuilder withSelectDateTime(Long selectDateTime) {
            args.putSerializable("selectDateTime", selectDateTime);
            return this;
        }

        public ScheduleDetailsTabsFragmentBuilder withFromDroos(boolean fromDroos) {
            args.putBoolean("fromDroos", fromDroos);
            return this;
        }

    }
}
