/*
 * Lists users of the current school page by page, as candidates for a friend request, in a
 * pull-to-refresh recycler view. initViews runs once the recycler view is bound; it resets paging,
 * reads the session and builds the list, which then requests page 1. Refresh and load-more share
 * the page and refreshing fields with UsersInSchoolCallback2. That callback replaces the list on a
 * refresh, otherwise appends new users, and lowers the page again when a later page fails. Row
 * actions go through updateFriendRequest, and ServiceUpdateCallback then updates that row's status
 * in place.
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
import com.norvaro.madrasatiApp.student.friends.models.basemodel.SchoolUsersInSchoolModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class UsersInSchoolFragment extends BaseFragment   implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

    SuperRecyclerView recyclerView;

    TextView   titleView;
    ImageView  titleIcon;

    List<UsersInSchoolList> users;
    BindingAdapter adapter;
    /**
     * Page of the latest request. Load-more raises it first, and a failed later page lowers it
     * back.
     */
    int page = 1;
    /**
     * Tells UsersInSchoolCallback2 whether to replace the adapter's items (true) or append to them
     * (false).
     */
    boolean refreshing = true;
    SessionPrefs session;
    LoadingDialog loadingDialog ;

    private void setupList() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        users = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.user_in_school_request_list_row, users, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.showProgress();

        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Load-more uses a threshold of 1. UsersInSchoolCallback2 removes it after an empty page
        // and restores it on a refresh.
        recyclerView.setupMoreListener(UsersInSchoolFragment.this,1);
        loadPage(page);
    }


    private void updateTitle() {

        if(titleView == null || titleIcon == null)
            return;

        titleIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.home_friendrequest));
    }


    public void initViews() {
        // Paging is reset here so that a re-created view starts again from page 1 as a fresh load.
        page = 1; refreshing = true;
        titleView =  getActivity().findViewById(R.id.titlebar_textview);
        titleIcon =  getActivity().findViewById(R.id.titlebar_imgview);

        // Created before setupList, whose first loadPage call reads the role and school from it.
        session = new SessionPrefs(getActivity());
        loadingDialog = LoadingDialog.create(getActivity());

        updateTitle();
        setupList();
    }


    @Override
    public void onRefresh() {
        // A refresh after onDestroyView, when recyclerView is null, does nothing.
        if(recyclerView == null)
            return;

        page = 1;
        refreshing = true;
        recyclerView.showProgress();
        loadPage(page);
    }

    @Override
    public void onMoreAsked(int itemCount, int itemsBefore, int lastVisiblePosition) {
        // Raised before the request. On failure UsersInSchoolCallback2 lowers it, so the same page
        // is requested again the next time.
        page++;
        refreshing = false;
        loadPage(page);
    }


    private void loadPage(int page) {

        String new_user_role = "3";
        // Roles 2, 3, 4 and 5 are sent unchanged and any other role is sent as 3. For example,
        // role 4 sends 4 and role 1 sends 3.
        if(session.getRoleId().equalsIgnoreCase("4") || session.getRoleId().equalsIgnoreCase("3") || session.getRoleId().equalsIgnoreCase("5") || session.getRoleId().equalsIgnoreCase("2") ){
            new_user_role = session.getRoleId() ;
        }          Map<String, Object> params = new HashMap<>();
        // Role, school and page all go in this one map, with a parent's child's school used in
        // place of their own.
        params.put("schoolId", session.isParent() ? session.getChildSchoolId() : session.getSchoolId());
        params.put("pageNumber", page);
        params.put("roleId", new_user_role);

        ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
        Call<SchoolUsersInSchoolModel> call = service.getUsersToSendRequest(params);
        call.enqueue(new UsersInSchoolCallback2(this));


    }




    public void updateFriendRequest(final UsersInSchoolList item, final int position , String type ,final WebServices webService ) {

        AppUtils.showLoadingDialog(loadingDialog, getActivity());
        // The loading dialog stays up until ServiceUpdateCallback dismisses it, and position lets
        // that callback change the right row.
        UpdateFriendRequestModel.getInstance().updateFriendRequest(getContext(), webService,  new SessionPrefs(getContext()).getSchoolId()  , String.valueOf(item.getId() ), type  , new ServiceUpdateCallback(this) , position);

    }




}
