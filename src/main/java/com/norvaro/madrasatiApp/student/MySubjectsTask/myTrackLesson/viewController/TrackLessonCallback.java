/*
 * Handles the result of one page request made by TrackLessonListFragment.loadPage and writes it
 * into that fragment's adapter and SuperRecyclerView. A failure, or a body without results, shows
 * a fixed error message, hides the progress indicator and shows the empty view if nothing is
 * listed. On success the fragment's refreshing flag picks the path. A refresh replaces the
 * adapter's items, while a further page appends only the lessons not already listed. An empty page
 * ends paging by removing the more listener.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TrackLessonBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class TrackLessonCallback extends LoggingCallback<TrackLessonBaseResponse> {
    /**
     * The fragment whose recyclerView, adapter and refreshing flag this callback reads and
     * changes.
     */
    final TrackLessonListFragment fragment;

    TrackLessonCallback(TrackLessonListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<TrackLessonBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // onDestroyView sets recyclerView to null, so a reply that arrives after the view is gone
        // is dropped here instead of touching released views.
        if (fragment.recyclerView == null) {
            return;
        }
        App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");

        fragment.recyclerView.hideProgress();
        // The empty view appears only when nothing is listed. Lessons already shown from earlier
        // pages stay visible after a failed page.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<TrackLessonBaseResponse> call, Response<TrackLessonBaseResponse> response) {
        super.onResponse(call, response);
        if (fragment.recyclerView == null) {
            return;
        }
        if (response.body() == null || response.body().getTrackLessonResultsResponse() == null) {
            App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
            fragment.recyclerView.hideProgress();
            if (fragment.adapter.getItems().isEmpty()) {
                fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        // A non-empty status message is shown even on success, alongside the lessons.
        if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage()))
            App.showMessage(response.body().mResponseStatus.getMessage());

        final List<TTrackLesson> items = response.body().getTrackLessonResultsResponse().gettTrackLessons();
        // The last-page test uses the list as the server sent it, before duplicates are removed. A
        // page made up wholly of lessons already listed still counts as a normal page and keeps
        // paging on.
        final boolean lastPage = items == null || items.isEmpty();
        // On refresh the adapter receives the new list wholesale and is reattached. The more
        // listener is then set up again with threshold 1, because an earlier last page may have
        // removed it.
        if (fragment.refreshing) {
            fragment.adapter.setItems(items);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else if (items != null) {
            // Removes from the new page every lesson equal by id to one already in the adapter, so
            // pages that overlap are not shown twice. For example, if ids 1 to 10 are shown and
            // the new page holds 9 to 12, only 11 and 12 are appended.
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                if (!items.isEmpty() && items.contains(fragment.adapter.getItem(i))) {
                    items.remove(fragment.adapter.getItem(i));
                }
            }
            fragment.adapter.addItems(items);
        }
        // Passing null as the more listener stops further onMoreAsked calls until a refresh sets
        // it again.
        if (lastPage) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
