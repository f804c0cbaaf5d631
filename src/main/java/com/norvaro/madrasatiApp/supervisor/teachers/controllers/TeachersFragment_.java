/*
 * Subclass of TeachersFragment that inflates fragment_teachers, binds the SuperRecyclerView into
 * the parent's field and restores the supervisorSchoolsSchoolList argument as a Parcelable. In
 * onCreate, its own notifier is made current while init_ registers the listener and injects
 * arguments, then the previous notifier is restored. onViewCreated makes that notifier call
 * onViewChanged, which binds the view and calls after_view, so the parent's first request starts
 * only once a view exists. onDestroyView nulls the view fields, which the parent's callbacks check
 * before using the recycler. FragmentBuilder_ stores the argument and attaches it on build.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.SupervisorSchoolsSchoolList;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeachersFragment_
        extends TeachersFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared key for putParcelable in the builder and getParcelable in injectFragmentArguments_.
     */
    public static final String SUPERVISOR_SCHOOLS_SCHOOL_LIST_ARG = "supervisorSchoolsSchoolList";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in means the registration inside init_ lands on
        // onViewChangedNotifier_; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view when it returns one; otherwise the layout is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teachers, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling superRecyclerView makes the parent's onResponse, onFailure and onRefresh return
        // early once the view is gone.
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

    public static TeachersFragment_ .FragmentBuilder_ builder() {
        return new TeachersFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // after_view is called right after binding, and it starts loadData, so each new view
        // triggers one request.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without a Bundle or the key, supervisorSchoolsSchoolList stays null and the parent's
        // loadData would fail on it.
        if (args!= null) {
            if (args.containsKey(SUPERVISOR_SCHOOLS_SCHOOL_LIST_ARG)) {
                supervisorSchoolsSchoolList = ((SupervisorSchoolsSchoolList) args.getParcelable(SUPERVISOR_SCHOOLS_SCHOOL_LIST_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<TeachersFragment_ .FragmentBuilder_, TeachersFragment>
    {


        @Override
        public TeachersFragment build() {
            TeachersFragment_ fragment_ = new TeachersFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the school as a Parcelable; it must be set before build for the fragment to load
         * anything.
         */
        public FragmentBuilder_ supervisorSchoolsSchoolList(SupervisorSchoolsSchoolList supervisorSchoolsSchoolList) {
            args.putParcelable(SUPERVISOR_SCHOOLS_SCHOOL_LIST_ARG, supervisorSchoolsSchoolList);
            return this;
        }

    }

}
