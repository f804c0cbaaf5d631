/*
 * Applies one server reply for a meeting page to the list fragment that asked for it. It snapshots
 * the fragment's page when created and acts only while the fragment still has its view. A first
 * page replaces the list, and a later page is appended without meetings already shown. An empty
 * page turns off loading more.
 */
package app.meetings.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class MeetingsResponseCallback extends LoggingCallback<RegisteredMeetingsModel> {
    final MeetingListBaseFragment fragment;
    // the page this reply answers
    final int page;

    MeetingsResponseCallback(MeetingListBaseFragment fragment) {
        this.fragment = fragment;
        this.page = fragment.page;
    }

    @Override
    public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());

        // Replies arriving after the view is destroyed are dropped.
        if (fragment.recyclerView == null)
            return;
        // A failed later page steps the page back, so the next load-more asks for it again.
        if (page > 1 && page == fragment.page)
            fragment.page--;

        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
        super.onResponse(call, response);
        Log.d("MeetingListFragment", "onResponse");
        if (fragment.recyclerView == null)
            return;
        // A reply for a page other than the current one (for example after a refresh) is ignored.
        if (page != fragment.page)
            return;
        // A missing body only stops the spinner, and the list keeps what it had.
        if (response.body() == null) {
            fragment.recyclerView.hideProgress();
            return;
        } else if (response.body().getStatus() != null && !response.body().getStatus().getSuccess()) {
            // A status that is present and not successful is shown to the user. A missing status
            // counts as success.
            App.showMessage(response.body().getStatus().getMessage());
            fragment.recyclerView.hideProgress();
            return;
        }

        // Missing results or a missing list are treated as an empty page.
        List<RegisteredMeetingsList> newMeetings = response.body().getResults() != null ? response.body().getResults().getList() : null;
        if (newMeetings == null)
            newMeetings = new ArrayList<>();

        if (fragment.isFirstPage) {
            fragment.adapter.setItems(newMeetings);
            // Setting the adapter and more-listener again re-enables paging that an earlier empty
            // page may have switched off.
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // Skip meetings already shown by the adapter
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                // Matching uses the items' equals. For example, if page 2 repeats two meetings
                // already listed, only the rest are added.
                if (!newMeetings.isEmpty() && newMeetings.contains(fragment.adapter.getItem(i)))
                    newMeetings.remove(fragment.adapter.getItem(i));
            }
            fragment.adapter.addItems(newMeetings);
        }

        // An empty page, including one made only of repeats, ends paging until the next first-page
        // reply.
        if (newMeetings.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }
        // Checks the whole list, so an empty later page leaves earlier items in view.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
