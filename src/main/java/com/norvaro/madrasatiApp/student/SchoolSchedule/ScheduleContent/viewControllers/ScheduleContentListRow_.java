/*
 * Row view for the content list that binds its child views once inflation finishes. The
 * constructors register the row on its own notifier, and onFinishInflate fires it once.
 * onViewChanged then assigns the title, type label, type icon and thumbnail fields of
 * ScheduleContentItemView and puts a ScheduleRowClickListener on the root view.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleContentListRow_
        extends ScheduleContentItemView
        implements HasViews, OnViewChangedListener
{

    private boolean injected_ = false;
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    public ScheduleContentListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    public ScheduleContentListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        // The injected_ flag limits view lookup to the first onFinishInflate call, so the click
        // listener is not set twice.
        if (!injected_) {
            injected_ = true;
            viewInjector_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews finder ) {
        View view_;
        view_ = finder.internalFindViewById(R.id.title);
        titleView= ((TextView) view_);
        view_ = finder.internalFindViewById(R.id.type);
        typeLabel= ((TextView) view_);
        view_ = finder.internalFindViewById(R.id.type_image);
        typeIcon= ((ImageView) view_);
        view_ = finder.internalFindViewById(R.id.viewed_img);
        thumbnailView= ((ImageView) view_);
        view_ = finder.internalFindViewById(R.id.root);
        // A layout with no root id leaves the row without a click listener.
        if (view_!= null) {
            view_.setOnClickListener(new ScheduleRowClickListener(this));
        }
    }

    private void initInjection() {
        // Swapping the notifier in and straight back makes the registration land on viewInjector_
        // alone.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

}
