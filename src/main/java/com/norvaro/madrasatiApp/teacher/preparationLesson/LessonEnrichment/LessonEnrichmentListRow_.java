/*
 * Enrichment list row that binds its title, type, delete and type-image views, plus its click
 * handlers, exactly once. Construction registers the row on its own notifier. onFinishInflate
 * later fires that notifier, which calls onViewChanged to look up the children.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Row view whose child views and click listeners are bound in onViewChanged(viewFinder), once inflation
 * finishes.
 */
public final class LessonEnrichmentListRow_ extends EnrichmentItemView implements HasViews, OnViewChangedListener {
    private boolean inflated;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public LessonEnrichmentListRow_(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.inflated = false;
        initInjector();
    }

    /**
     * Installs this row's notifier only long enough to register the row on it, then restores
     * whichever notifier was current, so registrations for other views are untouched.
     */
    private void initInjector() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    /**
     * The inflated flag makes binding happen on the first call only; the superclass hook still
     * runs on every call.
     */
    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            this.viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Each click listener is attached only when its view exists in the layout, so a layout without
     * main_view or delete_btn still binds the other views.
     */
    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.tvName = (TextView) viewFinder.internalFindViewById(R.id.title);
        this.tvType = (TextView) viewFinder.internalFindViewById(R.id.type);
        this.ivDelete = (ImageView) viewFinder.internalFindViewById(R.id.delete_btn);
        this.ivFile = (ImageView) viewFinder.internalFindViewById(R.id.type_image);
        View mainView = viewFinder.internalFindViewById(R.id.main_view);
        if (mainView != null) {
            mainView.setOnClickListener(new RowOpenClickListener(this));
        }
        ImageView imageView = this.ivDelete;
        if (imageView != null) {
            imageView.setOnClickListener(new RowDeleteClickListener(this));
        }
    }

    public LessonEnrichmentListRow_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initInjector();
    }
}
