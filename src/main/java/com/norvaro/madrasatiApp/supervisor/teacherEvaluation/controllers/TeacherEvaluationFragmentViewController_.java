/*
 * Subclass that does the setup the parent's annotations declare: it reads teacherId from the
 * arguments, finds the list and average views, wires the add button, and then calls after_view.
 * onCreate registers this fragment on its own notifier, and onViewCreated fires that notifier,
 * which runs onViewChanged. onDestroyView clears the view fields, which the parent's null checks
 * rely on. The nested builder creates this subclass with its arguments set.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class TeacherEvaluationFragmentViewController_ extends TeacherEvaluationFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String TEACHER_ID_ARG = "teacherId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > beans_ = (new HashMap < > ());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in init_ reaches this fragment's
        // notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Lookups return null before the view is created and after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the fragment's own layout when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teacher_evaluation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets pending network callbacks in the parent see null and
        // return early.
        contentView_ = null;
        superRecyclerView = null;
        avarag_val = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so views are bound and after_view runs every time a view is
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for any class not stored through putBean.
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        avarag_val = (TextView) hasViews.internalFindViewById(R.id.avarag_val);
        // The add button is optional; without it, no click listener is set.
        View view_addEvaluation = hasViews.internalFindViewById(R.id.addEvaluation);
        if (view_addEvaluation!= null) {
            view_addEvaluation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addEvaluation();
                }

            }
            );
        }
        // after_view runs only after the views above are assigned, because it uses both of them.
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, teacherId keeps its current value, which is 0 for a new instance.
            if (args.containsKey(TEACHER_ID_ARG)) {
                teacherId = args.getInt(TEACHER_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , TeacherEvaluationFragmentViewController>
    {


        @Override
        public TeacherEvaluationFragmentViewController build() {
            TeacherEvaluationFragmentViewController_ fragment_ = new TeacherEvaluationFragmentViewController_();
            // The id given to teacherId below is carried in these arguments and read back by
            // injectFragmentArguments_ in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ teacherId(int teacherId) {
            args.putInt(TEACHER_ID_ARG, teacherId);
            return this;
        }

    }

}
