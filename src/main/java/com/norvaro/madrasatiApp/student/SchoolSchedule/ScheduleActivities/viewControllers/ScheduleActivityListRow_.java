/*
 * Row view subclass that binds ScheduleActivityRow's views through the AndroidAnnotations
 * notifier. The constructors register the row on its own notifier, and onFinishInflate fires that
 * notifier once. onViewChanged then looks up the title, type and icon views and wires the root
 * click to openEnrichment.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleActivityListRow_ extends ScheduleActivityRow
    implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private boolean injected = false;

    public ScheduleActivityListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleActivityListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Registers this row for view binding while its own notifier is the active one
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Restoring the previous notifier keeps listeners registered later from landing on this
        // row's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag limits the lookups and click wiring to one run, even if inflation
        // finishes again.
        if (!injected) {
            injected = true;
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int _id) {
        return (T) findViewById(_id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields must be set before bindItem runs, because bindItem uses them without null
        // checks.
        openEnrichment = (TextView) hasViews.internalFindViewById(R.id.title);
        typeView = (TextView) hasViews.internalFindViewById(R.id.type);
        imageView = (ImageView) hasViews.internalFindViewById(R.id.img_type);

        // A layout without the root id gets no row click.
        View _view_root = hasViews.internalFindViewById(R.id.root);
        if (_view_root != null) {
            _view_root.setOnClickListener(new RowClickListener(this));
        }
    }
}
