/*
 * Binds the fragment to its layout and arguments. `onCreate` copies any arguments present into the
 * parent's fields and registers for view binding. When the view is created, this class looks up
 * the recycler and calls `after_view`. `onDestroyView` nulls the view references, so the parent's
 * null checks make late network callbacks and posted scrolls return early. The builder stores the
 * three arguments in a Bundle under the same keys that `onCreate` reads back.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Assignment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleAssignmentListFragment_
    extends ScheduleAssignmentListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String LECTURE_CLASS_ID_ARG = "lectureClassId";
    public final static String SLOT_START_ARG = "slotStart";
    public final static String STUDENT_ID_ARG = "studentId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class; `getBean` returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    //noinspection unchecked
    public<T >T getBean(Class<T> clazz) {
        return((T) beans_ .get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only while `init_` runs, so the registration
        // attaches to it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before the view exists or after it is destroyed.
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, the layout is inflated without attaching it, leaving
        // attachment to the fragment manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_schedule_teacher_exam, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing this field lets the parent's null checks stop callbacks that arrive after the
        // view is gone.
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ScheduleAssignmentListFragment_ .FragmentBuilder_ builder() {
        return new ScheduleAssignmentListFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the recycler before `after_view` resets the setup flag, so the next `onResume`
        // sets up this view.
        superRecyclerView = hasViews.internalFindViewById(R.id.recycler);
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments or keys leave the defaults: -1, false and -1.
        if (args_!= null) {
            if (args_ .containsKey("lectureClassId")) {
                lectureClassId = args_ .getInt("lectureClassId");
            }
            if (args_ .containsKey("slotStart")) {
                slotStart = args_ .getBoolean("slotStart");
            }
            if (args_ .containsKey("studentId")) {
                studentId = args_ .getLong("studentId");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ScheduleAssignmentListFragment_ .FragmentBuilder_, ScheduleAssignmentListFragment >
    {


        @Override
        public ScheduleAssignmentListFragment build() {
            ScheduleAssignmentListFragment_ fragment_ = new ScheduleAssignmentListFragment_();
            // The arguments are attached before the fragment is returned, so `onCreate` can read
            // them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ScheduleAssignmentListFragment_ .FragmentBuilder_ lectureClassId(int lectureClassId) {
            args.putInt("lectureClassId", lectureClassId);
            return this;
        }

        public ScheduleAssignmentListFragment_ .FragmentBuilder_ slotStart(boolean slotStart) {
            args.putBoolean("slotStart", slotStart);
            return this;
        }

        public ScheduleAssignmentListFragment_ .FragmentBuilder_ studentId(long studentId) {
            args.putLong("studentId", studentId);
            return this;
        }

    }

}
