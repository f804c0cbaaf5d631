/*
 * Extends the project row view by finding its child widgets after inflation and storing them in
 * the inherited protected fields that bindItem writes to. On construction the row registers itself
 * on its own private notifier. When inflation finishes, that notifier calls onViewChanged once,
 * which looks up each widget by id and attaches a click listener to the root.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleProjectListRow_ extends ScheduleProjectRowView
        implements HasViews, OnViewChangedListener {
    /**
     * Guards the lookup so it runs only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ScheduleProjectListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScheduleProjectListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Its own notifier is swapped in so the static registration lands on it. The previous
        // notifier is then put back so other views registering at the same time are not affected.
        OnViewChangedNotifier reference__ = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(reference__);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            viewNotifier.notifyViewChanged(this);
        }
        // The child fields are already set when the parent's onFinishInflate runs.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast throws ClassCastException if the layout gives that id to another widget type.
        // An id missing from the layout leaves the field null, which bindItem would then
        // dereference.
        fromDateView = (AutofitTextView) finder.internalFindViewById(R.id.tv_from_date);
        toDateView = (AutofitTextView) finder.internalFindViewById(R.id.tv_to_date);
        titleView = (AutofitTextView) finder.internalFindViewById(R.id.tv_title);
        teacherNameView = (AutofitTextView) finder.internalFindViewById(R.id.tv_teacher_name);
        pathView = (AutofitTextView) finder.internalFindViewById(R.id.tv_path);
        typeView = (TextView) finder.internalFindViewById(R.id.type);
        typeImageView = (ImageView) finder.internalFindViewById(R.id.img_type);
        View view_root = finder.internalFindViewById(R.id.root);
        // A layout without a root id gets no row click handling.
        if (view_root != null) {
            view_root.setOnClickListener(new RowClickListener(this));
        }
    }

}
