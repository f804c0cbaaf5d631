/*
 * Enriches a caller-owned TeacherAssignment with detail fields from a fetched Assignment and shows
 * it through showTeacherAssignment. The response type is the student-side Assignment, but only
 * four of its values are copied across. A null body is reported through showAssignment(null), not
 * the teacher method.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import app.ui.examassignments.AssignmentsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeacherAssignmentCallback implements Callback<Assignment> {
    final ApiRepository owner;
    final AssignmentsView callback;
    final TeacherAssignment teacherAssignment;

    TeacherAssignmentCallback(ApiRepository owner, AssignmentsView callback, TeacherAssignment teacherAssignment) {
        this.owner = owner;
        this.callback = callback;
        this.teacherAssignment = teacherAssignment;
    }

    @Override
    public void onFailure(Call<Assignment> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<Assignment> call, Response<Assignment> response) {
        if(response.body() == null) {
            this.callback.showAssignment((Assignment)null);
        } else {
            try {
                // The teacher object is changed in place before being shown. If copying throws,
                // the exception is printed and the view is not called.
                Assignment details = response.body();
                this.teacherAssignment.setQuestionsNumber(details.getQuestionsNumber());
                this.teacherAssignment.setPageNumber(details.getPageNumber());
                this.teacherAssignment.setDescription(details.getDescription());
                this.teacherAssignment.setSolvingTypeTitle(details.getSolvingTypeTitle());
                this.callback.showTeacherAssignment(this.teacherAssignment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
