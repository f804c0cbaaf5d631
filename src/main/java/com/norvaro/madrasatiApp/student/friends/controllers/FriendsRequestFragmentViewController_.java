/*
 * Binds the fragment's views and starts it. onCreate registers this instance as the view-change
 * listener, onCreateView inflates fragment_friends_request when the parent returns no view, and
 * onViewCreated fires onViewChanged, which looks up the recycler and then calls after_view.
 * onDestroyView clears the stored view and the recycler, so late network callbacks in the parent
 * see null and stop. builder() creates instances with arguments attached.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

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

public final class FriendsRequestFragmentViewController_
    extends FriendsRequestFragmentViewController
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registration lands on this instance's
        // notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // at those times.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_friends_request, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The null checks in loadData's callbacks and in onRefresh rely on superRecyclerView being
        // set to null here.
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FriendsRequestFragmentViewController_ .FragmentBuilder_ builder() {
        return new FriendsRequestFragmentViewController_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler must be bound before after_view runs, because after_view dereferences
        // superRecyclerView.
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        after_view();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FriendsRequestFragmentViewController_.FragmentBuilder_, FriendsRequestFragmentViewController>
    {


        @Override
        public FriendsRequestFragmentViewController build() {
            // The builder creates this subclass rather than its parent, so the view binding above
            // takes place.
            FriendsRequestFragmentViewController_ fragment_ = new FriendsRequestFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
