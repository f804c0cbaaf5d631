/*
 * Shows a paged, pull-to-refresh list of friend requests for the signed-in user and lets each row
 * accept, reject, send or cancel a request. after_view sets up the toolbar and the recycler, then
 * loadData fetches page 1. onRefresh resets to page 1, while onMoreAsked advances Page_num and
 * clears isFirstPage so the reply is appended rather than replacing the list. Page_num,
 * isFirstPage and adapter are shared between these entry points and the asynchronous reply, which
 * reads isFirstPage to decide how to merge rows. The adapter receives this fragment through
 * setFragment, and UpdateFriendStatus edits the row at the given position when the server answers.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.controller.WebServiceProgressCallback;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.student.friends.models.UsersInSchoolList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UsersInSchoolModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_friends_request)
public class FriendsRequestFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private static final String TAG = "FriendsFragment";
    List<UsersInSchoolList> lists;
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    /**
     * Page most recently requested, starting at 1; onFailure rolls it back when a later page
     * fails, so the next scroll asks for that page again.
     */
    int Page_num = 1;
    /**
     * True when the next reply should replace the adapter's rows rather than append to them.
     */
    boolean isFirstPage = true;
    private DataAdapter adapter;
    ProgressDialog progressDialog;
    UserData userData;
    TextView titleTextView;
    ImageView titleImageView;

    /**
     * Runs once the recycler is bound; resetting the paging state here means a recreated view
     * starts again from page 1 with an empty list.
     */
    @AfterViews
    public void after_view() {
        Page_num = 1;
        isFirstPage = true;
        titleTextView = getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = getActivity().findViewById(R.id.titlebar_imgview);
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());

        UpdateToolbarTitle();
        InitRecyclerView();
    }

    private void UpdateToolbarTitle() {
        // Both views are looked up in the host activity's layout, so if that layout has no title
        // bar the title is left unchanged.
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);

            titleTextView.setText(getString(R.string.home_friendrequest));
        }
    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        lists = new ArrayList<>();
        // The adapter is backed by lists and is given this fragment so its rows can call
        // UpdateFriendStatus.
        adapter = new DataAdapter(R.layout.friend_request_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(FriendsRequestFragmentViewController.this);
        superRecyclerView.setAdapter(adapter);

        // The spinner stays until the first reply arrives; the reply paths either hide it or
        // replace it with content.
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // A threshold of 1 makes onMoreAsked fire when the user scrolls to within one item of the
        // end.
        superRecyclerView.setupMoreListener(this, 1);
        loadData(Page_num);
    }


    private void loadData(int pageNumber) {
        String role;
        // Role ids "2", "3", "4" and "5" are sent unchanged; any other role id is sent as "3".
        if (userData.getRoleId().equalsIgnoreCase("4") || userData.getRoleId().equalsIgnoreCase("3") || userData.getRoleId().equalsIgnoreCase("5") || userData.getRoleId().equalsIgnoreCase("2")) {
            role = userData.getRoleId();
        } else {
            role = "3";
        }
        Map<String, Object> map = new HashMap<>();
        // A parent account queries its child's school rather than its own; the same school and
        // page values go into both map and body.
        map.put("schoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        map.put("pageNumber", pageNumber);

        Map<String, Object> body = new HashMap<>();
        body.put("schoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        body.put("pageNumber", pageNumber);
        body.put("roleId", role);
        RetrofitHelper.getRetrofitGson().create(ApiService.class).getFriendRequests(map, body).enqueue(new CallbackRetrofit2<UsersInSchoolModel>() {
            @Override
            public void onResponse(Call<UsersInSchoolModel> call, Response<UsersInSchoolModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // The view may have been destroyed before the reply arrives, which leaves
                // superRecyclerView null; in that case nothing is touched.
                if (superRecyclerView == null) {
                    return;
                } else if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                } else if ((response.body().getStatus() != null) && (!response.body().getStatus().getSuccess())) {
                    App.showMessage(response.body().getStatus().getMessage());
                    superRecyclerView.hideProgress();
                    return;
                }


                List<UsersInSchoolList> RequestsList = null;
                if (response.body().getResults() != null) {
                    RequestsList = response.body().getResults().getList();
                }
                if (RequestsList == null) {
                    RequestsList = new ArrayList<>();
                }

                // Each row's requester id is overwritten with its own id as text, e.g. id 57
                // becomes "57".
                for (int i = 0; i < RequestsList.size(); i++) {
                    RequestsList.get(i).setRequesterId(String.valueOf(RequestsList.get(i).getId()));
                }

                // A first page replaces all rows and re-arms the more listener, which an earlier
                // empty page may have removed.
                if (isFirstPage) {
                    adapter.setItems(RequestsList);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(FriendsRequestFragmentViewController.this, 1);
                } else {
                    // Rows already in the adapter (matched by equals) are dropped from the
                    // incoming page before appending, so an overlap between pages does not show
                    // twice.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if ((!RequestsList.isEmpty()) && (RequestsList.contains(adapter.getItem(i)))) {
                            RequestsList.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(RequestsList);
                }
                // An empty page, whether first or later, ends paging: the more listener is removed
                // until onRefresh loads page 1 again.
                if (RequestsList.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }
                // The empty view appears only when the adapter holds no rows at all, not merely
                // when this page was empty.
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<UsersInSchoolModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if (superRecyclerView == null) {
                    return;
                }
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                // The rollback applies only when this failed call is still the latest page
                // requested and is past page 1; e.g. page 3 fails while Page_num is 3, so Page_num
                // becomes 2 and the next scroll asks for page 3 again.
                if (pageNumber > 1 && Page_num == pageNumber) {
                    Page_num--;
                }
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null) {
            return;
        }
        // A refresh restarts at page 1, and its reply replaces all rows.
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page number advances before the call, and isFirstPage false makes the reply append
        // to the list.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);

    }

    /**
     * position is handed to the request and returned in onServiceProgress, so it must index the
     * adapter list at the time the reply arrives.
     */
    public void UpdateFriendStatus(final UsersInSchoolList usersInSchoolList, final int position, String status, WebServices updateFriendRequest) {
        // The dialog stays up until the server answers through one of the two callbacks below.
        Utils.ShowProgressDialog(progressDialog, getActivity());
        UpdateFriendRequestModel.getInstance().updateFriendRequest(getContext(), updateFriendRequest, new UserData(getContext()).getSchoolId(), String.valueOf(usersInSchoolList.getId()), status, new WebServiceProgressCallback() {
            @Override
            public void onServiceLoaded(WebServices whichCall) {
                Utils.HideProgressDialog(progressDialog, getActivity());

            }

            @Override
            public void onServiceProgress(WebServices whichCall, int position) {
                Utils.HideProgressDialog(progressDialog, getActivity());
                // whichCall chooses the row update: sending sets the status to "0", cancelling
                // sets both status and requester id to "0", and accepting or rejecting removes the
                // row. The position used here is the callback's own parameter, echoed back by the
                // request.
                if (whichCall.equals(WebServices.updateFriendRequestSendRequest)) {
                    //Send friend request
                    ((UsersInSchoolList) adapter.getItem().get(position)).setRequestStatus("0");
                    adapter.notifyDataSetChanged();
                } else if (whichCall.equals(WebServices.updateFriendRequestCancelRequest)) {
                    //Cancel Friend Request
                    ((UsersInSchoolList) adapter.getItem().get(position)).setRequestStatus("0");
                    ((UsersInSchoolList) adapter.getItem().get(position)).setRequesterId("0");
                    adapter.notifyDataSetChanged();
                } else if (whichCall.equals(WebServices.updateFriendRequestAgree)) {
                    //Accept friend request
                    adapter.removeAt(position);
                } else if (whichCall.equals(WebServices.updateFriendRequestDisAgree)) {
                    //Reject friend request
                    adapter.removeAt(position);
                }

            }
        }, position);
    }

}
