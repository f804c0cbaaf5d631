/*
 * Binds the number label and indicator image of a question-number row and makes the whole row
 * clickable. The constructors register the row on its own notifier, and the first onFinishInflate
 * fires it so onViewChanged can look the views up.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionNumberRow_ extends QuestionNumberItemView
        implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so that later calls skip binding.
     */
    private boolean bound = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public QuestionNumberRow_(Context context) {
        super(context);
        initInjection();
    }

    private void initInjection() {
        // Registration must happen while this row's injector is the current notifier, and the
        // prior one is restored immediately.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!bound) {
            bound = true;
            injector.notifyViewChanged((HasViews) this);
        }

        // Fields are bound before the parent's onFinishInflate runs.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        numberText = (TextView) finder.internalFindViewById(R.id.tvNumber);
        indicator = (ImageView) finder.internalFindViewById(R.id.ivCheck);
        View rootView = finder.internalFindViewById(R.id.llRoot);
        // Only the root layout takes clicks. Without llRoot in the layout, the row never gets this
        // listener.
        if (rootView != null) {
            rootView.setOnClickListener(new QuestionNumberClickListener(this));
        }
    }

    public QuestionNumberRow_(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public QuestionNumberRow_(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }
}
