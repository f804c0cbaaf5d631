/*
 * Subclass that adds view binding to the report-and-awards fragment. In onCreate it registers
 * itself with its own notifier. onCreateView inflates the layout when the superclass returns no
 * view, and onViewCreated fires the notifier. That calls onViewChanged, which looks up the tab
 * layout and the pager and then runs after_view. onDestroyView clears the stored root view and the
 * view fields, so lookups return null until a new view exists. Instances come from the nested
 * builder, which attaches its arguments.
 */
package com.norvaro.madrasatiApp.student.myReport.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentReportAndAwardsFragment_

        extends StudentReportAndAwardsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed so that the registration in init_ goes to it, and
        // the previous notifier is put back once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because contentView_ is null at
        // those times.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The declared layout is inflated only when the superclass supplies no view.
        if ((contentView_ == null)) {
            contentView_ = inflater.inflate(R.layout.fragment_report_awards_student, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view hierarchy be released; onViewChanged assigns
        // them again for the next view.
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super so the view exists, and it triggers onViewChanged on this
        // fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tab_layout);
        viewPager = (NonSwipeableViewPager) hasViews.internalFindViewById(R.id.pager);
        // after_view runs only once both fields are assigned, because it uses both of them
        // directly.
        after_view();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StudentReportAndAwardsFragment> {

        public StudentReportAndAwardsFragment build() {
            StudentReportAndAwardsFragment_ fragment_ = new StudentReportAndAwardsFragment_();
            // args is the argument bundle collected by the builder.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
