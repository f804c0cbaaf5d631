/*
 * Binds the child views of an answer-choice row and wires their clicks. Each constructor registers
 * the row on its own notifier. When inflation finishes, onFinishInflate fires that notifier once,
 * and onViewChanged looks up the title text, radio button and check box, attaching a separate
 * listener to each and one more to the root layout.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionChoiceRow_ extends AnswerChoiceView
        implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so that views are looked up and listeners attached at most once per
     * instance.
     */
    private boolean bound = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public QuestionChoiceRow_(Context context) {
        super(context);
        initInjection();
    }

    private void initInjection() {
        // The static notifier is swapped only around registration, so this row lands on its own
        // injector and the previous one is restored straight away.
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

        // Views are bound before super.onFinishInflate runs, so the parent class already sees them
        // assigned.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        textView = (TextView) finder.internalFindViewById(R.id.tvTitle);
        this.radioButton = (RadioButton) finder.internalFindViewById(R.id.rbCheck);
        this.checkBox = (CheckBox) finder.internalFindViewById(R.id.ckCheck);
        View rootView = finder.internalFindViewById(R.id.llRoot);
        // Each child gets its listener only when the layout contains it; a missing one stays null.
        if (this.radioButton != null) {
            this.radioButton.setOnClickListener(new ChoiceRowSelectClickListener(this));
        }
        if (this.checkBox != null) {
            this.checkBox.setOnClickListener(new ChoiceRowAnswerClickListener(this));
        }
        if (rootView != null) {
            rootView.setOnClickListener(new ChoiceRowToggleClickListener(this));
        }
    }

    public QuestionChoiceRow_(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public QuestionChoiceRow_(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjection();
    }
}
