/*
 * AddEventFragment variant for editing: it takes the event to edit from the "event" argument and
 * wires the edit and delete views once its view exists. During onCreate it registers itself with a
 * private OnViewChangedNotifier. onViewCreated fires that notifier, which calls onViewChanged to
 * look up views in the root kept from onCreateView. Instances come from builder(), which puts the
 * event into the arguments.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class EditEventFragment extends AddEventFragment
        implements BeanHolder,
        HasViews,
        OnViewChangedListener {

    /**
     * The root from onCreateView, kept for internalFindViewById and cleared in onDestroyView.
     */
    private View createdView;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Class-keyed store behind getBean and putBean; values are cast unchecked on the way out.
     */
    private final Map<Class<?>, Object> injectors = new HashMap<>();

    public static EditEventFragmentBuilder builder() {
        return new EditEventFragmentBuilder();
    }

    private void readEventArgument() {
        Bundle args = getArguments();
        // Without the key, the editedEvent field keeps its current value.
        if(args != null && args.containsKey("event")) {
            this.editedEvent = (GetUserCalendarForDayRes.Event) args.getSerializable("event");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // createdView is null before onCreateView and after onDestroyView, so lookups made then find
        // nothing.
        if(createdView == null) {
            return null;
        }
        return createdView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only between these two swaps, so injectArguments must
        // run here for its registration to land in it. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(notifier);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createdView = super.onCreateView(inflater, container, savedInstanceState);
        return createdView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createdView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent class has set up the view, so onViewChanged can find edit_txtview
        // and delete_txtview.
        notifier.notifyViewChanged(this);
    }

    private final void injectArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readEventArgument();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectors.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectors.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View editButton = finder.internalFindViewById(R.id.edit_txtview);
        View deleteButton = finder.internalFindViewById(R.id.delete_txtview);
        // Either view may be absent from the layout; a missing view simply gets no listener.
        if(editButton != null) {
            editButton.setOnClickListener(new EditEventClickListener(this));
        }
        if(deleteButton != null) {
            deleteButton.setOnClickListener(new DeleteEventClickListener(this));
        }
    }

    /**
     * build() returns an EditEventFragment typed as AddEventFragment, with the builder's arguments
     * attached.
     */
    public static class EditEventFragmentBuilder extends FragmentBuilder<EditEventFragmentBuilder, AddEventFragment> {

        @Override
        public AddEventFragment build() {
            EditEventFragment fragment_ = new EditEventFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public EditEventFragmentBuilder setEvent(GetUserCalendarForDayRes.Event event) {
            args.putSerializable("event", event);
            return this;
        }

    }
}
