/*
 * Receives the lesson content request started by LessonListFragment and writes the result straight
 * into that fragment's adapter and recycler view. Both outcomes return early when the recycler
 * view is already null, which is the case after onDestroyView. A failure or an empty body shows an
 * error message, and reveals the empty view only if the adapter holds no items yet, so a failed
 * refresh keeps the earlier list on screen.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class PreviewLessonCallback extends LoggingCallback<PreviewLessonBaseResponse> {
    final LessonListFragment fragment;

    PreviewLessonCallback(LessonListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onFailure(Call<PreviewLessonBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        if (this.fragment.recyclerView == null) {
            return;
        }

        // The message is shown on every failure. The b() view is made visible
        // only when the adapter holds no items.
        App.showMessage("حدث خطأ");
        this.fragment.recyclerView.hideProgress();
        if (this.fragment.adapter.getItems().isEmpty()) {
            this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    public void onResponse(Call<PreviewLessonBaseResponse> call, Response<PreviewLessonBaseResponse> response) {
        super.onResponse(call, response);
        if (this.fragment.recyclerView == null) {
            return;
        }
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            this.fragment.recyclerView.hideProgress();
            if (this.fragment.adapter.getItems().isEmpty()) {
                this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

            return;
        }

        // A server message is shown even on a successful call, and the list is still processed
        // after it.
        if(response.body().mResponseStatus != null) {
            if (!TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
                App.showMessage(response.body().mResponseStatus.getMessage());
            }
        }
        // A missing results object or activities list becomes an empty list, so setItems below
        // always gets a list.
        List<TPreviewLesson> lessons = null;
        if(response.body().getPreviewLessonResultsResponse() != null){
            lessons = response.body().getPreviewLessonResultsResponse().getActivities();
        }

        if(lessons==null){
            lessons = new ArrayList<>();
        }

        // Each item is stamped with the fragment's content id and with the fixed activity item
        // type before it reaches the adapter.
        for (TPreviewLesson lesson : lessons){
            lesson.setI_lesson_content_id(fragment.lessonContentId);
            lesson.setI_item_type(Constants.ItemCodeType.ActivityFromIen.getValue());
        }
        // This replaces the adapter's items rather than appending to them, so a refresh drops the
        // previous rows.
        this.fragment.adapter.setItems(lessons);

        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        // With no items, the progress indicator is hidden and setupMoreListener is called with a
        // null listener and a count of 1.
        if (lessons == null || lessons.isEmpty()) {
            this.fragment.recyclerView.hideProgress();
            this.fragment.recyclerView.setupMoreListener(null, 1);
        }

        if (this.fragment.adapter.getItems().isEmpty()) {
            this.fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
