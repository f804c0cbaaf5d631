/*
 * Shows a paged list of users in the student's school, or a parent's child's school, to whom
 * friend requests can be sent, and updates a row's request status after a send or cancel action.
 * after_view sets the toolbar title and builds the recycler view, which loads page 1.
 * Pull-to-refresh goes back to page 1, and scrolling near the end asks for the next page. Page_num
 * and isFirstPage are shared by these entry points and the network callback, which uses
 * isFirstPage to choose between replacing and appending the adapter's items. UpdateFriendStatus's
 * callback edits the status of the row at the given position in place.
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
import com.norvaro.madrasatiApp.student.friends.models.basemodel.SchoolUsersInSchoolModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;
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
public class SchoolFriendsRequestFragmentViewController extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private static final String TAG = "FriendsFragment";
    ProgressDialog progressDialog;
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;
    private DataAdapter adapter;
    /**
     * Backing list handed to the adapter when it is created; later pages reach the adapter through
     * setItems and addItems, not through this field.
     */
    List<UsersInSchoolList> lists;

    UserData userData;
    ImageView titleImageView;
    TextView titleTextView;


    /**
     * Page of the most recent request. It starts at 1, onMoreAsked raises it before loading, and
     * onFailure steps it back.
     */
    int Page_num = 1;
    /**
     * True when the next response should replace the adapter's contents rather than be appended to
     * them.
     */
    boolean isFirstPage = true;


    @AfterViews
    public void after_view() {
        // Paging is reset so that a re-created view starts from page 1 even if these fields still
        // hold values from an earlier view.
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
        // Both title views are looked up in the host activity; if either is missing, the title is
        // left unchanged.
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(getString(R.string.home_friendrequest));
        }
    }

    private void InitRecyclerView() {

        superRecyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // With no item animator, the notifyDataSetChanged calls in UpdateFriendStatus redraw rows
        // without change animations.
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        lists = new ArrayList<>();

        adapter = new DataAdapter(R.layout.user_in_school_request_list_row, lists, superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers this fragment for onMoreAsked with a threshold of 1.
        superRecyclerView.setupMoreListener(this, 1);

        loadData(Page_num);

    }

    private void loadData(int pageNumber) {

        // The role sent is the user's own role if it is "2", "3", "4" or "5"; any other value, for
        // example "1", is sent as "3".
        String roleToget = userData.getRoleId();
        if (!userData.getRoleId().equalsIgnoreCase("4") && !userData.getRoleId().equalsIgnoreCase("3") && !userData.getRoleId().equalsIgnoreCase("5") && !userData.getRoleId().equalsIgnoreCase("2")) {
            roleToget = "3";
        }
        Map<String, Object> data = new HashMap<>();
        // Parents query their child's school instead of their own.
        data.put("schoolId", userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId());
        data.put("pageNumber", pageNumber);
        data.put("roleId", roleToget);


        // The request runs asynchronously, so its callbacks may arrive after the view has been
        // destroyed.
        RetrofitHelper.getRetrofitGson().create(ApiService.class).getUsersToSendRequest(data).enqueue(new CallbackRetrofit2<SchoolUsersInSchoolModel>() {
            @Override
            public void onResponse(Call<SchoolUsersInSchoolModel> call, Response<SchoolUsersInSchoolModel> response) {
                super.onResponse(call, response);
                Log.d(TAG, "onResponse");
                // superRecyclerView is set to null when the view is destroyed, so a late response
                // is ignored.
                if (superRecyclerView == null)
                    return;
                // A response without a body shows a fixed error message and stops the spinner
                // without touching the list.
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }
                // A status with success false shows the server's message; a null status is treated
                // as success.
                if (response.body().getStatus() != null && !response.body().getStatus().getSuccess()) {
                    App.showMessage(response.body().getStatus().getMessage());
                    superRecyclerView.hideProgress();
                    return;
                }

                List<UsersInSchoolList> list = null;
                if (response.body().getResults() != null) {
                    list = response.body().getResults().getList();
                }

                // A missing results object or list counts as an empty page, so the check below
                // ends paging.
                if (list == null)
                    list = new ArrayList<>();

                // A first page replaces the items and re-attaches the more listener, which an
                // earlier empty page may have detached.
                if (isFirstPage) {
                    adapter.setItems(list);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(SchoolFriendsRequestFragmentViewController.this, 1);
                } else {

                    // drop entries already shown from the next page
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // Removal depends on UsersInSchoolList equality. For example, if the
                        // adapter shows A and B and the next page returns B and C, B is dropped
                        // and only C is appended.
                        if (!list.isEmpty() && list.contains(adapter.getItem(i))) {
                            list.remove(adapter.getItem(i));
                        }
                    }
                    adapter.addItems(list);
                }

                // An empty page, including one emptied by dropping duplicates, detaches the more
                // listener so scrolling stops loading; a refresh re-attaches it.
                if (list.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);
                }

                // The empty view is shown only when the adapter holds no items; this callback
                // never hides it.
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SchoolUsersInSchoolModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " + t.getMessage());
                if (superRecyclerView == null)
                    return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                // Undoes the advance made in onMoreAsked, but only if no newer request has changed
                // Page_num since. For example, if page 3 fails while Page_num is 3, it goes back
                // to 2 and the next scroll retries page 3. A failure on page 1 leaves it
                // unchanged.
                if (pageNumber > 1 && Page_num == pageNumber)
                    Page_num--;
                if (adapter.getItem().isEmpty())
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null)
            return;
        // With isFirstPage set, the response replaces the whole list instead of being appended.
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);

    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // The page number advances before the request; onFailure steps it back.
        Page_num++;
        // The coming response is appended after entries already shown are filtered out.
        isFirstPage = false;
        loadData(Page_num);
    }


    /**
     * Sends the actionStatus update for the user at position, using the school id from a fresh
     * UserData, and shows the progress dialog until one of the callbacks hides it.
     */
    public void UpdateFriendStatus(UsersInSchoolList usersInSchoolList, int position, String actionStatus,
                                   WebServices webServices) {
        Utils.ShowProgressDialog(progressDialog, getActivity());

        UpdateFriendRequestModel.getInstance().updateFriendRequest(getContext(), webServices,
                new UserData(getContext()).getSchoolId(), String.valueOf(usersInSchoolList.getId()), actionStatus, new WebServiceProgressCallback() {
                    @Override
                    public void onServiceLoaded(WebServices webservices) {

                        // Completion without progress only hides the dialog; the row is left as it
                        // was.
                        Utils.HideProgressDialog(progressDialog, getActivity());
                    }

                    @Override
                    public void onServiceProgress(WebServices webservices, int position) {
                        Utils.HideProgressDialog(progressDialog, getActivity());

                        // position is the value passed into updateFriendRequest. After a send
                        // request, the row's status becomes "0"; after a cancel, it becomes "4".
                        // Either change then redraws the list.
                        if (webservices.equals(WebServices.updateFriendRequestSendRequest)) {//sendRequest
                            ((UsersInSchoolList) adapter.getItem().get(position)).setRequestStatus(String.valueOf(0));
                            adapter.notifyDataSetChanged();
                        }

                        if (webservices.equals(WebServices.updateFriendRequestCancelRequest)) {//CancelRequest
                            ((UsersInSchoolList) adapter.getItem().get(position)).setRequestStatus(String.valueOf(4));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, position);

    }

}
