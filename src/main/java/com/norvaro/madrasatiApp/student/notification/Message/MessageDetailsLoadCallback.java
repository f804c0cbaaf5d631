/*
 * Retrofit callback that loads one message thread into MessageDetailsActivity. On success it
 * flattens the response into a list: the parent message first, marked right, then one left-side
 * item per reply. It sets that list on repliesAdapter and attaches the adapter to the recycler. On
 * failure or a null body it shows a fixed message and hides the progress indicator. Both paths
 * return early when the activity's recyclerView is null.
 */
package com.norvaro.madrasatiApp.student.notification.Message;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.model.InboxMessageDeatilsResult;
import com.norvaro.madrasatiApp.student.notification.model.Replay;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.InboxMessageDeatilsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class MessageDetailsLoadCallback extends LoggingCallback<InboxMessageDeatilsModel> {

    final MessageDetailsActivity activity;

    MessageDetailsLoadCallback(MessageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<InboxMessageDeatilsModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG","onFailure : "+t.getMessage());
        // A null recyclerView means the views were never bound, so there is nothing to update.
        if (activity.recyclerView == null) {
            return;
        }

        App.showMessage("حدث خطأ");
        activity.recyclerView.hideProgress();
        activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<InboxMessageDeatilsModel> call, Response<InboxMessageDeatilsModel> response) {
        super.onResponse(call, response);

        Log.d("MessageDetails", "onResponse");

        if (activity.recyclerView == null) {
            return;
        }
        // A null body leaves the adapter untouched, and unlike onFailure it does not show the
        // empty view.
        if(response.body() == null) {
            App.showMessage("حدث خطأ");
            activity.recyclerView.hideProgress();
            return;
        }
        List<InboxMessageDeatilsResult> itemList = new ArrayList<>();


        if (response.body().getStatus() != null && response.body().getStatus().getResult() != null) {
            InboxMessageDeatilsResult parent = response.body().getStatus().getResult();
            parent.setRightMessage(true);
            itemList.add(parent);

            // Replies carry only text and date, so the names come from the activity: the sender is
            // the full name from messageHelper and the receiver is the original message's sender.
            // For example, a parent with two replies gives three items: one right, two left.
            if (parent.getReplays() != null && !parent.getReplays().isEmpty())
                for (Replay replay : parent.getReplays()) {
                    InboxMessageDeatilsResult reply = new InboxMessageDeatilsResult();

                    reply.setBody(replay.getReplay());
                    reply.setDate(replay.getSendDate());
                    reply.setSenderName(activity.messageHelper.getFullName());
                    reply.setReceiveName(activity.message.getSenderName());
                    reply.setRightMessage(false);
                    itemList.add(reply);
                }
        }


        activity.repliesAdapter.setItems(itemList);
        activity.recyclerView.setAdapter(activity.repliesAdapter);
        // When the list is empty, the progress indicator is hidden and a null load-more listener
        // is passed.
        if (itemList.isEmpty()) {
            activity.recyclerView.hideProgress();
            activity.recyclerView.setupMoreListener(null,1);
        }
        // Checks the adapter's own items after setting them, and shows the empty view when the
        // thread has no entries.
        if(activity.repliesAdapter.getItems().isEmpty())
            activity.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
}
