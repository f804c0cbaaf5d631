package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.garriBex.model.StudentQuestionsResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.TStudentQuestion;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the questions list of a GarriBexBaseFragment. Like GarriBexCallback, it uses the
 * fragment's mode and flags as they are when the reply arrives.
 */
class StudentQuestionsCallback extends LoggingCallback<StudentQuestionsResponse> {

    final GarriBexBaseFragment fragment;

    StudentQuestionsCallback(GarriBexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<StudentQuestionsResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());

        // A cancelled call was replaced or abandoned, so it changes nothing on screen.
        if (call.isCanceled()) return;

        if (fragment.recyclerView == null) return;

        // A failed later page is requested again on the next load-more.
        if (!fragment.replaceItems) fragment.currentPage--;

        if (fragment.recyclerView != null) {
            fragment.recyclerView.hideProgress();
            if (fragment.adapter.getItems().isEmpty())
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<StudentQuestionsResponse> call, Response<StudentQuestionsResponse> response) {
        super.onResponse(call, response);

        Log.d("TeachersRoomFragment", "onResponse");

        if (fragment.recyclerView == null) return;

        // A reply that arrives after a switch to the teacher list is dropped.
        if (fragment.showTeachers) return;

        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }
        StatusResponse statusResponse = response.body().mResponseStatus;

        TStudentQuestion tStudentQuestions = response.body().gettStudentQuestion();
        if (tStudentQuestions != null) {
            // When the body has no TStudentQuestion, questions keeps the list it held before, and
            // only a replacing load uses that list below.
            fragment.questions = tStudentQuestions.gettQuestionList();
        }

        // A replacing load rebinds the adapter and registers the fragment again through
        // a(fragment, 1). A later page is appended to the current items.
        if (fragment.replaceItems) {
            fragment.adapter.setItems(fragment.questions);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else if (tStudentQuestions != null) {
            fragment.adapter.addItems(fragment.questions);
        }

        // An empty or missing page passes a null listener, the same call setupRecycler makes for
        // the teacher list.
        if (fragment.questions == null || fragment.questions.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
