/*
 * Binds a track row's views after inflation and hooks up its two click targets. The constructors
 * register this row on its own notifier. onFinishInflate fires that notifier once, so
 * onViewChanged fills the fields that bindItem in TeacherTracksRowBase later writes to.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherTracksListRow_
    extends TeacherTracksRowBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the view lookup and listeners are set up only on the first call.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public TeacherTracksListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    public TeacherTracksListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    private void initInjector() {
        // Swaps in this row's notifier only while registering, then puts the previous notifier
        // back.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            viewInjector.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // bindItem uses these four views with no null check, so the row layout must contain
        // progress_bar, title, description and type; a missing root or track_students_layout only
        // leaves that click unhandled.
        progressBar = views.internalFindViewById(R.id.progress_bar);
        title = views.internalFindViewById(R.id.title);
        description = views.internalFindViewById(R.id.description);
        type = views.internalFindViewById(R.id.type);
        {
            View view = views.internalFindViewById(R.id.root);
            if (view!= null) {
                view.setOnClickListener(new RowRootClickListener(this));
            }
        }
        {
            View view = views.internalFindViewById(R.id.track_students_layout);
            if (view!= null) {
                view.setOnClickListener(new TrackStudentsClickListener(this));
            }
        }
    }

}
