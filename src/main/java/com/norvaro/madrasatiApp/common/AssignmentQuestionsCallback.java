/*
 * Passes the Retrofit result of an assignment-questions request to an AssignmentQuestionsView,
 * along with the Assignment it was requested for; network failures go to onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;

import app.assessment.view.AssignmentQuestionsView;
import retrofit2.Call;
import retrofit2.Response;

class AssignmentQuestionsCallback implements retrofit2.Callback<GetAssignmentQuestionsRes> {
    final ApiRepository repository;
    final AssignmentQuestionsView view;
    final Assignment assignment;

    AssignmentQuestionsCallback(ApiRepository repository, AssignmentQuestionsView view, Assignment assignment) {
        this.repository = repository;
        this.view = view;
        this.assignment = assignment;
    }

    @Override
    public void onFailure(Call<GetAssignmentQuestionsRes> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<GetAssignmentQuestionsRes> call, Response<GetAssignmentQuestionsRes> response) {
        // For a non-2xx or empty reply Retrofit gives no body, so onAssignmentQuestions gets null
        // with the assignment still set and must handle a null result.
        if(response.body()==null){
            view.onAssignmentQuestions(null, assignment);
            return;
        }
        view.onAssignmentQuestions(response.body(), assignment);
    }
}
