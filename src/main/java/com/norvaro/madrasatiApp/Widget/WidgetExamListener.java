/*
 * Exam-list counterpart of the assignment listener: it appends received exams to the factory's
 * shared items and triggers a reload of that widget's list, while its other callbacks are empty.
 */
package com.norvaro.madrasatiApp.Widget;

import android.appwidget.AppWidgetManager;
import android.util.Log;

import app.ui.examassignments.ExamsView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.List;

class WidgetExamListener implements ExamsView {

    final WidgetRemoteViewsFactory callback;

    WidgetExamListener(WidgetRemoteViewsFactory callback) {
        this.callback = callback;
    }

    @Override
    public void showExams(List<Exam> lst) {
        // Exams are appended rather than replacing earlier rows, so they mix with any assignments
        // already added.
        if (lst != null) {
            callback.items.addAll(lst);

        }
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(callback.context);
        // notifyAppWidgetViewDataChanged makes the host call the factory's onDataSetChanged and
        // then rebuild the rows from items.
        appWidgetManager.notifyAppWidgetViewDataChanged(callback.appWidgetId, R.id.listView);

        Log.d("WidgetRemoteViewsFac", "dataList after Exam size :" + callback.items.size());
    }

    @Override
    public void showExam(Exam exam) {
    }

    @Override
    public void showTeacherExam(TeacherExam teacherExam) {
    }


    @Override
    public void onError(Throwable e) {

    }
}
