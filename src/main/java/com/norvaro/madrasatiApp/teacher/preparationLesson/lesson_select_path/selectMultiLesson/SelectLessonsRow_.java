/*
 * Concrete lesson row that finds its child views once inflation finishes. Each constructor
 * registers the row as a listener on its own notifier. onFinishInflate then fires that notifier
 * once, and onViewChanged assigns tvTitle and chkSaveLesson and attaches the click listener that
 * calls notifySelectionChanged. The views are looked up before the superclass's onFinishInflate
 * runs.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLessonsRow_
        extends SelectLessonsRowBase
        implements HasViews, OnViewChangedListener
{
    private boolean viewInjected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SelectLessonsRow_(Context context) {
        super(context);
        registerInjector();
    }

    // Registers this view as a listener on its own notifier, then restores the previous one.
    private void registerInjector() {
        // replaceNotifier returns the notifier it displaced, and putting that one back right after
        // registering limits the swap to this call.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the lookup and listener wiring to a single pass, even if onFinishInflate
        // runs again.
        if (!this.viewInjected) {
            this.viewInjected = true;
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews source) {
        tvTitle = ((TextView) source.internalFindViewById(R.id.tvTitle));
        chkSaveLesson = ((CheckBox) source.internalFindViewById(R.id.chkSaveLesson));
        // A layout without the checkbox gets no click handling instead of failing here.
        if (chkSaveLesson != null) {
            chkSaveLesson.setOnClickListener(new SelectLessonRowClickListener(this));
        }
    }

    public SelectLessonsRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerInjector();
    }

    public SelectLessonsRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerInjector();
    }
}
