/*
 * Extends AddEventFragment to fill its editedEvent field from the fragment arguments and to attach
 * click handlers to the edit and delete views. During onCreate, a per-instance
 * OnViewChangedNotifier becomes the current notifier, so the fragment's listener registration
 * lands on it, and the previous notifier is then restored. onCreateView keeps the root view in
 * contentView_, which internalFindViewById searches. onViewCreated fires the notifier, so
 * onViewChanged binds the clicks only once the views exist. FragmentBuilder_ stores an event under
 * the "event" key, and build returns an instance carrying those arguments.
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

/**
 * Subclass of AddEventFragment that reads the "event" argument into editedEvent and wires the edit
 * and delete click handlers once the view exists. Only instances of this class get that injection.
 */
public final class AddEventFragment_
        extends AddEventFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder's event method and injectFragmentArguments_ both use this key, so they stay
     * matched.
     */
    public final static String EVENT_ARG = "event";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object>beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so editedEvent is already filled when the parent's
        // onCreate sees it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, and onViewChanged's null
        // checks then skip that listener. The unchecked cast fails at the caller if T does not
        // match the found view.
        return ((contentView_ == null)?null :((T)(contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be released while the fragment
        // object itself lives on.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the parent's own view setup finishes before onViewChanged looks up
        // views in contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddEventFragment_ .FragmentBuilder_ builder() {
        return new AddEventFragment_ .FragmentBuilder_();
    }

    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; gives null for a class that was never put.
        return((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Either id may be missing from the inflated layout, and then no listener is set for it.
        View editView = hasViews.internalFindViewById(R.id.edit_txtview);
        View deleteView = hasViews.internalFindViewById(R.id.delete_txtview);
        if (editView!= null) {
            editView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    AddEventFragment_ .this.saveAfterCalendarPermission();
                }

            }
            );
        }
        if (deleteView!= null) {
            deleteView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    AddEventFragment_ .this.deleteEvent();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves editedEvent untouched rather than setting it to null.
            if (args_.containsKey(AddEventFragment_.EVENT_ARG)) {
                // The cast throws if another Serializable type is stored under the key. A null
                // stored by event(null) still passes containsKey, so editedEvent becomes null.
                editedEvent = ((GetUserCalendarForDayRes.Event) args_.getSerializable(AddEventFragment_.EVENT_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AddEventFragment>
    {


        @Override
        public AddEventFragment build() {
            AddEventFragment_ fragment_ = new AddEventFragment_();
            // If event() was never called, args lacks the key and editedEvent keeps its field
            // default.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ event(GetUserCalendarForDayRes.Event event) {
            // Returns the builder so calls can be chained, as in builder().event(e).build().
            args.putSerializable(AddEventFragment_.EVENT_ARG, event);
            return this;
        }

    }

}
