/*
 * Handles the reply to one outbox page request for OutboxMessageFragment. The page number and
 * first-page flag are captured when the callback is built, so a slow reply is applied as the page
 * it asked for even if the fragment has moved on. A first page replaces the list. A later page is
 * appended after dropping entries already shown. An empty page turns off load-more.
 */
package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.model.MessageInboxList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.MessageInboxModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class OutboxMessageCallback extends LoggingCallback<MessageInboxModel> {
    final OutboxMessageFragment fragment;
    /** The page this request asks for, and whether it replaces the list or appends to it. */
    final int page;
    final boolean firstPage;

    OutboxMessageCallback(OutboxMessageFragment fragment) {
        this.fragment = fragment;
        // Read at construction, so the fragment must set page and isFirstPage before it creates
        // this callback.
        this.page = fragment.page;
        this.firstPage = fragment.isFirstPage;
    }

    @Override
    public void onFailure(Call<MessageInboxModel> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : "+t.getMessage());
        // A failed later page rolls the counter back so the same page is asked for again.
        if (page > 1 && fragment.page == page) fragment.page = page - 1;
        // The reply may arrive after the view is gone, since the injected fragment nulls
        // recyclerView in onDestroyView.
        if (fragment.recyclerView == null) return;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        if (fragment.adapter.getItems().isEmpty())
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<MessageInboxModel> call, Response<MessageInboxModel> response) {
        super.onResponse(call, response);
        Log.d("OutboxMessageFragment", "onResponse");
        if (fragment.recyclerView == null) return;
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }
        // A body without a status only hides the spinner, leaving the current items and load-more
        // as they were.
        if (response.body().getStatus() == null) {
            fragment.recyclerView.hideProgress();
            return;
        }

        List<MessageInboxList> messages = null;
        if (response.body().getStatus().getList() != null) {
            messages = response.body().getStatus().getList();
        }
        // A missing list is treated as an empty page, which further down disables load-more.
        if (messages == null) messages = new ArrayList<>();

        if (firstPage) {
            fragment.adapter.setItems(messages);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Re-arming load-more here undoes a null listener left by an earlier empty page, so
            // paging works again after a refresh.
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            // Drop messages that are already shown before appending the next page
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                if (!messages.isEmpty() && messages.contains(fragment.adapter.getItem(i))) {
                    messages.remove(fragment.adapter.getItem(i));
                }
            }
            fragment.adapter.addItems(messages);

        }

        if (messages.isEmpty()) {
            fragment.recyclerView.hideProgress();
            // Passing null stops onMoreAsked calls until a first page re-arms the listener.
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

}
