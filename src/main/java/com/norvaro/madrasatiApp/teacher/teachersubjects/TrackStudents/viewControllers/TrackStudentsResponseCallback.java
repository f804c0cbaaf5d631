package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TTrackStudents;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TrackStudentsBaseResponse;

import java.util.List;

import retrofit2.Response;

class TrackStudentsResponseCallback extends com.norvaro.madrasatiApp.common.http.LoggingCallback<TrackStudentsBaseResponse> {
    final TrackStudentsBaseActivity activity;
    // Whether the request was for a first page, and its page, as they stood when it was sent.
    final boolean firstPage;
    final int page;

    TrackStudentsResponseCallback(TrackStudentsBaseActivity trackStudentsBaseActivity) {
        this.activity = trackStudentsBaseActivity;
        firstPage = activity.firstPage;
        page = activity.pageNumber;
    }

    /**
     * The error message is always shown. The view from b() becomes visible only when no student is
     * listed yet.
     */
    @Override
    public void onFailure(retrofit2.Call<TrackStudentsBaseResponse> call, Throwable throwable) {
        super.onFailure(call, throwable);
        Log.d("TAG", "onFailure : " + throwable.getMessage());
        App.showMessage("حدث خطأ");
        this.activity.recyclerView.hideProgress();
        this.activity.recyclerView.hideMoreProgress();
        if (!firstPage && activity.pageNumber == page) activity.pageNumber--;
        if (this.activity.adapter.getItems().isEmpty()) {
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<TrackStudentsBaseResponse> call, Response<TrackStudentsBaseResponse> response) {
        super.onResponse(call, response);
        // If the views were never bound, there is nothing to update.
        if (this.activity.recyclerView == null) {
            return;
        }
        // A missing body or missing results counts as a failure. Items already shown stay in
        // place, and a failed page is asked again on the next scroll to the end.
        if (response.body() == null || response.body().getTrackStudentsResultsResponse() == null) {
            App.showMessage("حدث خطأ");
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.hideMoreProgress();
            if (!firstPage && activity.pageNumber == page) activity.pageNumber--;
            if (this.activity.adapter.getItems().isEmpty()) {
                this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Any non-empty status message is shown, even alongside a successful list.
        if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
            App.showMessage(response.body().mResponseStatus.getMessage());
        }
        List<TTrackStudents> tTrackStudentses = response.body().getTrackStudentsResultsResponse().gettTrackStudentses();
        // firstPage is taken when the request was sent, not when the reply arrives. A first page
        // replaces the items and registers the activity for more-loading again, in case an earlier
        // empty page had cleared that.
        if (firstPage) {
            this.activity.adapter.setItems(tTrackStudentses);
            this.activity.recyclerView.setAdapter(this.activity.adapter);
            this.activity.recyclerView.setupMoreListener(this.activity,1);
        } else if (tTrackStudentses != null) {
            // drop entries already shown so a later page does not repeat them
            for (int i = 0; i < this.activity.adapter.getItemCount(); i++) {
                if (!tTrackStudentses.isEmpty() && tTrackStudentses.contains(this.activity.adapter.getItem(i))) {
                    tTrackStudentses.remove(this.activity.adapter.getItem(i));
                }
            }
            this.activity.adapter.addItems(tTrackStudentses);
        }
        // An empty or missing page passes null where setupRecycler passed the activity, so no
        // further pages are requested until a refresh.
        if (tTrackStudentses == null || tTrackStudentses.isEmpty()) {
            this.activity.recyclerView.hideProgress();
            this.activity.recyclerView.setupMoreListener(null,1);
        }

        if (this.activity.adapter.getItems().isEmpty()) {
            this.activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }


    }
}
