/*
 * Applies a page of student preview lessons to PreviewLessonListFragment's list. The fragment's
 * isFirstPage flag picks between replacing the adapter's items and appending new ones. An empty
 * page stops further loading, and the empty view appears whenever the adapter ends up with no
 * rows. Errors and a null body show a generic message and hide the progress indicator.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class PreviewLessonListCallback extends LoggingCallback<PreviewLessonBaseResponse> {
    final PreviewLessonListFragment fragment;

    PreviewLessonListCallback(PreviewLessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<PreviewLessonBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A null recycler, as left by onDestroyView, means there is no list to update, so the
        // result is dropped before any message or UI change.
        if (fragment.recycler == null){
            return;
        }
        App.showMessage("حدث خطأ");
        fragment.recycler.hideProgress();

        // The view from recycler.getEmptyView() is shown only when nothing is listed, so a failed later page
        // keeps the rows already loaded.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<PreviewLessonBaseResponse> call,
                           Response<PreviewLessonBaseResponse> response) {
        super.onResponse(call, response);
        if (fragment.recycler == null){
            return;
        }
        // A missing body is handled like a failure: message, hidden progress, and the empty view
        // only if no rows are loaded yet.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recycler.hideProgress();
            if (fragment.adapter.getItems().isEmpty())
                fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);
            return;
        }

        // Any non-empty server status message is shown, whatever the outcome of the rest of the
        // response.
        if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))
            App.showMessage(response.body().mResponseStatus.getMessage());

        // Missing results become an empty list, so the paging-stop and empty-view checks below
        // still run.
        List<TPreviewLesson> tPreviewLessons = response.body().getPreviewLessonResultsResponse() != null ?
                response.body().getPreviewLessonResultsResponse().gettPreviewLessons() : null;
        if (tPreviewLessons == null)
            tPreviewLessons = new ArrayList<>();
        // This stamps lessonId onto this page's items, before they are added to the adapter.
        for (int i = 0; i < tPreviewLessons.size(); i++) {
            tPreviewLessons.get(i).setI_lesson_content_id(fragment.lessonId);
        }

        // Page one replaces all rows and reattaches the adapter, then rearms load-more with a
        // threshold of 1 so scrolling can request page two.
        if (fragment.isFirstPage) {
            fragment.adapter.setItems(tPreviewLessons);
            fragment.recycler.setAdapter(fragment.adapter);
            fragment.recycler.setupMoreListener(fragment, 1);
        } else {
            // Drops from the new page any item already in the adapter, relying on TPreviewLesson
            // equality. E.g. adapter holds A,B and the page returns B,C, so only C is added.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                if (!(tPreviewLessons.isEmpty())) {
                    if (tPreviewLessons.contains(fragment.adapter.getItem(i)))
                        tPreviewLessons.remove(fragment.adapter.getItem(i));

                }
            }

            fragment.adapter.addItems(tPreviewLessons);

        }
        // An empty page, including one emptied by the duplicate removal, ends paging: progress is
        // hidden and the load-more listener is removed.
        if (tPreviewLessons == null || tPreviewLessons.isEmpty()) {
            fragment.recycler.hideProgress();
            fragment.recycler.setupMoreListener(null, 1);
        }
        if (fragment.adapter.getItems().isEmpty())
            fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);


    }
}
