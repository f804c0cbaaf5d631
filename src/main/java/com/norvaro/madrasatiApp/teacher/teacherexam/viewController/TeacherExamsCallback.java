package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads exam pages into the activity, replacing or appending according to activity.reset as it
 * stood when the request was sent.
 */
class TeacherExamsCallback
  extends LoggingCallback<TeacherExamBaseResponse>
{
  final TeacherExamActivityBase activity;
  // the page this reply answers, and whether it replaces the list
  final int page;
  final boolean reset;
  
  TeacherExamsCallback(TeacherExamActivityBase activity)
  {
    this.activity = activity;
    this.page = activity.page;
    this.reset = activity.reset;
  }
  
  @Override
  public void onFailure(Call<TeacherExamBaseResponse> call, Throwable t)
  {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    App.showMessage("حدث خطأ");
    activity.recyclerView.hideProgress();
    // A failed later page is asked for again on the next scroll to the end.
    activity.recyclerView.hideMoreProgress();
    if (page > 1 && activity.page == page) activity.page--;
    // The empty view appears only when nothing is listed, so a failed later page keeps the rows
    // already shown.
    if (activity.items.getItems().isEmpty()) {
      activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void onResponse(Call<TeacherExamBaseResponse> call, Response<TeacherExamBaseResponse> response)
  {
    super.onResponse(call, response);
    if ((response.body() != null) && (response.body().getResults() != null))
    {
      if (response.body().getResults().getList() != null) {
        activity.exams = response.body().getResults().getList();
      } else {
        activity.exams = new ArrayList();
      }
      // On refresh the list is replaced and the adapter reattached. Otherwise the page is
      // appended.
      if (reset)
      {
        activity.items.setItems(activity.exams);
        activity.recyclerView.setAdapter(activity.items);
        activity.recyclerView.setupMoreListener(activity, 1);
      }
      else
      {
        // drop exams already shown before appending the next page
        for (int i = 0; i < activity.items.getItemCount(); i++) {
          if (!activity.exams.isEmpty()) {
            if (activity.exams.contains(activity.items.getItem(i))) {
              activity.exams.remove(activity.items.getItem(i));
            }
          }
        }
        activity.items.addItems(activity.exams);
      }
      // Reached for an empty page on refresh as well as on load more.
      if ((activity.exams == null) || (activity.exams.isEmpty()))
      {
        activity.recyclerView.hideProgress();
        activity.recyclerView.setupMoreListener(null, 1);
      }
      if (activity.items.getItems().isEmpty()) {
        activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
      }
    }
    else
    {
      // A null results object ends paging; the empty view shows only when nothing is listed. A
      // later page that got no body is asked for again on the next scroll to the end.
      activity.recyclerView.hideProgress();
      activity.recyclerView.hideMoreProgress();
      if (page > 1 && activity.page == page) activity.page--;
      if (response.body() != null) {
        activity.recyclerView.setupMoreListener(null, 1);
      }
      if (activity.items.getItems().isEmpty()) {
        activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
      }
    }
  }
}
