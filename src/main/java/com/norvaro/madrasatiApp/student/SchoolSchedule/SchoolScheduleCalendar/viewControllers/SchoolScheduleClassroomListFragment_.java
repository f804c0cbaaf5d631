/*
 * Subclass that gives the fragment its layout and view binding. onCreate registers this instance's
 * view-change notifier and fetches the inflater. onCreateView inflates the layout when the parent
 * returns no view. onViewCreated fires the notifier, whose onViewChanged looks up the views and
 * then calls after_view, so fields are bound before the parent's setup runs. onDestroyView clears
 * the view fields, which the parent's callbacks check before touching views. builder() creates
 * instances carrying arguments.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolScheduleClassroomListFragment_
    extends SchoolScheduleClassroomListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ attaches to it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since both leave contentView_
        // unset.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the fragment's own layout only when the parent class supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_school_schedule_class_room_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling these lets pending network callbacks see a destroyed view and return early.
        superRecyclerView = null;
        ll_main = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Needs getActivity() to be non-null, which holds in onCreate for an attached fragment.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged below, which binds the views and runs after_view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SchoolScheduleClassroomListFragment_ .FragmentBuilder_ builder() {
        return new SchoolScheduleClassroomListFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClazz) {
        // Beans are stored by class, so each class holds at most one instance.
        return ((T) beans_.get(beanClazz));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        ll_main = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        // Called only after both views are assigned, because after_view uses them right away.
        after_view();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SchoolScheduleClassroomListFragment_ .FragmentBuilder_, SchoolScheduleClassroomListFragment>
    {


        @Override
        public SchoolScheduleClassroomListFragment build() {
            SchoolScheduleClassroomListFragment_ fragment_ = new SchoolScheduleClassroomListFragment_();
            // Copies the arguments collected by the builder into the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
