/*
 * Applies the reply to one playroom page request to PlayroomFragment. The constructor copies the
 * fragment's state at send time. A reply is dropped if the view is gone or a newer refresh has
 * started. On success the page either replaces the adapter's items or is appended without
 * duplicates, and paging stops on an empty page. On failure the page counter is rolled back and
 * the empty view is shown.
 */
package app.playroom.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.playroom.model.PlayroomList;
import com.norvaro.madrasatiApp.student.playroom.model.basemodel.PlayRoomModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class PlayroomCallback extends LoggingCallback<PlayRoomModel> {

    final PlayroomFragment fragment;
    /** The page, mode and refresh this request was sent with. */
    final int page;
    final boolean resetMode;
    final int refresh;

    PlayroomCallback(PlayroomFragment superRecyclerViewHelper) {
        super();
        fragment = superRecyclerViewHelper;
        page = fragment.pageNumber;
        resetMode = fragment.resetMode;
        refresh = fragment.refreshCount;
    }

    @Override
    public void onFailure(Call<PlayRoomModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // recyclerView is null after onDestroyView, so there is nothing left to update.
        if (fragment.recyclerView == null)
            return;
        // A refresh or search sent after this request has raised refreshCount, so this reply is
        // stale.
        if (refresh != fragment.refreshCount)
            return;
        // Only a failed append rolls back. If page 3 fails, pageNumber becomes 2, so the next
        // onMoreAsked asks for 3 again.
        if (!resetMode)
            fragment.pageNumber = page - 1;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<PlayRoomModel> call, Response<PlayRoomModel> response) {
        super.onResponse(call, response);
        Log.d("PlayRoomFragment", "onResponse");
        if (fragment.recyclerView == null)
            return;
        if (refresh != fragment.refreshCount)
            return;
        // A reply with no body, such as an HTTP error, stops the progress but leaves the list and
        // the empty view as they were.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }

        List<PlayroomList> playroomsList = response.body().getPlayroomList();

        if (playroomsList == null)
            playroomsList = new ArrayList<>();

        boolean pageEmpty = playroomsList.isEmpty();
        // resetMode is the one the request was sent with; the first page replaces the adapter
        // contents.
        if (resetMode) {
            fragment.adapter.setItems(playroomsList);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Setting the adapter again and re-adding the more-listener turns paging back on after
            // an earlier empty page turned it off.
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // drop items that are already listed
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                // contains and remove use PlayroomList's equals, and remove deletes only the first
                // equal item.
                if (!playroomsList.isEmpty() && playroomsList.contains(fragment.adapter.getItem(i))) {
                    playroomsList.remove(fragment.adapter.getItem(i));
                }
            }
            fragment.adapter.addItems(playroomsList);
        }

        // An empty page takes this branch; one left empty only after duplicates were dropped does not.
        if (pageEmpty) {
            fragment.recyclerView.hideProgress();
            // A null listener stops further onMoreAsked calls until a reset reply sets it again.
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        // This checks the adapter's whole list, so an empty append after earlier pages does not
        // show the empty view.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
