/*
 * Binds the title, detail and checkbox of a SelectableRowView through AndroidAnnotations. Each
 * constructor registers the row as a listener on its own notifier. The first onFinishInflate fires
 * that notifier, so the three lookups happen once, before the parent onFinishInflate runs.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row view for the classroom list. Its title, detail and checkbox fields are assigned in
 * onViewChanged(finder_).
 */
public final class StudentClassRoomListRow_
    extends SelectableRowView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against looking the views up again if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public < T extends View >T internalFindViewById(int id) {
        return findViewById(id);
    }

    public StudentClassRoomListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            viewNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping the notifier in and straight back out confines the registration to this row's
        // own notifier.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public StudentClassRoomListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onViewChanged(HasViews finder_) {
        titleView = ((TextView) finder_.internalFindViewById(R.id.tv_name));
        detailView = ((TextView) finder_.internalFindViewById(R.id.tv_subject_name));
        // Each lookup yields null when the id is absent from the inflated layout, and the casts
        // assume the matching widget types.
        checkBox = ((CheckBox) finder_.internalFindViewById(R.id.cbox));
    }

}
