/*
 * Concrete lesson feedback fragment that supplies arguments and views to
 * BaseLessonFeedbackListFragment. Builder stores a DaySchedule under the key daySchedule, and
 * onCreate registers the fragment with its notifier and copies that argument into daySchedule.
 * onViewCreated fires the notifier, and onViewChanged finds the recycler and calls initList, which
 * starts the fetch. onDestroyView clears rootView and recycler, so the base class drops replies
 * that arrive later.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class LessonFeedbackListFragment
        extends BaseLessonFeedbackListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    /**
     * Without the daySchedule key the field stays null, and the fetch started by initList then
     * fails when it asks for the lecture id.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("daySchedule")) {
                this.daySchedule = (DaySchedule) args.getSerializable("daySchedule");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return (rootView == null ? null : (T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The swap makes the registration in initFromBundle land on this fragment's notifier; the
        // previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_lesson_feedback_list when the base class supplies no
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lesson_feedback_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Setting recycler to null is what makes the base class callbacks return early once the
        // view is gone.
        this.recycler = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked lookup in a plain map keyed by class; a missing key yields null.
        return (T) injectors.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectors.put(key, value);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        recycler = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        initList();
    }

    /**
     * build gives the collected arguments to a new LessonFeedbackListFragment, returned as the
     * base class type.
     */
    public static class Builder extends FragmentBuilder<Builder, BaseLessonFeedbackListFragment> {
        @Override
        public BaseLessonFeedbackListFragment build() {
            BaseLessonFeedbackListFragment mFragment = new LessonFeedbackListFragment();
            mFragment.setArguments(args);
            return mFragment;
        }

        public Builder withSchedule(DaySchedule schedule) {
            args.putSerializable("daySchedule", schedule);
            return this;
        }
    }
}
