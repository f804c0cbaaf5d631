/*
 * Applies one teacher track-list reply to the owning fragment, using the same rules as the student
 * callback. A refresh replaces the adapter's rows, while a later page drops tracks already listed
 * and appends the rest. An empty page detaches load-more, and a refresh re-attaches it. On failure
 * the fragment's page is stepped back so the same page can be asked again. The empty view appears
 * whenever no rows remain in the adapter.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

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

class TeacherTracksCallback extends LoggingCallback<TrackBaseResponse> {
    final TrackListBaseFragment owner;
    // the page this reply answers, and whether it replaces the list
    final int page;
    final boolean isRefresh;

    /**
     * The page and refresh flag are read once here, when the request goes out, so later changes to
     * the owner's fields do not alter how this reply is applied.
     */
    TeacherTracksCallback(TrackListBaseFragment owner) {
        this.owner = owner;
        this.page = owner.page;
        this.isRefresh = owner.isRefresh;
    }

    @Override
    public void onFailure(Call<TrackBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // recycler is null once the fragment's view has been destroyed; in that case nothing in
        // the UI is touched.
        if (owner.recycler == null) return;
        App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
        owner.recycler.hideProgress();
        // A failed later page steps the page back, so the next load-more asks for it again.
        if (page > 1 && page == owner.page) owner.page--;
        // Example for the step-back above: if page 2 fails and owner.page is still 2, it becomes
        // 1, and the next load-more requests 2 again. Page 1 is never stepped below.
        if (owner.adapter.getItems().isEmpty()) {
            owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResponse(Call<TrackBaseResponse> call, Response<TrackBaseResponse> response) {
        super.onResponse(call, response);
        if (owner.recycler == null) return;
        if (response.body() != null && response.body().getTrackResultsResponse() != null) {
            if (response.body().mResponseStatus != null && !TextUtils.isEmpty(response.body().mResponseStatus.getMessage())) {
                App.showMessage(response.body().mResponseStatus.getMessage());
            }
            // The removals further down edit this deserialized list directly.
            List<TTrack> trackList = response.body().getTrackResultsResponse().gettTracks();

            if (isRefresh) {
                owner.adapter.setItems(trackList);

                // Re-attaching the adapter and the more listener on refresh restores load-more if
                // an earlier empty page had removed it.
                owner.recycler.setAdapter(owner.adapter);
                owner.recycler.setupMoreListener(owner, 1);

            } else {

                // Skip tracks that are already shown before appending the next page
                for (int x = 0; x < owner.adapter.getItemCount(); x++)
                    if (!trackList.isEmpty() && trackList.contains(owner.adapter.getItem(x)))
                        trackList.remove(owner.adapter.getItem(x));

                // Duplicates are found with TTrack.equals, which compares ids only: with ids 4 and
                // 5 listed and a page of 5 and 6, only 6 is added.
                owner.adapter.addItems(trackList);
            }


            // A page emptied entirely by duplicate removal also lands here and stops load-more.
            if (trackList == null || trackList.isEmpty()) {
                owner.recycler.hideProgress();
                owner.recycler.setupMoreListener(null, 1);
            }
            if (owner.adapter.getItems().isEmpty()) {
                owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
            }

        } else {
            // A missing body or missing results part shows the same fixed message as onFailure and
            // hides the spinner.
            App.showMessage("\u062d\u062f\u062b \u062e\u0637\u0623");
            owner.recycler.hideProgress();
            if (owner.adapter.getItems().isEmpty()) {
                owner.recycler.getEmptyView().setVisibility(View.VISIBLE);
            }
        }


    }


}
