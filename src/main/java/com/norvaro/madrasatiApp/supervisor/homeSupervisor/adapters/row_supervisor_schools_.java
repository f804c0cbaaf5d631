/*
 * Binds the row's views once after inflation using AndroidAnnotations. Each constructor registers
 * the row on a private OnViewChangedNotifier; the first onFinishInflate fires it, and
 * onViewChanged looks up the text views by id and makes taps on childLayout call showCalendar.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class row_supervisor_schools_ extends SchoolRowView implements HasViews, OnViewChangedListener {
    private boolean injected = false;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public row_supervisor_schools_(Context context) {
        super(context);
        initInjector();
    }

    private void initInjector() {
        // Registration goes to the current notifier, so the row's own one is swapped in briefly
        // and the previous one restored, keeping other components' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewFinder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        // The injected flag limits binding to the first onFinishInflate; it runs before
        // super.onFinishInflate so the fields are set by the time that returns.
        if (!this.injected) {
            this.injected = true;
            this.viewFinder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.principalTextView = (TextView) finder.internalFindViewById(R.id.tvPrinspalsName);
        this.classNameTextView = (TextView) finder.internalFindViewById(R.id.tvClassName);
        this.schoolNameTextView = (TextView) finder.internalFindViewById(R.id.tvSchoolName);
        this.supervisedTeachersTextView = (TextView) finder.internalFindViewById(R.id.tvSchoolTeachersSupervised);
        this.teachersTextView = (TextView) finder.internalFindViewById(R.id.tvSchoolTeachers);
        this.childLayout = (RelativeLayout) finder.internalFindViewById(R.id.childLayout);
        // Rows whose layout lacks childLayout get no tap handler and cannot open the teachers
        // screen.
        if (this.childLayout != null) {
            this.childLayout.setOnClickListener(new SchoolRowClickListener(this));
        }
    }

    public row_supervisor_schools_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public row_supervisor_schools_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }
}
