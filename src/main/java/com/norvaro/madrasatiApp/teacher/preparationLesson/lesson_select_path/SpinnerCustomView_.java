/*
 * Binds the spinner and its progress bar inside the lesson spinner layout. Each constructor
 * registers this view with its private notifier. The first onFinishInflate fires that notifier, so
 * onViewChanged assigns both fields before the parent's onFinishInflate runs. The injected flag
 * limits binding to once per instance. Neither lookup is null-checked, and both casts are
 * unchecked: a missing id leaves the field null, while a view of another type throws
 * ClassCastException.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpinnerCustomView_ extends LessonSpinnerLayout implements HasViews, OnViewChangedListener {
    private boolean injected = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public SpinnerCustomView_(Context context) {
        super(context);
        registerNotifiers();
    }

    public SpinnerCustomView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifiers();
    }

    public SpinnerCustomView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifiers();
    }

    // Registers this view as a listener while its own notifier is the current one
    private void registerNotifiers() {
        // Restoring the previous notifier right after registering means later registrations by
        // other views go to it rather than to this view's notifier.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            this.viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.spinner = (CustomSpinner) viewFinder.internalFindViewById(R.id.spnView);
        this.progressBar = (ProgressBar) viewFinder.internalFindViewById(R.id.SpnProgressBar);
    }


}
