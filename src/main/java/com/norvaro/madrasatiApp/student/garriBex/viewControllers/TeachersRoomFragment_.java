/*
 * Connects TeachersRoomFragment to the fragment lifecycle: it reads the isStudent argument,
 * inflates the fragment_teacher_room layout, finds the recycler view and then calls after_view.
 * The order matters: onCreate registers this object with its own notifier while that notifier is
 * current, onViewCreated fires it, and onViewChanged binds the view before after_view uses it.
 * FragmentBuilder_ creates instances with their argument bundle.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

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

public final class TeachersRoomFragment_
    extends TeachersRoomFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String IS_STUDENT_ARG = "isStudent";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Returns null for a class that was never stored with putBean.
     */
    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ registers the listener, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only if the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_teacher_room, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the field after the superclass teardown makes any later callback in
        // TeachersRoomFragment see a null view and return.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler must be bound before after_view runs, because InitRecyclerView returns
        // early while it is null.
        superRecyclerView =((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    /**
     * Without arguments, or without the isStudent key, the field keeps its default of true.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(IS_STUDENT_ARG)) {
                isStudent = args_.getBoolean(IS_STUDENT_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TeachersRoomFragment>
    {


        @Override
        public TeachersRoomFragment build() {
            TeachersRoomFragment_ fragment_ = new TeachersRoomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the flag under IS_STUDENT_ARG, which injectFragmentArguments_ reads back when the
         * fragment is created.
         */
        public FragmentBuilder_ isStudent(boolean isStudent) {
            args.putBoolean(IS_STUDENT_ARG, isStudent);
            return this;
        }

    }

}
