/*
 * Wires ParentCalenderFragment to its layout: it inflates the layout and binds each annotated view
 * by id once the view exists, then runs after_view. When the view is destroyed, it nulls those
 * views. During onCreate it registers itself with its own view-change notifier and copies the
 * ClassRoomId argument out of the arguments bundle. The nested builder puts that argument into a
 * bundle and returns an instance of this subclass, so the binding and injection run for fragments
 * made through it.
 */
package com.norvaro.madrasatiApp.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ParentCalenderFragment_
    extends ParentCalenderFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the parent class if it returns one; otherwise inflates the layout
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_parent_calender, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and runs after_view
        // before the first onResume.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these lets the parent class detect a destroyed view, as its callbacks do by
        // checking progress_bar.
        contentView_ = null;
        rlv_school_schedule = null;
        month_name = null;
        day_name = null;
        weekCalendar = null;
        ll_empty_view = null;
        progress_bar = null;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of whatever was stored under the key, or null if nothing was.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById, so they yield null when there is no content
        // view.
        rlv_school_schedule = (RecyclerView) hasViews.internalFindViewById(R.id.rlv_school_schedule);
        month_name = (TextView) hasViews.internalFindViewById(R.id.month_name);
        day_name = (TextView) hasViews.internalFindViewById(R.id.day_name);
        weekCalendar = (WeekCalendar) hasViews.internalFindViewById(R.id.weekCalendarParent);
        ll_empty_view = (LinearLayout) hasViews.internalFindViewById(R.id.ll_empty_view);
        progress_bar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        after_view();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands on it,
        // then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Overwrites the -1 default only when the key is present.
            if (args_.containsKey(CLASS_ROOM_ID_ARG)) {
                ClassRoomId = args_.getInt(CLASS_ROOM_ID_ARG);
            }
        }
    }

    /**
     * The Fragment arg field name for {@link #ClassRoomId}.
     */
    public final static String CLASS_ROOM_ID_ARG = "ClassRoomId";

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ParentCalenderFragment>
    {


        /**
         * Stores the value under CLASS_ROOM_ID_ARG, the same key that injectFragmentArguments_
         * reads back.
         */
        public FragmentBuilder_ ClassRoomId(int classRoomId) {
            args.putInt(CLASS_ROOM_ID_ARG, classRoomId);
            return this;
        }

        @Override
        public ParentCalenderFragment build() {
            // Creates the subclass rather than the base class so view binding and argument
            // injection take place.
            ParentCalenderFragment_ fragment_ = new ParentCalenderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
