/*
 * Wires the notification list fragment to its layout and arguments through the AndroidAnnotations
 * view-change notifier. During onCreate the current notifier is swapped for this instance's
 * delegate so that self-registration lands on it. Arguments are then copied into fields and the
 * previous notifier is put back. After the view is created, the delegate calls onViewChanged,
 * which finds the recycler view and calls init. The nested builder creates the fragment and fills
 * in the argument keys that readArguments expects.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationListFragmentInjected extends NotificationListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * View returned from onCreateView; view lookups return null while it is unset.
     */
    private View rootView;
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    public static NotificationListFragmentBuilder builder() {
        return new NotificationListFragmentBuilder();
    }

    /**
     * Keys must match those the builder writes; a missing key leaves the field at its default, a
     * null list or false.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("notificationLists")) {
                // Unchecked cast: the builder stores an ArrayList under this key, so the
                // serialized value is read back as one.
                notifications = (ArrayList<NotificationRessponseList>) args.getSerializable("notificationLists");
            }
            if (args.containsKey("isCameFromParentHome")) {
                cameFromParentHome = args.getBoolean("isCameFromParentHome");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // registerOnViewChangedListener inside injectDependencies adds to whichever notifier is
        // current, so the swap has to come before it.
        OnViewChangedNotifier previousCallback = OnViewChangedNotifier.replaceNotifier(delegate);
        injectDependencies(bundle);
        super.onCreate(bundle);
        // Puts back the notifier that was current on entry, so later registrations elsewhere do
        // not reach this fragment's delegate.
        OnViewChangedNotifier.replaceNotifier(previousCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, fragment_notification is inflated without attaching
        // it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recyclerView lets onRefresh and late request callbacks see that the view is
        // gone.
        rootView = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only now that rootView is set, so internalFindViewById can find
        // the children.
        delegate.notifyViewChanged(this);
    }

    private void injectDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // getActivity is available here because onCreate runs while the fragment is attached.
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The layout must hold R.id.recycler, because init uses this view straight away.
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        init();
    }

    public static class NotificationListFragmentBuilder extends FragmentBuilder<NotificationListFragmentBuilder, NotificationListFragment> {
        public NotificationListFragment build() {
            // Builds the injected subclass rather than the base class so the wiring above runs;
            // callers get it typed as NotificationListFragment.
            NotificationListFragmentInjected fragment = new NotificationListFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }

        public NotificationListFragmentBuilder setNotificationLists(ArrayList<NotificationRessponseList> notifications) {
            // Stored under the same key readArguments looks for, so the list must be serializable.
            args.putSerializable("notificationLists", notifications);
            return this;
        }

        public NotificationListFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
            args.putBoolean("isCameFromParentHome", cameFromParentHome);
            return this;
        }
    }
}
