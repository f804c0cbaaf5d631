/*
 * Subclass of TrackListRow that binds its child views once inflation is done. Each constructor
 * registers the row as a listener on its own notifier. onFinishInflate fires that notifier a
 * single time, and onViewChanged then looks up the title, description, label and creator views. It
 * also sets a TrackListRowClickListener on the root view when the layout has one.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackListRow_ extends TrackListRow
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public TrackListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    public TrackListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    // Registers this row for view binding while its own notifier is active.
    private void injectViews() {
        // The swap makes the registration go to this row's notifier and then puts the previous one
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The initialized flag makes binding happen once; it runs before super.onFinishInflate, so
        // the fields are set by the time the parent's version runs.
        if (!initialized) {
            initialized = true;
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        titleText = viewFinder.internalFindViewById(R.id.title);
        descriptionText = viewFinder.internalFindViewById(R.id.describe);
        defaultLabel = viewFinder.internalFindViewById(R.id.type);
        createdByText = viewFinder.internalFindViewById(R.id.createdByName);
        View root = viewFinder.internalFindViewById(R.id.root);
        // A layout without a root view gets no click listener.
        if (root != null) {
            root.setOnClickListener(new TrackListRowClickListener(this));
        }
    }
}
