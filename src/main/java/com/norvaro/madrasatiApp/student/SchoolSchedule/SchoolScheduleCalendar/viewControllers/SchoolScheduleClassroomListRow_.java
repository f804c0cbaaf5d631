/*
 * Binds the text views of a classroom row built on ClassRoomItemView. Each constructor registers
 * the row on its own notifier while that notifier is swapped in, and also fetches the
 * LayoutInflater. On the first onFinishInflate, the notifier calls onViewChanged, which assigns
 * the name, breadcrumb and the subject, teacher and student count views by id. The row attaches no
 * listeners of its own.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolScheduleClassroomListRow_ extends ClassRoomItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards the binding so that a repeated onFinishInflate does not look the views up again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public SchoolScheduleClassroomListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Registering while this row's notifier is current ties the listener to this row, and the
        // old notifier is restored once setup is done.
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
        // Each field is null if its id is not found under this row, because the lookup searches
        // only this row's own subtree.
        nameView = (TextView)finder.internalFindViewById(R.id.tv_name);
        breadcrumbView = (TextView)finder.internalFindViewById(R.id.chapter_commander);
        subjectsView = (TextView)finder.internalFindViewById(R.id.total_courses);
        teachersView = (TextView)finder.internalFindViewById(R.id.total_teachers);
        studentsView = (TextView)finder.internalFindViewById(R.id.total_students);
    }

    public SchoolScheduleClassroomListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
