/*
 * Handles the student-list response for ExamStudentsActivity. It stops the refresh and progress
 * indicators and removes students that do not belong to the selected tab. It then replaces or
 * appends the adapter items according to needsReload, and shows the empty view when no rows
 * remain. Failures of cancelled calls, which tab switches produce, leave the screen unchanged.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

class StudentsCallback extends LoggingCallback<StudentsResponse> {
    final ExamStudentsActivity activity;

    StudentsCallback(ExamStudentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<StudentsResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());

        // Only real failures show the message and reset the empty view and indicators; a cancelled
        // call leaves the screen to the request that replaced it.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");

            this.activity.studentsList.getEmptyView().setVisibility(View.VISIBLE);
            this.activity.studentsList.hideProgress();
            this.activity.studentsList.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<StudentsResponse> call, Response<StudentsResponse> response) {
        super.onResponse(call, response);

        this.activity.studentsList.setRefreshing(false);
        this.activity.studentsList.hideProgress();

        // A missing body shows an error and stops here, without touching the adapter or the empty
        // view.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");

            this.activity.studentsList.hideProgress();
            return;
        }
        // When the response has no status data, the empty view is shown and the rows already in
        // the adapter stay.
        if (response.body().getStudentStatusResponse() == null) {
            this.activity.studentsList.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            // The activity's students field now points at the response list, which the loop below
            // trims in place.
            this.activity.students = response.body().getStudentStatusResponse().gettStudentsList();

            if (this.activity.students != null) {
                Iterator<TStudents> iterator = this.activity.students.iterator();
                while (iterator.hasNext()) {
                    TStudents student = iterator.next();
                    // A student counts as answered when solvingType is 3 with a non-null grade,
                    // when isAnswered is 1, or when the student is outside the system. The
                    // answered tab drops everyone else, and the other tab drops these students.
                    // For example, solvingType 3 with a null grade, isAnswered 0 and inside the
                    // system lands only on the not-answered tab. An isAnswered value other than 0
                    // or 1, with the other tests false, keeps the student on both tabs.
                    if (this.activity.answeredTabSelected) {
                        if ((student.getSolvingType() != 3 || student.getGrade() == null) && student.getIsAnswered() == 0 && !student.isOutSideSystem()) {
                            iterator.remove();
                        }
                    } else if ((student.getSolvingType() == 3 && student.getGrade() != null) || student.getIsAnswered() == 1 || student.isOutSideSystem()) {
                        iterator.remove();
                    }
                }
            }

            // When needsReload is true, the new rows replace the old ones and the adapter is
            // attached again; when false, they are appended after the rows already shown.
            if (this.activity.needsReload) {
                this.activity.studentsAdapter.setItems(this.activity.students);
                this.activity.studentsList.setAdapter(this.activity.studentsAdapter);
            } else {
                this.activity.studentsAdapter.addItems(this.activity.students);
            }

            this.activity.studentsAdapter.notifyDataSetChanged();

            // The empty view appears only when the adapter ends up with no rows at all.
            if (this.activity.studentsAdapter.getItems().isEmpty()) {
                this.activity.studentsList.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }
}
