/*
 * Handles one page of school users for FriendRequestListFragment, with the same flow as
 * FriendsCallback but driven by the fragment's refreshing flag and page counter. Before display,
 * each user's requester id is set to the user's own id. A refreshing reply replaces the list;
 * other replies are appended without entries already shown, and an empty page switches load-more
 * off.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UsersInSchoolModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class UsersInSchoolCallback
    extends LoggingCallback<UsersInSchoolModel> {

  final FriendRequestListFragment fragment;

  UsersInSchoolCallback(FriendRequestListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<UsersInSchoolModel> call, Throwable t) {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    // A null recyclerView means the view is gone, so the reply is ignored.
    if (fragment.recyclerView == null) return;
    App.showMessage("حدث خطأ");
    fragment.recyclerView.hideProgress();
    // A failed later page is requested again on the next load-more.
    if (!fragment.refreshing) fragment.page--;
    // The empty view is shown only when no items are loaded at all.
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResponse(Call<UsersInSchoolModel> call, Response<UsersInSchoolModel> response) {
    super.onResponse(call, response);
    Log.d("FriendsFragment","onResponse");
    if (fragment.recyclerView == null) return;
    if (response.body() == null) {
      App.showMessage("حدث خطأ");
      fragment.recyclerView.hideProgress();
      return;
    }
    // A missing status counts as success; only an explicit failure is reported, using the server's
    // message.
    if (response.body().getStatus() != null) {
      if (!response.body().getStatus().getSuccess()) {
        App.showMessage(response.body().getStatus().getMessage());
        fragment.recyclerView.hideProgress();
        return;
      }
    }
    List<UsersInSchoolList> listFriendsList = null;
    if(response.body().getResults()!= null)
      listFriendsList = response.body().getResults().getList();


    // A missing results object or list becomes an empty page.
    if(listFriendsList == null)
        listFriendsList = new ArrayList<>();

    // Each item's requester id is overwritten with its own id before the list is stored; a user
    // with id 42, for example, gets requester id "42". UsersInSchoolRequestCallback may later
    // change it.
    for (int i = 0; i < listFriendsList.size(); i++) {
      listFriendsList.get(i).setRequesterId(String.valueOf(listFriendsList.get(i).getId()));
    }

    // A refresh replaces the items and attaches the adapter and the load-more listener again.
    if (fragment.refreshing) {
      fragment.adapter.setItems(listFriendsList);
      fragment.recyclerView.setAdapter(fragment.adapter);
      fragment.recyclerView.setupMoreListener(fragment, 1);
    } else {
      // Skip entries that are already shown
      for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
        if (!listFriendsList.isEmpty()) {
          // contains and remove use the item's equals, so an entry that a shifted page returns
          // again is not added twice.
          if (listFriendsList.contains(fragment.adapter.getItem(i))) {
            listFriendsList.remove(fragment.adapter.getItem(i));
          }
        }
      }
      fragment.adapter.addItems(listFriendsList);
    }
    // An empty page disables load-more until the next refresh attaches the listener again.
    if (listFriendsList.isEmpty()) {
      fragment.recyclerView.hideProgress();
      fragment.recyclerView.setupMoreListener(null, 1);
    }
    if (fragment.adapter.getItems().isEmpty()) {
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
}
