/*
 * Handles each page of school users for UsersInSchoolFragment, writing directly into its adapter
 * and its page and refreshing fields. Errors show a message and stop the progress indicator. A
 * successful response either replaces the list or appends only users not yet shown, and an empty
 * result turns load-more off.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.SchoolUsersInSchoolModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class UsersInSchoolCallback2 extends LoggingCallback<SchoolUsersInSchoolModel>
{
    final UsersInSchoolFragment owner;

    UsersInSchoolCallback2(UsersInSchoolFragment fragment)
    {
        owner = fragment;
    }

    public void onFailure(Call<SchoolUsersInSchoolModel> call, Throwable t)
    {
        super.onFailure(call, t);
        Log.d("TAG", (new StringBuilder()).append("onFailure : ").append(t.getMessage()).toString());
        // The fragment's view may be gone by the time the call ends, and in that case nothing is
        // touched.
        if(owner.recyclerView == null)
            return;
        App.showMessage("\u062D\u062F\u062B \u062E\u0637\u0623");
        owner.recyclerView.hideProgress();
        // A failed later page is requested again on the next load-more.
        if (!owner.refreshing)
            owner.page--;
        // Shows the empty view only when nothing has been loaded at all.
        if (owner.adapter.getItems().isEmpty())
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    public void onResponse(Call<SchoolUsersInSchoolModel> call, Response<SchoolUsersInSchoolModel> response)
    {
        super.onResponse(call, response);
        Log.d("FriendsFragment", "onResponse");

        if(owner.recyclerView == null)
            return;

        List<UsersInSchoolList> usersList = null;

        if(response.body() == null)
        {
            App.showMessage("\u062D\u062F\u062B \u062E\u0637\u0623");
            owner.recyclerView.hideProgress();
            return;
        }
        else
        if(response.body().getStatus() != null && !response.body().getStatus().getSuccess())
        {
            // A missing status counts as success; only an explicit failure shows the server's
            // message.
            App.showMessage(response.body().getStatus().getMessage());
            owner.recyclerView.hideProgress();
            return;

        }

        if(response.body().getResults() != null)
            usersList = response.body().getResults().getList();

        // Missing results or a missing list are treated as an empty page.
        if(usersList == null)
            usersList = new ArrayList<UsersInSchoolList>();


        if (owner.refreshing){
            owner.adapter.setItems(usersList);
            // Setting the adapter and the more listener again re-arms load-more in case an earlier
            // empty page switched it off.
            owner.recyclerView.setAdapter(owner.adapter);
            owner.recyclerView.setupMoreListener(owner, 1);
        }else {

            // Skip users that are already shown before appending the next page
            for (int i=0;i<owner.adapter.getItemCount();i++)
                if (!usersList.isEmpty() && usersList.contains(owner.adapter.getItem(i)))
                    usersList.remove(owner.adapter.getItem(i));
            // For example, with A and B shown and a page of B and C, only C is appended.
            owner.adapter.addItems(usersList);


        }
        // An empty page, including one emptied by the filter above, hides the progress indicator
        // and unhooks load-more until the next refresh.
        if (usersList.isEmpty()){
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }
        if (owner.adapter.getItems().isEmpty())
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }
}
