/*
 * Binds BehaviorDiligenceView's fields and click handlers through the AndroidAnnotations notifier.
 * Each constructor registers this view with its own injector. When inflation finishes, the
 * injector calls onViewChanged, which looks up the TextViews and checkbox by id and attaches the
 * checkbox-row, PDF and save listeners. The views must be bound before setup is called, because
 * setup writes to those TextViews.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class pop_up_behavior_and_diligence_ extends BehaviorDiligenceView implements HasViews, OnViewChangedListener {
    /**
     * Guards against a second onFinishInflate, which would repeat the lookups and attach the
     * listeners again.
     */
    private boolean initialized = false;
    /**
     * Per-instance notifier, so listeners registered during construction go here rather than to a
     * shared one.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public pop_up_behavior_and_diligence_(Context context) {
        super(context);
        setupInjection();
    }

    public pop_up_behavior_and_diligence_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjection();
    }

    public pop_up_behavior_and_diligence_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjection();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            injector.notifyViewChanged((HasViews) this);
        }
        // Views are bound before the superclass hook runs.
        super.onFinishInflate();
    }

    /**
     * Lookups are limited to this view's own subtree.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A missing id leaves a field null, which makes setup or onConfirm throw
        // NullPointerException, and a view of another type throws ClassCastException here.
        this.subTitleView = (TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.sub_title);
        this.studentNameView = (TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.student_name);
        this.checkboxTextView = (TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.checkbox_txt);
        this.checkBox = (AppCompatCheckBox)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.checkbox);
        View view;
        view = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.checkbox_layout);
        // Click targets are optional: an absent id just leaves no listener attached.
        if (view != null) {
            view.setOnClickListener(new CheckboxClickListener(this));
        }

        view = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ivPdfView);
        if (view != null) {
            view.setOnClickListener(new PdfClickListener(this));
        }

        view = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.saveBtn);
        if (view != null) {
            view.setOnClickListener(new SaveClickListener(this));
        }
    }

    // Registers this view for view binding while keeping the previous notifier.
    private void setupInjection() {
        // The static register call adds to whichever notifier is current, so this instance's
        // injector is swapped in first and the previous one restored afterwards, leaving outer
        // registrations unaffected.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }
}
