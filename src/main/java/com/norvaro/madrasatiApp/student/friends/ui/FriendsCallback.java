/*
 * Handles the reply to one friends-page request from FriendsListFragment. The fragment's
 * isFirstPage flag decides whether the results replace the list or are appended to it, and an
 * empty page ends load-more paging. Failures and unsuccessful statuses show a fixed error message
 * and stop the progress spinner.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.friends.models.FriendsList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.FriendsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class FriendsCallback
    extends LoggingCallback<FriendsModel> {

  final FriendsListFragment fragment;

  FriendsCallback(FriendsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<FriendsModel> call, Throwable t) {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    // recyclerView is set to null in onDestroyView, so a reply that arrives after the view is gone
    // is dropped here.
    if (fragment.recyclerView == null) return;
    App.showMessage("حدث خطأ");
    fragment.recyclerView.hideProgress();
    // A failed later page is requested again on the next load-more.
    if (!fragment.isFirstPage) fragment.pageNumber--;
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResponse(Call<FriendsModel> call, Response<FriendsModel> response) {
    super.onResponse(call, response);
    Log.d("FriendsFragment","onResponse");
    if (fragment.recyclerView == null) return;
    if (response.body() == null) {
      App.showMessage("حدث خطأ");
      fragment.recyclerView.hideProgress();
      return;
    }
    // A missing status counts as success; only an explicit false is reported, using the server's
    // message.
    if (response.body().getStatus() != null) {
      if (!response.body().getStatus().getSuccess()) {
        App.showMessage(response.body().getStatus().getMessage());
        fragment.recyclerView.hideProgress();
        return;
      }
    }
    // A null results object or a null list is treated as an empty page.
    List<FriendsList> listFriendsList = null;
    if(response.body().getResults()!= null)
      listFriendsList = response.body().getResults().getList();


    if(listFriendsList == null)
      listFriendsList = new ArrayList<>();

    // A first page replaces everything and attaches the adapter and the load-more listener again,
    // since an earlier empty page may have removed the listener.
    if (fragment.isFirstPage) {
      fragment.adapter.setItems(listFriendsList);
      fragment.recyclerView.setAdapter(fragment.adapter);
      fragment.recyclerView.setupMoreListener(fragment, 1);
    } else {
      // Skip entries that are already shown
      for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
        if (!listFriendsList.isEmpty()) {
          // contains and remove use FriendsList equality, so an entry that a shifted page returns
          // again is not added twice.
          if (listFriendsList.contains(fragment.adapter.getItem(i))) {
            listFriendsList.remove(fragment.adapter.getItem(i));
          }
        }
      }
      fragment.adapter.addItems(listFriendsList);
    }
    // An empty page, first or later, means there is nothing more to fetch, so load-more is
    // switched off until the next first page attaches it again.
    if (listFriendsList.isEmpty()) {
      fragment.recyclerView.hideProgress();
      fragment.recyclerView.setupMoreListener(null, 1);
    }
    // The empty view is shown only when the whole list is empty, not merely this page.
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
}
