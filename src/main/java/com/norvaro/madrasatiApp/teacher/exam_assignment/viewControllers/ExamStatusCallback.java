/*
 * Receives the progress response requested by ExamStudentsActivity.loadStatus and writes its
 * result into that activity's donut progress bar. A failure only logs and shows a generic error
 * message.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class ExamStatusCallback extends LoggingCallback<BaseResponse> {
    final ExamStudentsActivity activity;

    ExamStatusCallback(ExamStudentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        super.onFailure(call, t);

        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        super.onResponse(call, response);

        // The body and mResponseStatus may each be null; in either case the progress bar keeps its
        // current value.
        if (response.body() != null && response.body().mResponseStatus != null)
            this.activity.progressBar.setProgress(response.body().mResponseStatus.getResult());
    }
}
