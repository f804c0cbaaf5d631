/*
 * Row view for one student report entry that binds its child views after XML inflation. Both
 * constructors call init, which briefly makes a per-row notifier current so the row registers as
 * its listener, and stores a LayoutInflater. The first onFinishInflate fires that notifier.
 * onViewChanged then assigns the five progress donuts, the image, the name and badge text views,
 * and a click listener on the root view.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentReportListRow_ extends StudentReportListRow
        implements HasViews, OnViewChangedListener {

    /**
     * Guards the binding so that a repeated onFinishInflate neither looks the views up again nor
     * adds another click listener.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public StudentReportListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public StudentReportListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The swap, register, restore order ties the listener to this row's own injector, not to
        // any notifier that was already current.
        OnViewChangedNotifier previousPopulatingContext = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousPopulatingContext);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            injector.notifyViewChanged(((HasViews) this));
        }
        // The parent's onFinishInflate runs after the fields are assigned, so it sees them bound.
        super .onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The donut ids share their names with the five TStudentReport percentage keys. An id
        // missing from the layout leaves its field null.
        assignmentProgress = ((DonutProgress) finder.internalFindViewById(R.id.assignmentDegreePercentage));
        examProgress = ((DonutProgress) finder.internalFindViewById(R.id.examDegreePercentage));
        downloadProgress = ((DonutProgress) finder.internalFindViewById(R.id.downloadSubjectPercentage));
        lessonProgress = ((DonutProgress) finder.internalFindViewById(R.id.concurrentLessonPercentage));
        goalProgress = ((DonutProgress) finder.internalFindViewById(R.id.defaultTracksGoalProgress));
        image = ((SimpleDraweeView) finder.internalFindViewById(R.id.sdvImage));
        nameView = ((TextView) finder.internalFindViewById(R.id.title));
        badgeView = ((TextView) finder.internalFindViewById(R.id.class_path));
        View view = finder.internalFindViewById(R.id.root);
        if (view != null) {
            view.setOnClickListener(new StudentReportRowClickListener(this));
        }
    }

}
