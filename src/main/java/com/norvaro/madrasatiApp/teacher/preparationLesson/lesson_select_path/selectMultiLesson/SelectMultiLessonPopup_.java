/*
 * Concrete popup view that binds its child views once inflation completes. The constructors attach
 * the popup to its own change notifier, and the first onFinishInflate fires it. onViewChanged then
 * takes lessonList from rvLessons and wires the close button and the save view to listeners that
 * call onCloseClicked and onSaveClicked. Because lessonList is set here, the parent's setupAdapter
 * can only be used after inflation.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectMultiLessonPopup_
        extends LessonSelectPopup
        implements HasViews, OnViewChangedListener {
    private boolean viewInjected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SelectMultiLessonPopup_(Context context) {
        super(context);
        registerInjector();
    }

    // Registers this view as a listener on its own notifier, then restores the previous one.
    private void registerInjector() {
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
        // The guard makes the view lookup happen once per instance.
        if (!this.viewInjected) {
            this.viewInjected = true;
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews source) {
        // Assigned even when rvLessons is not in the layout, in which case lessonList is null.
        lessonList = (RecyclerView) source.internalFindViewById(R.id.rvLessons);
        View view;
        // One local variable serves both lookups, and a button missing from the layout simply gets
        // no listener.
        view = source.internalFindViewById(R.id.ibClose);
        if(view != null) view.setOnClickListener(new PopupCloseClickListener(this));
        view = source.internalFindViewById(R.id.tvSave);
        if(view != null) view.setOnClickListener(new PopupSaveClickListener(this));
    }

    public SelectMultiLessonPopup_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerInjector();
    }

    public SelectMultiLessonPopup_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerInjector();
    }
}
