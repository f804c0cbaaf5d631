package com.norvaro.madrasatiApp.student.notification.viewcontrollers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.model.NotificationRessponseList;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for the notification request of {@link NotificationListFragment}.
 */
class NotificationCallback extends LoggingCallback<NotificationRessponseModel> {

  private final NotificationListFragment fragment;
  /** The page this request asks for, and whether it replaces the list or appends to it. */
  private final int page;
  private final boolean firstPage;

  NotificationCallback(NotificationListFragment fragment) {
    super();
    this.fragment = fragment;
    this.page = fragment.page;
    this.firstPage = fragment.isFirstPage;
  }

  @Override
  public void onFailure(Call<NotificationRessponseModel> call, Throwable throwable) {
    super.onFailure(call, throwable);
    Log.d("TAG", "onFailure : " + throwable.getMessage());
    // A failed later page rolls the counter back so the same page is asked for again.
    if (page > 1 && fragment.page == page) fragment.page = page - 1;
    // The fragment's view may be destroyed before the reply arrives. In that case nothing is
    // touched.
    if (fragment.recyclerView == null) return;
    App.showMessage("حدث خطأ");
    fragment.recyclerView.hideProgress();
    if (fragment.adapter.getItems().isEmpty())
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }

  @Override
  public void onResponse(Call<NotificationRessponseModel> call, Response<NotificationRessponseModel> response) {
    super.onResponse(call, response);

    Log.d("NotificaionFragment", "onResponse");
    if (fragment.recyclerView == null) return;
    // A null body shows a generic error. Missing results end without a message.
    if (response.body() == null) {
      App.showMessage("حدث خطأ");
      fragment.recyclerView.hideProgress();
      return;
    }

    if (response.body().getResults() == null) {
      fragment.recyclerView.hideProgress();
      return;
    }
    // A null list is treated as empty, so the branches below never see null.
    List<NotificationRessponseList> list = response.body().getResults().getList() != null ? response.body().getResults().getList() : null;
    if (list == null) {
      list = new ArrayList<>();
    }

    // The mode this page was asked for: the first page replaces the items, and later pages append.
    if (firstPage) {
      fragment.adapter.setItems(list);
      fragment.recyclerView.setAdapter(fragment.adapter);
      fragment.recyclerView.setupMoreListener(fragment, 1);
    } else {
      // skip notifications already shown in the list
      for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
        if (!list.isEmpty() && list.contains(fragment.adapter.getItem(i))) {
          list.remove(fragment.adapter.getItem(i));
        }
      }
      fragment.adapter.addItems(list);
    }

    // This is checked after duplicates are removed, so a page holding only already-shown
    // notifications counts as empty.
    if (list.isEmpty()) {
      fragment.recyclerView.hideProgress();
      fragment.recyclerView.setupMoreListener(null, 1);
    }
    // Checked against all items shown, so this only fires when the list is entirely empty.
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
}
