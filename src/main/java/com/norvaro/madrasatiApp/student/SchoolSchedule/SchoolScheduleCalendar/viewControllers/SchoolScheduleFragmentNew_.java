/*
 * Subclass that performs the wiring the annotated fragment asks for: onCreate reads the
 * ClassRoomId argument, onCreateView inflates the schedule layout, and onViewCreated looks up each
 * view field, attaches the resend click and then calls after_view. The lookup runs through a
 * notifier that is registered while onCreate runs and fired from onViewCreated, so binding repeats
 * for every new view. onDestroyView nulls each view field, which the base class's null checks on
 * progress_bar and rlv_school_schedule depend on. Instances come from the nested builder, which
 * stores the classroom id in the arguments bundle.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SchoolScheduleFragmentNew_
        extends SchoolScheduleFragmentNew
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key written by the builder and read back by injectFragmentArguments_.
     */
    public static final String CLASS_ROOM_ID_ARG = "ClassRoomId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static SchoolScheduleFragmentNew_.FragmentBuilder_ builder() {
        return new SchoolScheduleFragmentNew_.FragmentBuilder_();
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
            contentView_ = inflater.inflate(R.layout.fragment_school_schedule_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and then runs after_view, once for each
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets pending callbacks and later onResume calls detect the destroyed view
        // through their null checks.
        contentView_ = null;
        rlv_school_schedule = null;
        btn_resend = null;
        month_name = null;
        day_name = null;
        weekCalendar = null;
        ll_empty_view = null;
        progress_bar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, ClassRoomId keeps its -1 default.
            if (args.containsKey(CLASS_ROOM_ID_ARG)) {
                ClassRoomId = args.getInt(CLASS_ROOM_ID_ARG);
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
        rlv_school_schedule = ((RecyclerView) hasViews.internalFindViewById(R.id.rlv_school_schedule));
        btn_resend = ((Button) hasViews.internalFindViewById(R.id.btn_resend));
        month_name = ((TextView) hasViews.internalFindViewById(R.id.month_name));
        day_name = ((TextView) hasViews.internalFindViewById(R.id.day_name));
        weekCalendar = ((WeekCalendar) hasViews.internalFindViewById(R.id.weekCalendar));
        ll_empty_view = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty_view));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        // The click is wired only when the layout contains the button.
        if (btn_resend!= null) {
            btn_resend.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    btn_resend();
                }

            }
            );
        }
        // Called last so after_view runs with every view field already set.
        after_view();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<SchoolScheduleFragmentNew_.FragmentBuilder_, SchoolScheduleFragmentNew>
    {



        @Override
        public SchoolScheduleFragmentNew build() {
            // build returns this subclass, since it is the one that injects arguments and binds
            // views.
            SchoolScheduleFragmentNew_ fragment_ = new SchoolScheduleFragmentNew_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable setter; the value is read back in onCreate of the built fragment.
         */
        public SchoolScheduleFragmentNew_.FragmentBuilder_ ClassRoomId(int ClassRoomId) {
            args.putInt(CLASS_ROOM_ID_ARG, ClassRoomId);
            return this;
        }

    }

}
