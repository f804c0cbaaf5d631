/*
 * Applies a user-search reply to the picker screen. A body that holds a user list replaces the
 * adapter's items and attaches the adapter to the recycler again; the progress view is hidden
 * directly only when that list is empty. A null body, status or list, or a failed call, hides the
 * progress view and shows the empty view instead.
 */
package com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.MsgResponse;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.TSerchUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class UserSearchCallback
  extends LoggingCallback<MsgResponse>
{
  final SelectSenderActivity owner;
  
  UserSearchCallback(SelectSenderActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onFailure(Call<MsgResponse> call, Throwable t)
  {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    this.owner.recyclerView.hideProgress();
    this.owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onResponse(Call<MsgResponse> call, Response<MsgResponse> response)
  {
    super.onResponse(call, response);
    if ((response.body() != null) && (response.body().getmMsgStatus() != null) && (response.body().getmMsgStatus().gettSerchUserList() != null))
    {
      List<TSerchUser> users = response.body().getmMsgStatus().gettSerchUserList();
      // An empty list still goes to the adapter below, so earlier results are cleared.
      if (users.isEmpty()) {
        this.owner.recyclerView.hideProgress();
      }
      this.owner.adapter.setItems(users);
      SelectSenderActivity activity = this.owner;
      activity.recyclerView.setAdapter(activity.adapter);
      return;
    }
    this.owner.recyclerView.hideProgress();
    this.owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }
}
