/*
 * List row view that wires up its child views and click handlers once its layout is inflated. The
 * constructors register the row with its own notifier. onFinishInflate fires that notifier once.
 * onViewChanged then finds the title and description text views and attaches click listeners that
 * call openRelatedLessons and openPreview from TrackLessonRowBase.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackLessonListRow_
    extends TrackLessonRowBase
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private boolean injected = false;

    public TrackLessonListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public TrackLessonListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    private void initInjector() {
        // This row's notifier is current only for the registration and the previous one is
        // restored, so the row's listener attaches to its own notifier.
        OnViewChangedNotifier previousInjectorHolder = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjectorHolder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        // The injected flag makes the lookup and listener setup run once, even if onFinishInflate
        // is called again.
        if (!injected) {
            injected = true;
            // Runs before super.onFinishInflate, so the views are bound by the time the superclass
            // finishes.
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        titleView = (TextView) finder.internalFindViewById(R.id.title);
        descriptionView = (TextView) finder.internalFindViewById(R.id.describe);
        View view_lessons = finder.internalFindViewById(R.id.lessons_view);
        View root = finder.internalFindViewById(R.id.root);

        // A layout without lessons_view or root simply gets no click handler for it. title and
        // describe are not checked, and bindItem needs both.
        if (view_lessons != null) {
            view_lessons.setOnClickListener(new LessonsClickListener(this));
        }

        if (root != null) {
            root.setOnClickListener(new RootClickListener(this));
        }
    }

}
