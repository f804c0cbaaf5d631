/*
 * Applies the answer to the exams request enqueued by
 * SelectLessonAssignmentExamActivitiesListActivity.loadExams to that activity's list, using its
 * adapter, recyclerView and firstPage fields. On the first page the items replace those shown, and
 * on later pages only entries not yet shown are appended. A page that adds nothing clears the
 * list's more listener, and an empty adapter brings up the empty view.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ExamsCallback extends LoggingCallback<ExamResponse> {
    final SelectLessonAssignmentExamActivitiesListActivity activity;

    ExamsCallback(SelectLessonAssignmentExamActivitiesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExamResponse> call, Throwable error) {
        super.onFailure(call, error);
        Log.d("TAG", "onFailure : " + error.getMessage());
        // Only calls that were not cancelled reset the spinners and show the empty view with a
        // message.
        if (!call.isCanceled()) {
            App.showMessage("حدث خطأ");
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
        super.onResponse(call, response);
        this.activity.recyclerView.setRefreshing(false);
        // A null body or list becomes an empty list, so the code below needs no null checks.
        List<TExam> exams = response.body() != null ? response.body().gettExamList() : null;
        if (exams == null) {
            exams = new ArrayList<>();
        }

        if (this.activity.firstPage) {
            // An empty first page clears the earlier items before returning.
            if (exams.isEmpty()) {
                // Progress is also hidden and the empty view shown, so a refresh that finds
                // nothing leaves no stale rows.
                this.activity.adapter.setItems(exams);
                this.activity.recyclerView.hideProgress();
                this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }

            this.activity.adapter.setItems(exams);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
        } else {
            int index = 0;

            // Drop entries already shown, then append the rest
            while(true) {
                // Equality is the exams' equals, and the loop ends once every shown exam has been
                // checked: with [X] shown and a page of [X, Y], only Y is appended.
                if (index >= this.activity.adapter.getItemCount()) {
                    this.activity.adapter.addItems(exams);
                    break;
                }

                if (!exams.isEmpty() && exams.contains(this.activity.adapter.getItem(index))) {
                    exams.remove(this.activity.adapter.getItem(index));
                }

                ++index;
            }
        }

        if (exams == null || exams.isEmpty()) {
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setupMoreListener(null, 1);
        }

        if (this.activity.adapter.getItems().isEmpty()) {
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }

    }
}
