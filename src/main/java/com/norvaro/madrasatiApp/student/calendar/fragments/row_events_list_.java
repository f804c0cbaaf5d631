/*
 * Event row view built on EventRowView. It fills its inherited view fields from the inflated
 * children and makes the root_view layout clickable through RowClickListener. Each constructor
 * registers the row with its own OnViewChangedNotifier. When the framework finishes inflating the
 * row from XML, onFinishInflate fires that notifier once and onViewChanged looks up the title,
 * time, type and layout views.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_events_list_ extends EventRowView
        implements HasViews, OnViewChangedListener {

    private boolean inflated_ = false;

    private final OnViewChangedNotifier synthetic_viewNotifier_ = new OnViewChangedNotifier();

    public row_events_list_(Context context) {
        super(context);
        inflate();
    }

    /**
     * No layout is inflated here. The notifier is swapped in only long enough to register this
     * view, then the previous one is restored.
     */
    private void inflate() {
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(synthetic_viewNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The inflated_ flag limits the lookups to one run. They happen before
        // super.onFinishInflate, so the fields are already set when EventRowView's onFinishInflate
        // is called.
        if (!inflated_) {
            inflated_ = true;
            synthetic_viewNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        titleTextView = (TextView) finder.internalFindViewById(R.id.txteventtitle);
        startTimeTextView = (TextView) finder.internalFindViewById(R.id.txteventtime_start);
        endTimeTextView = (TextView) finder.internalFindViewById(R.id.txteventtime_end);
        classroomTextView = (TextView) finder.internalFindViewById(R.id.txteventtype);
        colorLayout = (LinearLayout) finder.internalFindViewById(R.id.root_view);
        backgroundLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_time);
        if (colorLayout != null) {
            colorLayout.setOnClickListener(new RowClickListener(this));
        }
    }

    public row_events_list_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public row_events_list_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate();
    }

}
