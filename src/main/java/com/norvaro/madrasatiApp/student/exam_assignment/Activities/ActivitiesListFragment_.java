/*
 * Subclass that binds ActivitiesListFragment to its layout and arguments. onCreate registers it
 * with its own view-change notifier and copies subjectId and listStatus from the arguments.
 * onCreateView inflates the layout when the parent returns none. onViewCreated fires the notifier,
 * whose onViewChanged finds the recycler and calls AfterViews. FragmentBuilder_ is how callers
 * create instances carrying those arguments.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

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

public final class ActivitiesListFragment_ extends ActivitiesListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String SUBJECT_ID_ARG = "subjectId";
    public static final String LIST_STATUS_ARG = "listStatus";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is swapped in only around init_, so the registration made there
        // goes to this fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before the view is created or after it is destroyed.
        return (T) ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recycler lets the parent's network callbacks and onResume see that there is no
        // view to update.
        contentView_ = null;
        recycler = null;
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanType) {
        return (T) beans_.get(beanType);
    }

    @Override
    public <T> void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from onViewCreated, so the recycler is bound before AfterViews and the following
        // onResume use it.
        recycler = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);

        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A key missing from the arguments leaves its field unchanged: 0 or null on a new
        // instance.
        if (args_ != null) {
            if (args_.containsKey(SUBJECT_ID_ARG)) {
                subjectId = args_.getInt(SUBJECT_ID_ARG);
            }
            if (args_.containsKey(LIST_STATUS_ARG)) {
                listStatus = args_.getString(LIST_STATUS_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ActivitiesListFragment> {

        @Override
        public ActivitiesListFragment build() {
            // Builds this subclass so the binding above applies, with the arguments collected by
            // subjectId and listStatus attached.
            ActivitiesListFragment_ fragment_ = new ActivitiesListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ subjectId(int subjectId) {
            args.putInt(SUBJECT_ID_ARG, subjectId);
            return this;
        }

        public FragmentBuilder_ listStatus(String listStatus) {
            args.putString(LIST_STATUS_ARG, listStatus);
            return this;
        }
    }
}
