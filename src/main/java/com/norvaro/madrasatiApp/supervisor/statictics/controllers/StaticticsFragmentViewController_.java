/*
 * Extends StaticticsFragmentViewController and does the wiring its annotations describe. onCreate
 * registers this fragment for view notifications and copies teacherId and schoolId from the
 * arguments. onCreateView falls back to inflating fragment_friends_request_v2, and onViewCreated
 * triggers onViewChanged, which binds superRecyclerView and then calls after_view.
 * FragmentBuilder_ builds instances with both ids stored in the arguments Bundle, and
 * onDestroyView clears the view references so pending callbacks find null.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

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

public final class StaticticsFragmentViewController_
        extends StaticticsFragmentViewController
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them.
     */
    public final static String TEACHER_ID_ARG = "teacherId";
    public final static String SCHOOL_ID_ARG = "schoolId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class through putBean and returned by getBean; getBean gives null for a
     * class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed globally while init_ runs, so the registration in
        // init_ goes to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists and after onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the parent class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_friends_request_v2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing this field is what makes onRefresh and the loadData callbacks return early
        // after the view is gone.
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after super, once the views exist; this reaches after_view, so list setup and
        // the page-1 request happen on every view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StaticticsFragmentViewController_.FragmentBuilder_ builder() {
        return new StaticticsFragmentViewController_.FragmentBuilder_();
    }

    @Override
    public <T_T> T_T getBean(Class<T_T> beanClass) {
        return (T_T) beans_.get(beanClass);
    }

    @Override
    public <T_T> void putBean(Class<T_T> beanClass, T_T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    /**
     * Copies only the keys that are present; a missing key leaves its int field at 0.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TEACHER_ID_ARG)) {
                teacherId = args_.getInt(TEACHER_ID_ARG);
            }
            if (args_.containsKey(SCHOOL_ID_ARG)) {
                schoolId = args_.getInt(SCHOOL_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<StaticticsFragmentViewController_.FragmentBuilder_, StaticticsFragmentViewController>
    {


        @Override
        public StaticticsFragmentViewController build() {
            StaticticsFragmentViewController_ fragment_ = new StaticticsFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public StaticticsFragmentViewController_.FragmentBuilder_ teacherId(int teacherId) {
            args.putInt(TEACHER_ID_ARG, teacherId);
            return this;
        }

        public StaticticsFragmentViewController_.FragmentBuilder_ schoolId(int schoolId) {
            args.putInt(SCHOOL_ID_ARG, schoolId);
            return this;
        }

    }

}
