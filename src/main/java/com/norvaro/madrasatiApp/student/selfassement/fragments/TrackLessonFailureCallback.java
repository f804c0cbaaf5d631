/*
 * Retrofit callback for a track-lesson-content request, built on LoggingCallback. On failure it
 * runs the parent's handling, logs the throwable's message under the tag "TAG", and shows a fixed
 * Arabic error message through App.showMessage. A response is passed to the parent only.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TrackLessonContentBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

class TrackLessonFailureCallback extends LoggingCallback<TrackLessonContentBaseResponse> {
  final QuestionsAnswerFragment fragment;

  TrackLessonFailureCallback(QuestionsAnswerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<TrackLessonContentBaseResponse> call, Throwable t) {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    App.showMessage("حدث خطأ");
  }

  @Override
  public void onResponse(Call<TrackLessonContentBaseResponse> call, Response<TrackLessonContentBaseResponse> response) {
    super.onResponse(call, response);
  }
}
