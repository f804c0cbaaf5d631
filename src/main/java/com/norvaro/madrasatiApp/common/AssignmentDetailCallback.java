/*
 * Fills in a caller-supplied Assignment with detail fields fetched from the server and shows it on
 * an AssignmentsView. The caller's object is changed in place and then passed on, so whoever built
 * this callback sees the fetched values in its own instance. Failures go to onError, and a missing
 * body yields showAssignment(null).
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;

import app.ui.examassignments.AssignmentsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignmentDetailCallback implements Callback<Assignment> {
    final ApiRepository owner;
    final AssignmentsView callback;
    /**
     * The object updated by onResponse. Fields not in the copy list below keep the values it held
     * before the request.
     */
    final Assignment assignment;

    AssignmentDetailCallback(ApiRepository owner, AssignmentsView callback, Assignment assignment) {
        this.owner = owner;
        this.callback = callback;
        this.assignment = assignment;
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
            // If a getter or setter throws here, the exception is printed and the view gets no
            // call at all for this response.
            try {
                Assignment details = response.body();
                this.assignment.setName(details.getName());
                this.assignment.setDescription(details.getDescription());
                this.assignment.setSolvingType(details.getSolvingType());
                this.assignment.setSolvingTypeTitle(details.getSolvingTypeTitle());
                this.assignment.setPageNumber(details.getPageNumber());
                this.assignment.setQuestionsNumber(details.getQuestionsNumber());
                this.assignment.setAssignmentType(details.getAssignmentType());
                this.assignment.setAssignmentTypeTitle(details.getAssignmentTypeTitle());
                this.assignment.setTotalGrade(details.getTotalGrade());
                this.assignment.setFilePath(details.getFilePath());
                this.assignment.setAssignmentQuestions(details.getAssignmentQuestions());
                this.assignment.setDescription(details.getDescription());
                this.callback.showAssignment(this.assignment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
