/*
 * Fills PreviewLessonListFragment's list with a teacher's full set of preview lessons in one
 * response. A body with results replaces the adapter's items and turns load-more off, since
 * teacher content is not paged. Failures and empty results hide progress and show the empty view
 * when no rows exist. A null recycler makes both paths return without UI work.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TPreviewLesson;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TeacherPreviewLessonContentBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TeacherPreviewLessonCallback extends LoggingCallback<TeacherPreviewLessonContentBaseResponse> {
    final PreviewLessonListFragment fragment;

    TeacherPreviewLessonCallback(PreviewLessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<TeacherPreviewLessonContentBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());


        // A null recycler, as set by onDestroyView, means the view is gone, so no message or list
        // change follows.
        if (fragment.recycler == null){

            return;
        }
        App.showMessage("حدث خطأ");
        fragment.recycler.hideProgress();
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<TeacherPreviewLessonContentBaseResponse> call,
                           Response<TeacherPreviewLessonContentBaseResponse> response) {
        super.onResponse(call, response);
        if (fragment.recycler == null){
            return;
        }
        // All three levels of the result must be present; any missing one goes to the else branch,
        // which changes no rows.
        if (response.body() != null && response.body().getTrackLessonContentsResultsResponse() != null &&
                response.body().getTrackLessonContentsResultsResponse().gettTrackLessonContentses() != null) {

            if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))
                App.showMessage(response.body().mResponseStatus.getMessage());


            List<TPreviewLesson> tPreviewLessons = response.body().getTrackLessonContentsResultsResponse().gettTrackLessonContentses().gettPreviewLessons();

            // Rows are always replaced, never appended, whatever page or isFirstPage hold.
            fragment.adapter.setItems(tPreviewLessons);
            fragment.recycler.setAdapter(fragment.adapter);

            fragment.recycler.hideProgress();
            // Removing the more listener stops onMoreAsked from requesting the same full list
            // again on scroll.
            fragment.recycler.setupMoreListener(null, 1);
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);
            }

        } else {
            // The adapter's current rows stay as they are; only the empty view appears if there
            // are none.
            fragment.recycler.hideProgress();
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recycler.getEmptyView().setVisibility(View.VISIBLE);
            }
        }


    }

}
