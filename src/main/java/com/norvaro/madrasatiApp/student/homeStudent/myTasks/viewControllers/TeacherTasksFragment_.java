/*
 * Subclass of TeacherTasksFragment that binds its views and calls its AfterViews hook. During
 * onCreate it registers itself on a private notifier. When onViewCreated fires, that notifier
 * calls onViewChanged, which looks up the RecyclerView in the inflated layout and then runs
 * AfterViews. It also keeps a class-keyed bean map and offers a builder that creates instances
 * with arguments.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherTasksFragment_
    extends TeacherTasksFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only while init_ runs, so the listener registration lands
        // on it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null if called before onCreateView or after onDestroyView, when no view is held.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the fragment's layout whenever the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_my_tasks_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops the bound view references so a destroyed view is not held; they are bound again on
        // the next onViewCreated.
        recycler = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, binding the views before the first onResume.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TeacherTasksFragment_ .FragmentBuilder_ builder() {
        return new TeacherTasksFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T >void putBean(Class<T> beanClass, T object) {
        beans_.put(beanClass, object);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes the id in this layout is a RecyclerView; AfterViews then builds the
        // adapter on it.
        recycler = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler));
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TeacherTasksFragment_ .FragmentBuilder_, TeacherTasksFragment>
    {


        @Override
        public TeacherTasksFragment build() {
            // The builder's arguments are attached before the fragment is returned.
            TeacherTasksFragment_ fragment_ = new TeacherTasksFragment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
