/*
 * Lets the user pick a course in a spinner to filter the host's list. bind fills the spinner, sets
 * the title and preselects the host's current subject. applyFilter writes the chosen subject id
 * back to the host, starts its reload and closes the dialog. Each host type is tested with its own
 * instanceof check rather than else-if, so a host matching several types gets the title and
 * selection of the last match. applyFilter updates only TeacherAssignmentActivity and
 * TeacherExamActivityBase hosts; for any other host it just closes the dialog.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.student.spinner.NiceSpinner;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity;
import com.norvaro.madrasatiApp.teacher.teacherexam.viewController.TeacherExamActivityBase;

import java.util.List;

public class PopFilterView extends LinearLayout {
    NiceSpinner spinner;

    TextView titleView;

    AlertDialog dialog;
    List<TCourses> courses;
    Activity activity;

    public PopFilterView(Context context) {
        super(context);
    }

    public PopFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(AlertDialog d, List<TCourses> courseItems, Activity hostActivity) {
        dialog = d;
        courses = courseItems;
        activity = hostActivity;

        spinner.setItems(courses);
        // The type is checked on hostActivity while the fields are read from getContext(), so the
        // view's context must be that same activity.
        if (hostActivity instanceof AssignmentActivity) {
            titleView.setText("تصفية الواجبات");
            // A negative subject id means nothing is preselected and the spinner keeps its default
            // choice.
            if (((AssignmentActivity) getContext()).subjectId >= 0) {
                spinner.selectBySubjectId(((AssignmentActivity) getContext()).subjectId);
            }
        }
        if (hostActivity instanceof ExamListActivity) {
            titleView.setText("تصفية الاختبارات");
            if (((ExamListActivity) getContext()).selectedSubjectId >= 0) {
                spinner.selectBySubjectId(((ExamListActivity) getContext()).selectedSubjectId);
            }
        }
        if (hostActivity instanceof TeacherExamActivityBase) {
            titleView.setText("تصفية الاختبارات");
            if (((TeacherExamActivityBase) getContext()).subjectId >= 0) {
                spinner.selectBySubjectId(((TeacherExamActivityBase) getContext()).subjectId);
            }
        }
        if (hostActivity instanceof TeacherAssignmentActivity) {
            titleView.setText("تصفية الواجبات");
            if (((TeacherAssignmentActivity) getContext()).SubjectId >= 0) {
                spinner.selectBySubjectId(((TeacherAssignmentActivity) getContext()).SubjectId);
            }
        }


    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void applyFilter() {
        // The selected id text goes through Integer.parseInt. A non-numeric value throws before
        // the host is updated, and the dialog stays open.
        if (activity instanceof TeacherAssignmentActivity) {
            ((TeacherAssignmentActivity) getContext()).SubjectId = Integer.parseInt(spinner.getSelectedSubjectId());
            ((TeacherAssignmentActivity) getContext()).applyFilter();
        }
        // The exam host reloads through onRefresh, while the assignment host above reloads through
        // its own applyFilter.
        if (activity instanceof TeacherExamActivityBase) {
            ((TeacherExamActivityBase) getContext()).subjectId = Integer.parseInt(spinner.getSelectedSubjectId());
            ((TeacherExamActivityBase) getContext()).onRefresh();
        }
        // Runs for every host type, including those that received no update, so Apply always
        // closes the popup when parsing succeeds.
        dialog.dismiss();
    }

}
