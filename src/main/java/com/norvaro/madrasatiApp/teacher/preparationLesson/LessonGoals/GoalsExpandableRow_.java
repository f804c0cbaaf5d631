/*
 * Subclass of UnitRowView that finds its child views and wires its click handlers once inflation
 * completes, using the AndroidAnnotations view notifier. Each constructor registers this view with
 * a private notifier. onFinishInflate fires that notifier a single time, and onViewChanged then
 * looks up six child views by id and attaches the title and expand-button listeners. This lookup
 * has to happen before bindItem runs, because UnitRowView reads these fields.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoalsExpandableRow_ extends UnitRowView
        implements HasViews,
        OnViewChangedListener {


    private boolean injected = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public GoalsExpandableRow_(Context context) {
        super(context);
        initInjection();
    }


    public GoalsExpandableRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }


    public GoalsExpandableRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }


    /**
     * Temporarily installs this view's notifier so registerOnViewChangedListener attaches to it,
     * then restores the previous notifier so other views under construction are not affected.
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
        // The flag makes the lookup and listener wiring run only once, even if onFinishInflate is
        // called again.
        if (!injected) {
            injected = true;
            viewInjector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.expandLayout = viewFinder.internalFindViewById(R.id.expandlble);
        this.goalsList = viewFinder.internalFindViewById(R.id.rvGoals);
        this.titleView = viewFinder.internalFindViewById(R.id.tvTitle);
        this.expandButton = viewFinder.internalFindViewById(R.id.ibExpand);
        this.titleLayout = viewFinder.internalFindViewById(R.id.llTitle);
        this.emptyView = viewFinder.internalFindViewById(R.id.tvEmptylessons);
        // The null checks let a layout without a title bar or expand button still bind; clicks on
        // a missing control are simply not handled.
        if (titleLayout != null) {
            titleLayout.setOnClickListener(new ToggleExpandClickListener(this));
        }

        if (expandButton != null) {
            expandButton.setOnClickListener(new ExpandButtonClickListener(this));
        }

    }

}
