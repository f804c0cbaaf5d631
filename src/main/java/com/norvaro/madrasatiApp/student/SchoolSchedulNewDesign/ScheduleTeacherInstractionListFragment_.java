/*
 * Subclass of ScheduleTeacherInstractionListFragment that finds its text and progress views,
 * injects the LecutueIdEnc string argument and keeps a bean map through the AndroidAnnotations
 * API. onCreate installs this fragment's own notifier while init_ registers the fragment and reads
 * the arguments, so LecutueIdEnc is set before super.onCreate. After onViewCreated, the notifier
 * calls onViewChanged, which looks up tv_content and progress_bar in contentView_ and then runs
 * after_view. onDestroyView nulls those references, so parent code that runs after that sees null
 * views.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleTeacherInstractionListFragment_
        extends ScheduleTeacherInstractionListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String LECUTUE_ID_ENC_ARG = "LecutueIdEnc";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is installed, so this one is installed
        // first and the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so every lookup returns null
        // then.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass returns no view, the teacher instruction layout is inflated as the
        // content view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_schedule_teacher_instraction, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears the view references so nothing keeps the destroyed hierarchy alive.
        tv_content = null;
        progress_bar = null;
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

    public static ScheduleTeacherInstractionListFragment_.FragmentBuilder_ builder() {
        return new ScheduleTeacherInstractionListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are looked up before after_view runs, so after_view can use them directly.
        tv_content = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        progress_bar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        after_view();
    }

    /**
     * You should not use this method to add arguments to the fragment, use {@link ScheduleTeacherInstractionListFragment_.FragmentBuilder_} methods instead.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing bundle or key leaves LecutueIdEnc unchanged.
            if (args_.containsKey(ScheduleTeacherInstractionListFragment_.LECUTUE_ID_ENC_ARG)) {
                LecutueIdEnc = args_.getString(ScheduleTeacherInstractionListFragment_.LECUTUE_ID_ENC_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ScheduleTeacherInstractionListFragment_.FragmentBuilder_, ScheduleTeacherInstractionListFragment>
    {


        @Override
        public ScheduleTeacherInstractionListFragment build() {
            ScheduleTeacherInstractionListFragment_ fragment_ = new ScheduleTeacherInstractionListFragment_();
            // The builder's bundle becomes the arguments read back by injectFragmentArguments_
            // during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ScheduleTeacherInstractionListFragment_.FragmentBuilder_ LecutueIdEnc(String LecutueIdEnc) {
            // The string is stored under the LecutueIdEnc key, the same key
            // injectFragmentArguments_ checks.
            args.putString(ScheduleTeacherInstractionListFragment_.LECUTUE_ID_ENC_ARG, LecutueIdEnc);
            return this;
        }
    }

}
