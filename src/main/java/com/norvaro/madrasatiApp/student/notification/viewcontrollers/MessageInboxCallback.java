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

/**
 * Callback for the inbox request of {@link MessageInboxFragment}.
 */
class MessageInboxCallback extends LoggingCallback<MessageInboxModel> {

  private final MessageInboxFragment fragment;
  /** The page this request asks for. */
  private final int page;
  /** Whether this request replaces the list (first page or refresh) or appends to it. */
  private final boolean firstLoad;

  MessageInboxCallback(MessageInboxFragment fragment) {
    super();
    this.fragment = fragment;
    this.page = fragment.page;
    this.firstLoad = fragment.isFirstLoad;
  }

  @Override
  public void onFailure(Call<MessageInboxModel> call, Throwable throwable) {
    super.onFailure(call, throwable);
    Log.d("TAG", "onFailure : " + throwable.getMessage());
    // A failed later page rolls the counter back so the same page is asked for again.
    if (page > 1 && fragment.page == page) fragment.page = page - 1;
    // The fragment's view may be destroyed before the reply arrives. In that case nothing is
    // touched.
    if (fragment.recyclerView == null ) return;
    App.showMessage("حدث خطأ");
    fragment.recyclerView.hideProgress();
    if (fragment.adapter.getItems().isEmpty())
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }

  @Override
  public void onResponse(Call<MessageInboxModel> call, Response<MessageInboxModel> response) {
    super.onResponse(call, response);

    Log.d("MessageFragment", "onResponse");
    if (fragment.recyclerView == null ) return;
    // A null body shows a generic error. A missing status ends without a message.
    if (response.body() == null) {
      App.showMessage("حدث خطأ");
      fragment.recyclerView.hideProgress();
      return;
    }

    if (response.body().getStatus() == null) {
      fragment.recyclerView.hideProgress();
      return;
    }
    // A null list is treated as empty, so the branches below never see null.
    List<MessageInboxList> list = response.body().getStatus().getList() != null ? response.body().getStatus().getList() : null;
    if (list == null) {
      list = new ArrayList<>();
    }

    // The mode this page was asked for: the first page or a refresh replaces the items, and
    // later pages append.
    if (firstLoad) {
      fragment.adapter.setItems(list);
      fragment.recyclerView.setAdapter(fragment.adapter);
      fragment.recyclerView.setupMoreListener(fragment,1);
    } else {
      // skip messages already shown in the list
      for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
        if (!list.isEmpty() && list.contains(fragment.adapter.getItem(i))) {
          list.remove(fragment.adapter.getItem(i));
        }
      }
      fragment.adapter.addItems(list);
    }

    // This is checked after duplicates are removed, so a page holding only already-shown messages
    // counts as empty too.
    if (list.isEmpty()) {
      fragment.recyclerView.hideProgress();
      fragment.recyclerView.setupMoreListener(null, 1);
    }
    // Checked against everything shown, so this only fires when neither this page nor earlier ones
    // added anything.
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
}
