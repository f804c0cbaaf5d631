/*
 * List row view that shows one student. bindItem casts the bound object to TTrackStudents and
 * writes its full name, classroom name and goal progress into views that a subclass must look up
 * before any binding. A null item returns early and leaves the row showing whatever it held
 * before.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TTrackStudents;

import app.list.adapter.ViewBinder;

public class TrackStudentsBaseListRow extends LinearLayout implements ViewBinder<Object> {
    LayoutInflater layoutInflater;

    protected SimpleDraweeView avatar;
    protected TextView title;
    protected TextView classPath;
    protected DonutProgress progressBar;
    TTrackStudents student;
    Context context;

    public TrackStudentsBaseListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
    }

    protected void onInit() {
    }

    public TrackStudentsBaseListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    public void bindItem(Object mObjectList, int position) {
        // Any item of another type throws ClassCastException here.
        student = (TTrackStudents) mObjectList;
        if (student == null)
            return;
        title.setText(student.getFullName());
        // The float progress is truncated, not rounded: 72.9 shows as 72.
        progressBar.setProgress((int) student.getDefaultTracksGoalProgress());
        classPath.setText(student.getClassroomName());
    }


}
