/*
 * Wires the outbox fragment to its layout, arguments and new-message button through the
 * AndroidAnnotations view-change notifier. onCreate swaps in this instance's notifier while the
 * fragment registers itself and reads its arguments, then restores the old notifier. onViewCreated
 * then triggers onViewChanged, which finds the list and the button and calls init. The nested
 * builder creates this subclass with the parent-home flag as its only argument.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OutboxMessageFragmentInjected extends OutboxMessageFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * View from onCreateView; lookups return null before it is set and after the view is
     * destroyed.
     */
    private View rootView;
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    public static OutboxMessageFragmentBuilder builder() {
        return new OutboxMessageFragmentBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key the flag stays false, so messages use the session's school and the
            // button opens the compose screen.
            if (args.containsKey("isCameFromParentHome")) {
                isCameFromParentHome = args.getBoolean("isCameFromParentHome");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // registerOnViewChangedListener in injectDependencies adds to the current notifier, so the
        // swap must come first.
        OnViewChangedNotifier previousCallback = OnViewChangedNotifier.replaceNotifier(delegate);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Reuses the notification layout, which must hold R.id.recycler and may hold
            // R.id.btn_new_msg.
            rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views lets OutboxMessageCallback and onRefresh see that the view is gone.
        rootView = null;
        recyclerView = null;
        newMsgButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is assigned, so internalFindViewById can find the children.
        delegate.notifyViewChanged(this);
    }

    private void injectDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        // Needed later by openNewMessage to inflate the school picker.
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for any class that was never stored.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        newMsgButton = (AppCompatImageView) finder.internalFindViewById(R.id.btn_new_msg);
        // The button is optional in the layout, so the listener is attached only when it is found.
        if (newMsgButton != null) {
            newMsgButton.setOnClickListener(new NewMessageClickListener2(this));
        }
        // init runs last, after recyclerView is set, because it builds the list and sends the
        // first request.
        init();
    }

    public static class OutboxMessageFragmentBuilder extends FragmentBuilder<OutboxMessageFragmentBuilder, OutboxMessageFragment> {
        public OutboxMessageFragment build() {
            // Returns this subclass so the wiring runs; callers get it typed as the base fragment.
            OutboxMessageFragmentInjected fragment = new OutboxMessageFragmentInjected();
            fragment.setArguments(args);
            return fragment;
        }

        public OutboxMessageFragmentBuilder setCameFromParentHome(boolean cameFromParentHome) {
            args.putBoolean("isCameFromParentHome", cameFromParentHome);
            return this;
        }
    }
}
