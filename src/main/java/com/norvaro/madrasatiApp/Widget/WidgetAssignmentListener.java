/*
 * Receives assignment lists for a widget row factory. It appends them to the factory's shared
 * items list and asks the widget host to reload that widget's list view. The single-assignment,
 * teacher and error callbacks do nothing.
 */
package com.norvaro.madrasatiApp.Widget;

import android.appwidget.AppWidgetManager;
import android.util.Log;

import app.ui.examassignments.AssignmentsView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.List;

class WidgetAssignmentListener implements AssignmentsView {


    /**
     * Factory whose items, context and widget id this listener reads and writes.
     */
    final WidgetRemoteViewsFactory callback;

    WidgetAssignmentListener(WidgetRemoteViewsFactory callback) {
        this.callback = callback;
    }

    @Override
    public void showAssignments(List<Assignment> lst) {
        // A null list adds nothing, but the host refresh below still runs.
        if (lst != null) {
            callback.items.addAll(lst);
        }
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(callback.context);
        appWidgetManager.notifyAppWidgetViewDataChanged(callback.appWidgetId, R.id.listView);

        Log.d("WidgetRemoteViewsFac", "dataList after Assignment size :" + callback.items.size());
    }

    @Override
    public void showAssignment(Assignment assignment) {
    }

    @Override
    public void showTeacherAssignment(TeacherAssignment teacherAssignment) {
    }

    @Override
    public void onError(Throwable e) {

    }
}
