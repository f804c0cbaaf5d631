/*
 * Shows a paged list of friend requests for the current school in a pull-to-refresh recycler view.
 * A subclass calls initViews once the recycler view is bound; it resets paging, reads the session
 * and builds the list, which then loads page 1. A swipe refresh reloads page 1 and load-more asks
 * for the next page. The page and refreshing fields record which page is pending and whether it
 * starts a fresh list. updateFriendRequest sends the action for a single row through
 * UpdateFriendRequestModel while a loading dialog is shown.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRequestListFragment extends BaseFragment   implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

    SuperRecyclerView recyclerView;

    TextView   titleView;
    ImageView  titleIcon;

    List<UsersInSchoolList> users;
    BindingAdapter adapter;
    /**
     * Last page requested. It starts at 1 and is raised before each load-more request.
     */
    int page = 1;
    /**
     * True when the pending request is a first load or a refresh, false when it is a further page.
     */
    boolean refreshing = true;
    SessionPrefs session;
    LoadingDialog loadingDialog ;

    private void setupList() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // With no item animator, row updates redraw in place without change animations.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        users = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.friend_request_list_row, users, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();

        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Load-more is armed with this fragment as listener and a threshold of 1.
        recyclerView.setupMoreListener(FriendRequestListFragment.this,1);
        loadPage(page);
    }


    private void updateTitle() {

        // Returns quietly when the host activity has no title bar views.
        if(titleView == null || titleIcon == null)
            return;

        titleIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.home_friendrequest));
    }


    public void initViews() {
        page = 1; refreshing = true;
        // The title bar views belong to the activity, not to this fragment's layout.
        titleView =  getActivity().findViewById(R.id.titlebar_textview);
        titleIcon =  getActivity().findViewById(R.id.titlebar_imgview);

        // The session must exist before setupList runs, because its first loadPage call reads the
        // role and school from it.
        session = new SessionPrefs(getActivity());
        loadingDialog = LoadingDialog.create(getActivity());

        updateTitle();
        setupList();
    }


    @Override
    public void onRefresh() {
        // Ignores a refresh once onDestroyView has cleared the recycler view.
        if(recyclerView == null)
            return;

        page = 1;
        refreshing = true;
        recyclerView.showProgress();
        loadPage(page);
    }

    @Override
    public void onMoreAsked(int itemCount, int itemsBefore, int lastVisiblePosition) {
        // The page number goes up before the request is sent, so page already holds the requested
        // page.
        page++;
        refreshing = false;
        loadPage(page);
    }


    private void loadPage(int page) {

        String new_user_role = "3";
        // Only role ids 2, 3, 4 and 5 are passed through, and any other id is sent as 3. For
        // example, role 5 is sent as 5 and role 7 is sent as 3.
        if(session.getRoleId().equalsIgnoreCase("4") || session.getRoleId().equalsIgnoreCase("3") || session.getRoleId().equalsIgnoreCase("5") || session.getRoleId().equalsIgnoreCase("2") ){
            new_user_role = session.getRoleId() ;
        }

        Map<String, Object> params = new HashMap<>();
        // Parents see their child's school rather than their own.
        params.put("schoolId", session.isParent() ? session.getChildSchoolId() : session.getSchoolId());
        params.put("pageNumber", page);

        Map<String, Object> body = new HashMap<>();
        body.put("schoolId", session.isParent() ? session.getChildSchoolId() : session.getSchoolId());
        body.put("pageNumber", page);
        body.put("roleId", new_user_role);


        ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
        // Both maps carry the same school and page; only body also carries the role.
        service.getFriendRequests(params , body).enqueue(new UsersInSchoolCallback(this));
    }



    public void updateFriendRequest(final UsersInSchoolList item, final int position , String type ,final WebServices webService ) {

        AppUtils.showLoadingDialog(loadingDialog, getActivity());
        // The school id here is the session's own school, and position is passed on together with
        // the callback.
        UpdateFriendRequestModel.getInstance().updateFriendRequest(getContext(), webService,  new SessionPrefs(getContext()).getSchoolId()  , String.valueOf(item.getId() ), type  , new UsersInSchoolRequestCallback(this) , position);

    }

}
