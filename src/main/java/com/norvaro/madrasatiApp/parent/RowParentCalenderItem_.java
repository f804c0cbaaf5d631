/*
 * Row view for one parent calendar event; it extends ParentCalendarEventView and finds its views
 * through the AndroidAnnotations notifier helpers. Each constructor registers the row with its own
 * notifier and fetches a LayoutInflater. When inflation finishes, the notifier calls onViewChanged
 * once. That call fills the superclass's view fields from the row layout's ids and attaches a
 * ParentCalendarRowClickListener to the root. Until onFinishInflate has run, those fields are
 * null.
 */
package com.norvaro.madrasatiApp.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowParentCalenderItem_ extends ParentCalendarEventView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops the lookups from running a second time if onFinishInflate is called again.
     */
    private boolean viewsInjected = false;

    private final OnViewChangedNotifier injectorHelper = new OnViewChangedNotifier();

    public RowParentCalenderItem_(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    public RowParentCalenderItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

    }


    private void init() {
        // Makes this row's notifier current so that the registration goes to it, then restores the
        // previous notifier.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(injectorHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            // The lookups run before the superclass's onFinishInflate, so that method already sees
            // the fields set.
            injectorHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        titleView = (TextView) finder.internalFindViewById(R.id.tv_subjectName);
        classroomView = (TextView) finder.internalFindViewById(R.id.tv_classType);
        imageView = (SimpleDraweeView) finder.internalFindViewById(R.id.iv_image);
        startView = (TextView) finder.internalFindViewById(R.id.startTime);
        endView = (TextView) finder.internalFindViewById(R.id.endTime);
        eventContainer = (LinearLayout) finder.internalFindViewById(R.id.ll_line_bottom);
        View view_clicked = finder.internalFindViewById(R.id.root_view);

        // A layout without root_view simply gets no click listener instead of failing.
        if (view_clicked != null) {
            view_clicked.setOnClickListener(new ParentCalendarRowClickListener(this));
        }

    }


}
