/*
 * Row subclass that finds the row's child views after inflation and attaches the add-new and edit
 * click handlers. Its constructors register the row with its own notifier. onFinishInflate then
 * notifies once, which calls onViewChanged to fill the fields that the parent class reads in
 * bindItem and showEditPopup.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonPreparationRow_ extends LessonPreparationRowView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Guards onFinishInflate so that views are looked up and listeners attached at most once per
     * row.
     */
    private boolean alreadyInflated = false;

    public LessonPreparationRow_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * This row's notifier is made current while it registers, then the value returned by OnViewChangedNotifier.replaceNotifier is
     * put back. The swap therefore does not leak past this call.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's own view tree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            // Runs before super.onFinishInflate, so the fields are already set when the parent's
            // handling runs.
            this.onViewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Each lookup casts straight to the expected type, so a layout with a different view type
        // at these ids throws ClassCastException; a missing id just leaves its field null.
        this.notExpandRow = (LinearLayout) viewFinder.internalFindViewById(R.id.not_expand_row);
        this.expandRow = (LinearLayout) viewFinder.internalFindViewById(R.id.expand_row);
        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.title);
        this.title2View = (TextView) viewFinder.internalFindViewById(R.id.title2);
        this.bodyView = (TextView) viewFinder.internalFindViewById(R.id.body);
        View addNewButton = viewFinder.internalFindViewById(R.id.btnAddNew);
        View editButton = viewFinder.internalFindViewById(R.id.btnEdit);
        // Both buttons are optional: a layout without one simply gets no handler for it.
        if (addNewButton != null) {
            addNewButton.setOnClickListener(new AddNewClickListener(this));
        }
        if (editButton != null) {
            editButton.setOnClickListener(new EditClickListener(this));
        }
    }

    public LessonPreparationRow_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
