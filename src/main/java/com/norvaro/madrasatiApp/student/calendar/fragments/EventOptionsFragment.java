/*
 * Subclass of EventDetailsFragment that takes its event from the arguments and wires the edit and
 * delete views once the view exists. onCreate installs its own notifier, registers itself and
 * reads the "event" argument before the parent's onCreate runs. onViewCreated then fires the
 * notifier, and onViewChanged attaches PrevMonthClickListener to the edit view and
 * NextMonthClickListener to the delete view. rootView is held only between onCreateView and
 * onDestroyView, so lookups never reach a destroyed view. Instances come from builder(), whose
 * withEvent stores the argument that loadEventFromArguments reads.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventOptionsFragment
        extends EventDetailsFragment
        implements BeanHolder,
        HasViews,
        OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class for getBean and putBean; getBean returns null for a class that
     * was never put.
     */
    private final Map<Class<?>, Object> componentMap = new HashMap<>();
    private View rootView;

    public static EventOptionsFragmentBuilder builder() {
        return new EventOptionsFragmentBuilder();
    }

    /**
     * Leaves event unchanged when there are no arguments or no "event" key.
     */
    private void loadEventFromArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("event")) {
            event = (GetUserCalendarForDayRes.Event) arguments.getSerializable("event");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so null is
        // returned.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration and argument loading happen while this fragment's notifier is installed and
        // before super.onCreate, so event has already been read from the arguments when the
        // parent's onCreate runs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectAndLoad(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent has handled the new view, so onViewChanged searches the root
        // stored by onCreateView.
        injector.notifyViewChanged(this);
    }

    private void injectAndLoad(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadEventFromArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) componentMap.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentMap.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        View edit = hasViews.internalFindViewById(R.id.edit_txtview);
        View delete = hasViews.internalFindViewById(R.id.delete_txtview);

        // Either view may be missing from the layout; a missing one simply gets no listener.
        if (edit != null) {
            edit.setOnClickListener(new PrevMonthClickListener(this));
        }
        if (delete != null) {
            delete.setOnClickListener(new NextMonthClickListener(this));
        }

    }

    public static class EventOptionsFragmentBuilder
            extends FragmentBuilder<EventOptionsFragmentBuilder, EventDetailsFragment> {

        @Override
        public EventDetailsFragment build() {
            EventOptionsFragment fragment = new EventOptionsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public EventOptionsFragmentBuilder withEvent(GetUserCalendarForDayRes.Event event) {
            args.putSerializable("event", event);
            return this;
        }

    }
}
