/*
 * Runs as the concrete fragment in place of ScheduleExamListFragment. onCreate copies the fragment
 * arguments into the inherited fields, and onCreateView inflates fragment_schedule_exam when the
 * superclass returns no view. Once onViewCreated has run, it notifies itself, finds the recycler
 * view and calls after_view. FragmentBuilder_ puts the three arguments into a Bundle under the key
 * constants, and build() attaches that Bundle to a new instance. onDestroyView clears the view
 * references, and the base class checks for that in its network callbacks.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleExamListFragment_
    extends ScheduleExamListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys must match the ones injectFragmentArguments_ reads, or the fields keep their
     * defaults.
     */
    public final static String LECTURE_CLASS_ID_ARG = "lectureClassId";
    public final static String STUDENT_ID_ARG = "studentId";
    public final static String SLOT_START_ARG = "slotStart";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public final static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T >T getBean(final Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(final Class<T> beanClass, final T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The instance's own notifier is installed only while init_ runs, so the listener
        // registration lands on it; afterwards the previous notifier is restored.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(final int id) {
        // Before onCreateView or after onDestroyView no view exists, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_schedule_exam, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the field makes the base class's onResponse and onFailure return early when a
        // request outlives the view.
        superRecyclerView = null;
    }

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected in onCreate, before any view exists, so the ids are set by the
        // time onResume triggers loadData.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        // after_view runs only after the recycler field is bound, and it resets the flag that lets
        // onResume build the list.
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // Missing keys, or no arguments at all, leave the defaults: -1 for both ids and false for
        // slotStart.
        if (args!= null) {
            if (args.containsKey(LECTURE_CLASS_ID_ARG)) {
                lectureClassId = args.getLong(LECTURE_CLASS_ID_ARG);
            }
            if (args.containsKey(STUDENT_ID_ARG)) {
                studentId = args.getLong(STUDENT_ID_ARG);
            }
            if (args.containsKey(SLOT_START_ARG)) {
                slotStart = args.getBoolean(SLOT_START_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ScheduleExamListFragment>
    {


        @Override
        public ScheduleExamListFragment build() {
            // Builds the subclass so that argument injection and view binding happen for the
            // returned fragment.
            ScheduleExamListFragment_ fragment_ = new ScheduleExamListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ lectureClassId(long lectureClassId) {
            args.putLong(LECTURE_CLASS_ID_ARG, lectureClassId);
            return this;
        }

        public FragmentBuilder_ studentId(long studentId) {
            args.putLong(STUDENT_ID_ARG, studentId);
            return this;
        }

        public FragmentBuilder_ slotStart(boolean slotStart) {
            args.putBoolean(SLOT_START_ARG, slotStart);
            return this;
        }

    }

}
