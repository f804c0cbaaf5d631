/*
 * Concrete tag row that binds its views once it has been inflated. The constructors register the
 * row with its own notifier, and the first onFinishInflate fires it. onViewChanged then assigns
 * tvTitle and attaches a RemoveTagClickListener to ibRemove, so a tap calls removeSelection. The
 * lookup runs before the superclass's onFinishInflate.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectedLessonTagRow_
        extends SelectedLessonTagBase
        implements HasViews, OnViewChangedListener {
    private boolean viewInjected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SelectedLessonTagRow_(Context context) {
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
        // Flipping the flag before notifying keeps the lookup to one pass per instance.
        if (!this.viewInjected) {
            this.viewInjected = true;
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }


    @Override
    public void onViewChanged(HasViews source) {
        tvTitle = ((TextView) source.internalFindViewById(R.id.tvTitle));
        View view;
        view = source.internalFindViewById(R.id.ibRemove);
        // If ibRemove is missing from the layout, the tag still shows but tapping cannot remove
        // it.
        if(view != null) view.setOnClickListener(new RemoveTagClickListener(this));
    }

    public SelectedLessonTagRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerInjector();
    }

    public SelectedLessonTagRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerInjector();
    }
}
