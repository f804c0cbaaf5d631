package com.norvaro.madrasatiApp.student.friends.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete fragment for the friend-requests tab. It inflates the layout, binds recyclerView, and
 * only then runs the parent's initViews.
 */
public final class FriendRequestFragment extends FriendRequestListFragment implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{
    private View contentView;
    private final i.a.a.c.c_2 onViewChangedNotifier = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedBeans = new HashMap<>();

    public static FriendRequestFragment.Builder builder()
    {
        return new FriendRequestFragment.Builder();
    }

    @Override
    public <T extends View> T a(int id)
    {
        // Returns null before onCreateView and after onDestroyView, because contentView is only
        // set between them.
        View contentView = this.contentView;
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(onViewChangedNotifier);
        init(bundle);
        super.onCreate(bundle);
        i.a.a.c.c_2.a(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
    {
        // A layout from the parent class takes priority; this layout is inflated only when super
        // returns null.
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_friends_request, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing recyclerView makes the parent's null checks skip refreshes that happen after
        // the view is destroyed.
        contentView = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, so the views it looks up already exist.
        onViewChangedNotifier.a((i.a.a.c.a_2) this);
    }

    private void init(Bundle bundle)
    {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
    }

    // Binds the views once the layout is available, then sets up the screen
    @Override
    public void a(i.a.a.c.a_2 hasViews)
    {
        recyclerView = (SuperRecyclerView) hasViews.a(R.id.recycler);
        initViews();
    }

    public static class Builder extends i.a.a.b.d_2<FriendRequestFragment.Builder, FriendRequestListFragment>
    {
        public FriendRequestListFragment a()
        {
            // The builder returns the concrete subclass, typed as FriendRequestListFragment.
            FriendRequestFragment fragment = new FriendRequestFragment();
            fragment.setArguments(a);
            return fragment;
        }
    }
}
