package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;

/**
 * Spinner layout subclass that binds its spinner and progress bar by id.
 */
public final class SpinnerCustomView_ extends LessonSpinnerLayout implements i.a.a.c.a_2, i.a.a.c.b_2 {
    private boolean injected = false;
    private final i.a.a.c.c_2 viewNotifier = new i.a.a.c.c_2();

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
        i.a.a.c.c_2 previous = i.a.a.c.c_2.a(this.viewNotifier);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(previous);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits binding to the first onFinishInflate call. Binding runs before
        // super.onFinishInflate, so both fields are set by then.
        if (!this.injected) {
            this.injected = true;
            this.viewNotifier.a((i.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void a(i.a.a.c.a_2 viewFinder) {
        // Neither lookup is null-checked. A missing id leaves the field null, and a wrong view
        // type throws ClassCastException.
        this.spinner = (CustomSpinner) viewFinder.a(R.id.spnView);
        this.progressBar = (ProgressBar) viewFinder.a(R.id.SpnProgressBar);
    }


}
