/*
 * Subclass of ScheduleProjectsListFragment that supplies view lookup, argument injection and a
 * bean map through the AndroidAnnotations API. onCreate swaps in this fragment's
 * OnViewChangedNotifier while init_ registers the fragment as listener and copies the subjectId
 * argument, before super.onCreate runs. onViewCreated fires that notifier. onViewChanged then
 * binds superRecyclerView and calls after_view. FragmentBuilder_ creates instances that carry a
 * subject id.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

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

public final class ScheduleProjectsListFragment_ extends ScheduleProjectsListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String SUBJECT_ID_ARG = "subjectId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener targets the currently installed notifier. The swap must
        // therefore happen before init_, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass returns no view, the list layout is inflated here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_schedule_project_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling superRecyclerView makes the parent's null checks skip network callbacks that
        // arrive after the view is gone.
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

    public static ScheduleProjectsListFragment_.FragmentBuilder_ builder() {
        return new ScheduleProjectsListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding the recycler before after_view means the following onResume finds a non-null
        // view and builds the list.
        superRecyclerView = (SuperRecyclerView)hasViews.internalFindViewById(R.id.recycler);
        this.after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // A missing bundle or key leaves subjectId at its default of -1.
        if (args != null) {
            if (args.containsKey(SUBJECT_ID_ARG)) {
                this.subjectId = args.getInt(SUBJECT_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ScheduleProjectsListFragment> {

        @Override
        public ScheduleProjectsListFragment build() {
            ScheduleProjectsListFragment_ fragment_ = new ScheduleProjectsListFragment_();
            // The bundle filled by subjectId() becomes the fragment's arguments, which
            // injectFragmentArguments_ reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ScheduleProjectsListFragment_.FragmentBuilder_ subjectId(int subjectId) {
            args.putInt(SUBJECT_ID_ARG, subjectId);
            return this;
        }
    }

}
