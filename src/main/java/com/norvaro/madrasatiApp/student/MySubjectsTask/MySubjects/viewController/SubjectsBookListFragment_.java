/*
 * Subclass of SubjectsBookListFragment that supplies its arguments, its view and its view fields.
 * onCreate registers the fragment for view notifications and reads the subject and courses entries
 * from the arguments bundle. onViewCreated then fires that notification, which looks up the
 * recycler and tab layout by id and calls AfterViews. onDestroyView clears those fields, which is
 * what the parent's onResume null check on recycler relies on. FragmentBuilder_ creates the
 * fragment with its arguments stored in that bundle.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectsBookListFragment_ extends SubjectsBookListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder that writes the arguments and injectFragmentArguments_
     * that reads them.
     */
    public final static String SUBJECT_ARG = "subject";
    public final static String COURSES_ARG = "courses";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own one while init_
        // registers, then restored, so the registration lands on onViewChangedNotifier_ and not on
        // another component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or after onDestroyView has cleared it.
        return ((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself only when the parent class returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_subject_book_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the old view and makes the parent's null checks see
        // that no view is bound.
        contentView_ = null;
        recycler = null;
        tabLayout = null;    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which is where the view fields are set and
        // AfterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SubjectsBookListFragment_ .FragmentBuilder_ builder() {
        return new SubjectsBookListFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycler = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
        AfterViews();
    }

    /**
     * Keys absent from the bundle leave the fields unchanged, so each stays null unless the
     * builder set it.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(SUBJECT_ARG)) {
                subject = ((Subject) args_.getSerializable(SUBJECT_ARG));
            }
            if (args_.containsKey(COURSES_ARG)) {
                courses = ((TCourses) args_.getSerializable(COURSES_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SubjectsBookListFragment_ .FragmentBuilder_, SubjectsBookListFragment>
    {


        @Override
        public SubjectsBookListFragment build() {
            SubjectsBookListFragment_ fragment_ = new SubjectsBookListFragment_();
            // args is the builder's bundle, filled by the subject and courses setters before
            // build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SubjectsBookListFragment_ .FragmentBuilder_ subject(Subject subject) {
            args.putSerializable(SUBJECT_ARG, subject);
            return this;
        }

        public SubjectsBookListFragment_ .FragmentBuilder_ courses(TCourses courses) {
            args.putSerializable(COURSES_ARG, courses);
            return this;
        }

    }

}
