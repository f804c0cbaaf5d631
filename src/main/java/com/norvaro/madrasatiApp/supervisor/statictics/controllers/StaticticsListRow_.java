/*
 * Fills in the row's three views once inflation finishes. Each constructor registers this row as a
 * listener on its own notifier. onFinishInflate fires that notifier once, and onViewChanged then
 * looks up tvCourseName, tvSchoolName and image. Until then those fields are null, so bindItem
 * depends on inflation having finished.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StaticticsListRow_ extends StaticticsListRowView implements HasViews, OnViewChangedListener {
    /**
     * Makes sure the view lookups run once, even if onFinishInflate is called again.
     */
    private boolean hasInjected_ = false;
    private final OnViewChangedNotifier componentsInjector_ = new OnViewChangedNotifier();
    public StaticticsListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectComponents();
    }

    private void injectComponents() {
        // Swaps in this row's notifier so the registration lands on componentsInjector_, then
        // restores the previous one for other components.
        final OnViewChangedNotifier previousComponentsInjector_ = OnViewChangedNotifier.replaceNotifier(componentsInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousComponentsInjector_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!hasInjected_) {
            hasInjected_ = true;
            // The lookups run before super.onFinishInflate, so the fields are set by the time the
            // base class finishes.
            componentsInjector_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.courseNameView = (android.widget.TextView) finder.internalFindViewById(R.id.tvCourseName);
        this.schoolNameView = (android.widget.TextView) finder.internalFindViewById(R.id.tvSchoolName);
        this.imageView = (android.widget.ImageView) finder.internalFindViewById(R.id.image);
    }

    public StaticticsListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectComponents();
    }

}
