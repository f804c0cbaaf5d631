/*
 * Applies the result of one tracks request to TeacherTracksBaseActivity. On success it either
 * replaces the list (refresh) or appends the new page minus tracks already shown. An empty page
 * stops further load-more requests. A failed or bodyless response shows an error message, hides
 * both progress indicators, rolls back a load-more page and shows the empty view if no rows exist.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TrackBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TracksResponseCallback
        extends LoggingCallback<TrackBaseResponse> {

    final TeacherTracksBaseActivity activity;
    // Whether the request was a refresh, and its page, as they stood when it was sent.
    final boolean refresh;
    final int page;

    TracksResponseCallback(TeacherTracksBaseActivity activity) {
        super();
        this.activity = activity;
        refresh = activity.isRefresh;
        page = activity.page;
    }

    @Override
    public void onFailure(Call<TrackBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());

        App.showMessage("حدث خطأ");
        // The empty view appears only when no rows exist, so a failed load-more keeps the rows
        // already shown; its page is asked again on the next scroll to the end.
        activity.recyclerView.hideProgress();
        activity.recyclerView.hideMoreProgress();
        // Rolls back only if the activity's page is still the one sent: if page 3 failed after a
        // refresh had reset page to 1, page stays 1.
        if (!refresh && activity.page == page) activity.page--;
        if (activity.adapter.getItems().isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<TrackBaseResponse> call, Response<TrackBaseResponse> response) {
        super.onResponse(call, response);

        if (activity.recyclerView == null) return;

        // A missing body or results object is handled the same way as a network failure.
        if (response.body() == null || response.body().getTrackResultsResponse() == null) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.hideProgress();
            activity.recyclerView.hideMoreProgress();
            if (!refresh && activity.page == page) activity.page--;
            if (activity.adapter.getItems().isEmpty())
                activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

            return;
        }

        if (response.body().mResponseStatus != null &&
                !TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))
            App.showMessage(response.body().mResponseStatus.getMessage());


        List<TTrack> tracks = response.body().getTrackResultsResponse().gettTracks();

        if (refresh) {
            // A refresh replaces the items and registers load-more again, which an earlier empty
            // page may have switched off.
            activity.adapter.setItems(tracks);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.setupMoreListener(activity, 1);
        } else {

            // Drops from the new page any track already in the adapter, matched by equals; for
            // example, with A and B shown, receiving B and C adds only C.
            for (int i = 0; i < activity.adapter.getItemCount(); i++)
                if (tracks != null && !tracks.isEmpty() && tracks.contains(activity.adapter.getItem(i)))
                    tracks.remove(activity.adapter.getItem(i));

            activity.adapter.addItems(tracks);
        }

        // An empty page, including one left empty by the duplicate removal, unregisters load-more,
        // so no further pages are requested until a refresh.
        if (tracks == null || tracks.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null, 1);
        }

        if (activity.adapter.getItems().isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
