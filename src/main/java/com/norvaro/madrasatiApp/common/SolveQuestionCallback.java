/*
 * Completes a solve-question request for a SolveResultView. On a reply, it copies three ids from
 * the SolveQuizResultReq that was sent onto the SolveQuestionResponse before passing the response
 * on. A network failure goes to onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.SolveQuizResultReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;

import app.assessment.view.SolveResultView;
import retrofit2.Call;
import retrofit2.Response;

class SolveQuestionCallback implements retrofit2.Callback<SolveQuestionResponse>{

    final ApiRepository repository;
    final SolveResultView view;
    final SolveQuizResultReq request;

    SolveQuestionCallback(ApiRepository repository, SolveResultView view, SolveQuizResultReq req) {
        this.repository = repository;
        this.view = view;
        this.request = req;
    }

    @Override
    public void onFailure(Call<SolveQuestionResponse> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<SolveQuestionResponse> call, Response<SolveQuestionResponse> response) {
        // A missing body is forwarded as null, with none of the request ids set.
        if(response.body()==null){
            view.onSolveResult((SolveQuestionResponse) null);
            return;
        }
        SolveQuestionResponse result = response.body();
        // These ids come from the request, not the reply, so they are set here before the view
        // sees the result; each passes through Integer.valueOf first.
        result.setLessonItemContentId(Integer.valueOf(request.getLessonContentItemId()));
        result.setLessonContentId(Integer.valueOf(request.getLessonContentId()));
        result.setTrackId(Integer.valueOf(request.getTrackId()));
        view.onSolveResult(result);
    }
}
