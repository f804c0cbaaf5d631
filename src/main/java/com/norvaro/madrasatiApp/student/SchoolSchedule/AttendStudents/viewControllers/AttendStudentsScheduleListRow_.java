/*
 * Concrete list row that assigns the inflated child views to the fields that AttendStudentRowBase
 * reads. Each constructor registers the row with its private notifier. onFinishInflate then fires
 * that notifier once, so onViewChanged assigns the text and image views and puts a click listener
 * on the root view that calls onRowClick. Until inflation finishes those fields are null, so
 * bindItem must not run before then.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AttendStudentsScheduleListRow_
    extends AttendStudentRowBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops the views from being bound twice if onFinishInflate is called again.
     */
    private boolean viewsBound = false;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    public AttendStudentsScheduleListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjection();
    }

    private void initInjection() {
        // The previous notifier is restored right after registering, so this row is added only to
        // its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * View that was found by a call to {@link #findViewById(int)}, if any.
     *
     * @param id the id
     * @return the view
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Binds the views once, after the layout has been inflated.
     */
    @Override
    public void onFinishInflate() {
        if (!viewsBound) {
            viewsBound = true;
            lifecycleHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        nameView = ((TextView) views.internalFindViewById(R.id.tv_name));
        pathView = ((TextView) views.internalFindViewById(R.id.tv_path));
        statusView = ((TextView) views.internalFindViewById(R.id.tv_attend_status_name));
        notesView = ((TextView) views.internalFindViewById(R.id.tv_nots));
        typeIcon = ((ImageView) views.internalFindViewById(R.id.img_type));
        View view;
        view = views.internalFindViewById(R.id.root);
        // If the layout has no root view, the row gets no click handling, and the missing view
        // causes no failure.
        if (view!= null) {
            view.setOnClickListener(new RowClickListener(this));
        }
    }

    public AttendStudentsScheduleListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

}
