/*
 * Handles the reply to one lesson-contents page request for the list activity. A body with results
 * replaces the list on a first load, or otherwise appends the entries not already shown; a null or
 * empty list ends paging. A null body, null results or a network failure shows an error, hides the
 * progress indicators and, for a later page, rolls the page number back so the same page is asked
 * for again. Unless the recycler is unbound, the empty view is shown whenever the adapter ends up
 * with no items.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TTrackLessonContents;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TrackLessonContentsBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TrackLessonContentsCallback extends LoggingCallback<TrackLessonContentsBaseResponse> {

    /**
     * Activity whose adapter, recycler and page number this reply updates.
     */
    final TrackLessonContentsBaseActivity fragment;
    // Whether the request was a first load, and its page, as they stood when it was sent.
    final boolean firstLoad;
    final int page;

    TrackLessonContentsCallback(TrackLessonContentsBaseActivity fragment) {
        this.fragment = fragment;
        firstLoad = fragment.firstLoad;
        page = fragment.pageNumber;
    }

    @Override
    public void onResponse(Call<TrackLessonContentsBaseResponse> call,
                           Response<TrackLessonContentsBaseResponse> response) {
        super.onResponse(call, response);

        // Returns without touching the UI when the list view is not bound.
        if (fragment.recyclerView == null) {
            return;
        }

        if (response.body() != null && response.body().getTrackLessonContentsResultsResponse() != null) {

            // A non-empty server message is shown even when the load succeeds.
            if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
                App.showMessage(response.body().mResponseStatus.getMessage());
            }

            List<TTrackLessonContents> trackLessonContentses = response.body().getTrackLessonContentsResultsResponse().gettTrackLessonContentses();

            // On a first load the reply list, passed as it is, replaces the adapter contents, and
            // the more listener is attached again because an earlier empty page may have removed
            // it.
            if (firstLoad) {
                fragment.adapter.setItems(trackLessonContentses);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.recyclerView.setupMoreListener(fragment, 1);
            } else if (trackLessonContentses != null) {
                // skip items that are already shown before appending the next page
                for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                    // Example: shown ids 1, 2, 3 and a page with ids 3, 4; entry 3 equals a shown
                    // one by id, so it is removed from the reply list and only 4 is appended.
                    if (!trackLessonContentses.isEmpty() && trackLessonContentses.contains(fragment.adapter.getItem(i)))
                        trackLessonContentses.remove(fragment.adapter.getItem(i));
                }
                fragment.adapter.addItems(trackLessonContentses);
            }

            // A null or empty page means no more data: progress hides and the more listener is
            // removed, so onMoreAsked stops firing until a first load attaches it again.
            if (trackLessonContentses == null || trackLessonContentses.isEmpty()) {
                fragment.recyclerView.hideProgress();
                fragment.recyclerView.setupMoreListener(null, 1);
            }

            // Shows the empty view when nothing is listed after this reply.
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }

        } else {
            // A null body or null results shows a generic error. Items already listed stay in
            // place, and a failed page is asked again on the next scroll to the end.
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.hideMoreProgress();
            // No rollback on a first load, or when pageNumber has moved since sending; e.g. a
            // refresh set it to 1 while page 3 was in flight, so 1 is kept.
            if (!firstLoad && fragment.pageNumber == page) fragment.pageNumber--;

            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<TrackLessonContentsBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        // Logs the throwable's message under a fixed tag before the generic error is shown.
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.hideMoreProgress();
        // Same rollback as in onResponse: a failed page 3 with pageNumber still 3 sets it to 2, so
        // the next onMoreAsked requests page 3 again.
        if (!firstLoad && fragment.pageNumber == page) fragment.pageNumber--;

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
