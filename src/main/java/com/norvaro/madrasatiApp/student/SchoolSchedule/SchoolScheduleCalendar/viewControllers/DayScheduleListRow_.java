/*
 * Binds the child views of a schedule row built on DayScheduleListRowBase. It uses the same flow
 * as the other row classes: init registers the row on its own notifier while that notifier is
 * current, and the first onFinishInflate fires it so that onViewChanged can look up the views.
 * That lookup fills the inherited fields, including the container, the labels, the status divider
 * and the icons. It also hooks the options button to a RowActionListener.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DayScheduleListRow_ extends DayScheduleListRowBase implements HasViews, OnViewChangedListener {

    /**
     * Keeps binding to a single pass, even if onFinishInflate runs more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public DayScheduleListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Registration goes to this row's notifier only while it is swapped in, and the earlier
        // notifier is restored afterward.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // bind the views only on the first inflate
            viewInjector.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        container = (LinearLayout)finder.internalFindViewById(R.id.lecture_layout);
        subjectName = (TextView)finder.internalFindViewById(R.id.subjectName);
        title = (TextView)finder.internalFindViewById(R.id.title);
        statusText = (TextView)finder.internalFindViewById(R.id.classType);
        teacherName = (TextView)finder.internalFindViewById(R.id.teacherName);
        slotName = (TextView)finder.internalFindViewById(R.id.slotName);
        startTime = (TextView)finder.internalFindViewById(R.id.startTime);
        endTime = (TextView)finder.internalFindViewById(R.id.endTime);
        // The divider is stored as a plain View, with no cast, because the code only needs it as a
        // generic view.
        statusBar = finder.internalFindViewById(R.id.divider);
        roleIcon = (ImageView)finder.internalFindViewById(R.id.teachericon);
        attendIcon = (ImageView)finder.internalFindViewById(R.id.iv_attend_status_icon);
        // The options button is held only in a local variable. After its listener is attached,
        // nothing else in the row refers to it, and a layout without it is skipped by the null
        // check.
        ImageView view = (ImageView) finder.internalFindViewById(R.id.btn_option);
        if (view != null) {
            view.setOnClickListener(new RowActionListener(this));
        }
    }

    public DayScheduleListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
