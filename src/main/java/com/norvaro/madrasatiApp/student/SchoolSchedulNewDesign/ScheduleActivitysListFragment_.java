/*
 * Adds the lifecycle wiring for ScheduleActivitysListFragment. onCreate registers this instance
 * for view-change callbacks through a temporarily installed notifier and copies the LecutueId
 * argument into the field. onCreateView returns the superclass view or inflates the activity-list
 * layout. onViewCreated then binds superRecyclerView and calls after_view, ahead of the setup that
 * onResume performs. The nested builder stores the id in a Bundle and attaches it to a new
 * instance.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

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

public final class ScheduleActivitysListFragment_
        extends ScheduleActivitysListFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared by the builder setter and injectFragmentArguments_, so both read and write the same
     * key.
     */
    public final static String LECUTUE_ID_ARG = "LecutueId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ must attach to this notifier, so it is installed first and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the list layout only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_schedule_activity_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling superRecyclerView is what makes pending response callbacks return early once the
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

    public static ScheduleActivitysListFragment_.FragmentBuilder_ builder() {
        return new ScheduleActivitysListFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before after_view, so the null check in the next onResume sees a live view.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key keeps the -1 default.
            if (args_.containsKey(LECUTUE_ID_ARG)) {
                LecutueId = args_.getInt(LECUTUE_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ScheduleActivitysListFragment_.FragmentBuilder_, ScheduleActivitysListFragment>
    {


        @Override
        public ScheduleActivitysListFragment build() {
            ScheduleActivitysListFragment_ fragment_ = new ScheduleActivitysListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * builder().LecutueId(5).build() yields a fragment whose LecutueId reads 5 after onCreate.
         */
        public ScheduleActivitysListFragment_.FragmentBuilder_ LecutueId(int LecutueId) {
            args.putInt(LECUTUE_ID_ARG, LecutueId);
            return this;
        }
    }

}
