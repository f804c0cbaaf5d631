/*
 * Filter popup view that binds its spinners, title and buttons once its layout is inflated; the
 * filter behaviour itself comes from the parent class. Each constructor registers this view with
 * its own OnViewChangedNotifier. onFinishInflate fires that notifier once, and onViewChanged then
 * looks up the views and attaches the close and done listeners.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;
import com.norvaro.madrasatiApp.student.spinner.NiceSpinnerClassRoom;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class pop_degree_record_filter_ extends DegreeRecordFilterView implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so that views are bound at most once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public pop_degree_record_filter_(Context context) {
        super(context);
        injectViews();
    }

    public pop_degree_record_filter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    public pop_degree_record_filter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViews();
    }

    private void injectViews() {
        // Swaps in this view's notifier only while registering, then restores the previous one so
        // that other views' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            // Child views exist by this point, so the lookups in onViewChanged find the inflated
            // spinners and buttons.
            injector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.courseSpinner = (NiceSpinner) viewFinder.internalFindViewById(R.id.spn_courses);
        this.classRoomSpinner = (NiceSpinnerClassRoom) viewFinder.internalFindViewById(R.id.spn_classes);
        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.tv_pop_title);

        View closeBtn = viewFinder.internalFindViewById(R.id.iv_close);
        View doneBtn = viewFinder.internalFindViewById(R.id.btn_done);

        // If the layout lacks either button, that action is left unbound instead of failing.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new FilterCloseListener(this));
        }

        if (doneBtn != null) {
            doneBtn.setOnClickListener(new FilterApplyListener(this));
        }
    }
}
