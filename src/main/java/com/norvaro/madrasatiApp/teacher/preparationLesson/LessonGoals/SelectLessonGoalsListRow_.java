/*
 * GoalRowView subclass that, after inflation, fills its title, details field and checkbox
 * references from the layout and sends clicks on the root view to a RowClickListener. Only the
 * attribute-taking constructors exist, so the row is created by layout inflation. Each constructor
 * registers the view with its own notifier. onFinishInflate fires that notifier once, before the
 * superclass handling, so the fields are set when inflation completes.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLessonGoalsListRow_ extends GoalRowView
        implements HasViews,
        OnViewChangedListener {


    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public SelectLessonGoalsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }


    public SelectLessonGoalsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }


    /**
     * Swapping the static notifier in and back out limits the registration to this instance's
     * notifier.
     */
    private void initInjection() {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from looking up views again and attaching a
        // second RowClickListener.
        if (!injected) {
            injected = true;
            viewInjector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.titleView = viewFinder.internalFindViewById(R.id.title);
        this.detailsField = viewFinder.internalFindViewById(R.id.edtMoreText);
        this.selectCheckBox = viewFinder.internalFindViewById(R.id.checkbox);

        // The root view only receives a listener and is not stored in a field; if the layout lacks
        // that id, the row gets no click handling.
        View view_ = viewFinder.internalFindViewById(R.id.root);
        if (view_ != null) {
            view_.setOnClickListener(new RowClickListener(this));
        }

    }

}
