/*
 * Wires the schedule fragment to its layout and arguments. onCreate reads ClassRoomId into
 * classRoomId and takes a layout inflater from the activity, onCreateView inflates the schedule
 * layout, and onViewCreated binds the recycler, calendar container, footer, two labels and
 * calendar holder before calling init. Three clickable views are hooked to nextWeek, previousWeek
 * and resetToToday. onDestroyView drops every bound view, so code running after that sees nulls.
 * Callers create the fragment through the nested builder, which stores the classroom id as an
 * argument.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolScheduleFragment_
        extends SchoolScheduleFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key written by the builder and read back by injectFragmentArguments_.
     */
    public static final String CLASS_ROOM_ID_ARG = "ClassRoomId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static SchoolScheduleFragment_.FragmentBuilder_ builder() {
        return new SchoolScheduleFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only while init_ runs, so the listener
        // registration attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the superclass returned no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_school_schedule, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and then calls init, once for each created
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view field is cleared so nothing holds the destroyed view hierarchy.
        contentView_ = null;
        recyclerView = null;
        calendarContainer = null;
        footerLayout = null;
        dayLabel = null;
        dateLabel = null;
        calendarHolder = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Taken during onCreate, when the fragment is attached and getActivity can supply the
        // service.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, classRoomId keeps whatever value the superclass gives it.
            if (args.containsKey(CLASS_ROOM_ID_ARG)) {
                classRoomId = args.getInt(CLASS_ROOM_ID_ARG);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view with id recycler must be a SuperRecyclerView in the layout, or this cast fails
        // when binding.
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        calendarContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.content_frame));
        footerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        dayLabel = ((TextView) hasViews.internalFindViewById(R.id.day_name));
        dateLabel = ((TextView) hasViews.internalFindViewById(R.id.day_number));
        calendarHolder = ((LinearLayout) hasViews.internalFindViewById(R.id.weekCalendar_layout));
        // These three views are only used for click handling, so they are held in locals rather
        // than fields.
        View view_next = hasViews.internalFindViewById(R.id.next);
        View view_priv = hasViews.internalFindViewById(R.id.priv);
        View view_day_layout = hasViews.internalFindViewById(R.id.day_layout);
        // Each listener is set only if its view exists in the inflated layout; a layout without
        // one simply lacks that action.
        if (view_next!= null) {
            view_next.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    nextWeek();
                }

            }
            );
        }
        if (view_priv!= null) {
            view_priv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    previousWeek();
                }

            }
            );
        }
        if (view_day_layout!= null) {
            view_day_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    resetToToday();
                }

            }
            );
        }
        // Called last so init runs with every view field already bound.
        init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SchoolScheduleFragment_.FragmentBuilder_, SchoolScheduleFragment>
    {



        @Override
        public SchoolScheduleFragment build() {
            // build returns this subclass, since it is the one that injects arguments and binds
            // views.
            SchoolScheduleFragment_ fragment_ = new SchoolScheduleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable setter; the value is read back in onCreate of the built fragment.
         */
        public SchoolScheduleFragment_.FragmentBuilder_ ClassRoomId(int ClassRoomId) {
            args.putInt(CLASS_ROOM_ID_ARG, ClassRoomId);
            return this;
        }

    }

}
