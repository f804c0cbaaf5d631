/*
 * Handles the reply to the copied-lessons request for the list screen, ending the recycler's
 * progress in both outcomes.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model.CopiedLessonBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model.TCopiedLesson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class CopiedLessonsCallback
    extends LoggingCallback<CopiedLessonBaseModel> {

  final CopiedLessonListBase activity;

  CopiedLessonsCallback(CopiedLessonListBase activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<CopiedLessonBaseModel> call, Throwable throwable) {
    super.onFailure(call, throwable);
    Log.d("TAG", "onFailure : " + throwable.getMessage());
    activity.recyclerView.hideProgress();
    // A canceled call ends the progress silently; any other failure shows an error message,
    // reveals the empty view and stops the refresh indicator.
    if (!call.isCanceled()) {
      App.showMessage("حدث خطأ");
      activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
      activity.recyclerView.hideProgress();
      activity.recyclerView.setRefreshing(false);
    }
  }

  @Override
  public void onResponse(final Call<CopiedLessonBaseModel> call, Response<CopiedLessonBaseModel> response) {
    super.onResponse(call, response);
    List<TCopiedLesson> copiedLessons = null;
    if (response.body()!= null) {
      copiedLessons = response.body().getResults();
    }
    // A missing body or null results becomes an empty list, so addItems always receives a non-null
    // list.
    if (copiedLessons == null) {
      copiedLessons = new ArrayList<TCopiedLesson>();
    }
    if ((copiedLessons == null)|| copiedLessons.isEmpty()) {
      activity.recyclerView.hideProgress();
    }
    activity.recyclerView.hideProgress();
    activity.adapter.addItems(copiedLessons);
    activity.recyclerView.setAdapter(activity.adapter);
  }

}
