/*
 * Binds a list row for one track lesson content. The constructors swap in this row's
 * OnViewChangedNotifier while registering the row as its listener, and the first onFinishInflate
 * fires it. onViewChanged then binds the donut progress bar and the title used by bindItem, and
 * attaches click handlers to the row root and the lessons view when the layout has them.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackLessonContentsListRow_
        extends TrackLessonContentsRowBase
        implements HasViews, OnViewChangedListener {

    /**
     * Guards the binding so a repeated onFinishInflate does not bind views or add listeners again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrackLessonContentsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TrackLessonContentsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // Swapped in so that registerOnViewChangedListener attaches this row to its own notifier;
        // the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Views are bound before super.onFinishInflate, so they exist as soon as inflation
            // completes.
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((DonutProgress) hasViews.internalFindViewById(R.id.progress_bar));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title));
        {
            View view = hasViews.internalFindViewById(R.id.root);
            View viewLessions = hasViews.internalFindViewById(R.id.lessons_view);
            // Each listener is attached only if its view exists in the inflated layout.
            if (view!= null) {
                view.setOnClickListener(new TrackLessonContentsRowClickListener(this));
            }

            if (viewLessions!= null) {
                viewLessions.setOnClickListener(new TrackLessonContentsRowSecondaryClickListener(this));
            }
        }

    }

}
