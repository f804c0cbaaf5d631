/*
 * Concrete friend-request screen: it supplies the layout, finds the recycler view and then starts
 * the setup inherited from FriendRequestListFragment. During onCreate it makes its own
 * OnViewChangedNotifier the current one so that init registers this fragment as a listener, and
 * then it restores the previous notifier. onCreateView keeps the root view and onViewCreated fires
 * the notifier. onViewChanged then looks up the recycler view inside that root before it calls
 * initViews, so the list is built only once a view exists.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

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

public final class FriendRequestFragment extends FriendRequestListFragment implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Root view from onCreateView. internalFindViewById searches only inside it and returns null
     * while it is unset or after onDestroyView.
     */
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedBeans = new HashMap<>();

    public static FriendRequestFragment.Builder builder()
    {
        return new FriendRequestFragment.Builder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        View contentView = this.contentView;
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap must wrap init because registration goes to whichever notifier is current. This
        // fragment's notifier receives the listener, and the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null)
        {
            // Falls back to the friend-request layout when the parent class returns no view.
            contentView = inflater.inflate(R.layout.fragment_friends_request, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView = null;
        // onRefresh tests recyclerView for null, so clearing it here makes a refresh after the
        // view is gone do nothing.
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key)
    {
        // Unchecked cast; returns null when no bean was stored for the key.
        return (T) injectedBeans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value)
    {
        injectedBeans.put(key, value);
    }

    // Binds the views once the layout is available, then sets up the screen
    @Override
    public void onViewChanged(HasViews hasViews)
    {
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        initViews();
    }

    public static class Builder extends FragmentBuilder<FriendRequestFragment.Builder, FriendRequestListFragment>
    {
        public FriendRequestListFragment build()
        {
            FriendRequestFragment fragment = new FriendRequestFragment();
            // Copies the arguments collected by the builder onto the new fragment.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
