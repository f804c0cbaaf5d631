/*
 * A PopFilterView that wires up its child views once inflation finishes. Every constructor
 * registers the view with a notifier owned by this instance. The first onFinishInflate fires that
 * notifier, and onViewChanged then finds the course spinner and the title and attaches the close
 * and apply click listeners.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class pop_filter_ extends PopFilterView implements HasViews, OnViewChangedListener {
    /**
     * Ensures the lookup and listener setup run once, even if onFinishInflate is called again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public pop_filter_(Context context) {
        super(context);
        injectViews();
    }

    public pop_filter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_filter_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectViews();
    }

    private void injectViews() {
        // Swaps in this instance's notifier only for the registration, then puts the previous one
        // back, so no other view's registration is affected.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The child views are looked up before super.onFinishInflate(), so spinner and titleView
        // are already set when the superclass hook runs.
        if (!this.initialized) {
            this.initialized = true;
            this.injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both fields are cast without a null check and stay null if the layout lacks spn_courses
        // or tv_pop_title.
        this.spinner = (NiceSpinner) finder.internalFindViewById(R.id.spn_courses);
        this.titleView = (TextView) finder.internalFindViewById(R.id.tv_pop_title);

        View closeView = finder.internalFindViewById(R.id.iv_close);
        View doneView = finder.internalFindViewById(R.id.btn_done);

        // A layout missing iv_close or btn_done gets no listener for that control.
        if (closeView != null)
            closeView.setOnClickListener(new PopFilterCloseListener(this));

        if (doneView != null)
            doneView.setOnClickListener(new PopFilterApplyListener(this));

    }
}
