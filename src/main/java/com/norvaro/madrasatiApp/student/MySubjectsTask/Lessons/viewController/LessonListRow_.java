/*
 * Binds LessonItemView to its inflated row layout. Each constructor registers the row as a
 * listener on its own notifier. onFinishInflate fires that notifier once, and onViewChanged then
 * assigns the title and description views and attaches the two click listeners, one for the lesson
 * details and one for the self-assessment questions.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonListRow_ extends LessonItemView implements HasViews, OnViewChangedListener {
    /**
     * Guards against a second onFinishInflate notification, so the views are looked up and the
     * listeners attached only once.
     */
    private boolean inflated;
    private final OnViewChangedNotifier notifier;

    public LessonListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflated = false;
        this.notifier = new OnViewChangedNotifier();
        this.setupInjection();
    }

    private void setupInjection() {
        // The swap routes the registration to this row's notifier, then puts the previous notifier
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if(!this.inflated) {
            this.inflated = true;
            this.notifier.notifyViewChanged(((HasViews) this));
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.title = (TextView)hasViews.internalFindViewById(R.id.title);
        this.describe = (TextView)hasViews.internalFindViewById(R.id.describe);
        View selfAssessmentView = hasViews.internalFindViewById(R.id.Self_assessment_layout);
        View rootView = hasViews.internalFindViewById(R.id.root);
        // Both views are optional in the layout; an id that is missing simply gets no click
        // handler.
        if(selfAssessmentView != null) {
            selfAssessmentView.setOnClickListener(new SelfAssessmentClickListener(this));
        }

        if(rootView != null) {
            rootView.setOnClickListener(new RootClickListener(this));
        }
    }


    public LessonListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflated = false;
        this.notifier = new OnViewChangedNotifier();
        this.setupInjection();
    }
}
