/*
 * Adds the lifecycle wiring for AttendStudentsScheduleListFragment. onCreate first runs init_,
 * which registers this instance for view-change callbacks, copies the DaySchedule and AttendDate
 * arguments into fields and fetches a LayoutInflater. After onCreateView returns the content view,
 * onViewCreated fires the notifier, and onViewChanged binds the recycler and ll_main views before
 * calling after_view. onDestroyView drops those references, and the nested builder packs arguments
 * into a Bundle for a new instance.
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

public final class AttendStudentsScheduleListFragment_
        extends AttendStudentsScheduleListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DAY_SCHEDULE_ARG = "DaySchedule";

    public final static String ATTEND_DATE_ARG = "AttendDate";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's own notifier so that the registration inside init_ attaches to
        // it. The previous notifier is put back after super.onCreate, so the swap lasts only for
        // this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so a lookup in either window
        // binds null fields.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used as is; the layout is inflated only when that
        // result is null, with attach false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_attend_students_schedule_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the old hierarchy be released; the next onViewCreated
        // binds them again through onViewChanged.
        contentView_ = null;
        superRecyclerView = null;
        ll_main = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // This runs from onCreate while the fragment is attached, so getActivity supplies the
        // inflater service that is cast here.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AttendStudentsScheduleListFragment_.FragmentBuilder_ builder() {
        return new AttendStudentsScheduleListFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached from onViewCreated through the notifier, so both views are bound before
        // after_view runs.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        ll_main = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DAY_SCHEDULE_ARG)) {
                // Only keys that are present are read, so a missing argument leaves the superclass
                // field at its default.
                DaySchedule = ((com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule) args_.getSerializable(DAY_SCHEDULE_ARG));
            }
            if (args_.containsKey(ATTEND_DATE_ARG)) {
                AttendDate = args_.getString(ATTEND_DATE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<AttendStudentsScheduleListFragment_.FragmentBuilder_, AttendStudentsScheduleListFragment>
    {


        @Override
        public AttendStudentsScheduleListFragment build() {
            // Each build makes a fresh instance and hands it the builder's argument bundle.
            AttendStudentsScheduleListFragment_ fragment_ = new AttendStudentsScheduleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls chain, as in
         * builder().DaySchedule(d).AttendDate(s).build().
         */
        public AttendStudentsScheduleListFragment_.FragmentBuilder_ DaySchedule(com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule DaySchedule) {
            args.putSerializable(DAY_SCHEDULE_ARG, DaySchedule);
            return this;
        }

        public AttendStudentsScheduleListFragment_.FragmentBuilder_ AttendDate(String AttendDate) {
            args.putString(ATTEND_DATE_ARG, AttendDate);
            return this;
        }
    }

}
