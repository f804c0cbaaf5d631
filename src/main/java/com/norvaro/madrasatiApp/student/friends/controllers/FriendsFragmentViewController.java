/*
 * Shows a paged, searchable list of friends in a SuperRecyclerView and lets rows update a friend
 * request's status. Setup in after_view builds the list and fires the first page load. loadData
 * then sends the search text and page number, and its response either replaces the adapter's items
 * on a first page or appends new ones. Pull-to-refresh and the search button reset to page 1,
 * while reaching the list end bumps Page_num. Page_num, isFirstPage and searchInput are shared
 * state, and the async response reads isFirstPage only when it arrives.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.norvaro.madrasatiApp.student.friends.models.FriendsList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.FriendsModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;
import com.norvaro.madrasatiApp.student.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EFragment(R.layout.fragment_friends)
public class FriendsFragmentViewController extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {

    private DataAdapter adapter;
    ProgressDialog progressDialog;

    public FriendsFragmentViewController() {
        // Required empty public constructor
    }

    private final static String TAG = "FriendsFragment";
    @ViewById(R.id.recycler)
    SuperRecyclerView superRecyclerView;

    List<FriendsList> friendsLists;
    /**
     * Page requested most recently; starts at 1 and grows only through onMoreAsked until a refresh
     * resets it.
     */
    int Page_num = 1;
    /**
     * Tells the response handler whether to replace or append items; it is read when the response
     * arrives, not when the request is sent.
     */
    boolean isFirstPage = true;
    /**
     * Sent as searchInput with every page request; updated from et_search only in onRefresh and
     * searchBtn.
     */
    String searchInput = "";

    @ViewById(R.id.et_search)
    EditText et_search;

    TextView titleTextView;
    ImageView titleImageView;
    UserData userData;

    @AfterViews
    public void after_view() {
        // Resetting paging here means a recreated view starts over at page 1 instead of continuing
        // an old page count.
        Page_num = 1;
        isFirstPage = true;
        // These views belong to the host activity's layout and may be absent, which is why
        // UpdateToolbarTitle checks both for null.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        userData = new UserData(getActivity());
        progressDialog = ProgressDialog.getInstance(getActivity());
        UpdateToolbarTitle();
        InitRecyclerView();
        // The keyboard's search action takes the same path as the search button; other actions
        // return false so default handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtn();
                    return true;
                }
                return false;
            }
        });
    }

    private void UpdateToolbarTitle() {
        if (titleTextView != null && titleImageView != null) {
            titleImageView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(getString(R.string.home_friends));
        }

    }

    private void InitRecyclerView() {
        superRecyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        superRecyclerView.getRecyclerView().setItemAnimator(null);
        superRecyclerView.getRecyclerView().setLayoutManager(llm);
        friendsLists = new ArrayList<>();
        adapter = new DataAdapter(R.layout.friend_list_row, friendsLists, superRecyclerView.getRecyclerView());
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.showProgress();
        superRecyclerView.setRefreshListener(this);
        superRecyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // Arms the load-more callback with threshold argument 1; the response handler re-arms it
        // after a first page and disarms it after an empty page.
        superRecyclerView.setupMoreListener(this, 1);
        // The first load runs last, because its response writes into the adapter and listeners set
        // up above.
        loadData(Page_num);
    }

    private void loadData(int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        // For a parent account the child's school and user ids are sent; otherwise the user's own
        // ids are used.
        map.put("SchoolId", String.valueOf((userData.getIsParent() ? userData.getChildSchoolId() : userData.getSchoolId())));
        map.put("UId", String.valueOf((userData.getIsParent() ? userData.getChildUserId() : userData.getUserId())));
        map.put("searchInput", searchInput);
        map.put("pageNumber", pageNumber);

        RetrofitHelper.getRetrofitGson().create(ApiService.class).getFriends(map).enqueue(new CallbackRetrofit2<FriendsModel>() {
            @Override
            public void onResponse(Call<FriendsModel> call, Response<FriendsModel> response) {
                super.onResponse(call, response);

                List<FriendsList> list;
                Log.d(TAG, "onResponse");
                // superRecyclerView is nulled when the view is destroyed, so a late response is
                // dropped instead of touching a dead view.
                if (superRecyclerView == null) return;
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    superRecyclerView.hideProgress();
                    return;
                }

                // A missing status counts as success; only an explicit unsuccessful status shows
                // the server's message and stops.
                if (response.body().getStatus() != null && !response.body().getStatus().getSuccess()) {
                    App.showMessage(response.body().getStatus().getMessage());
                    superRecyclerView.hideProgress();
                    return;
                }

                // Missing results or a missing list become an empty list, which then takes the
                // end-of-data path below.
                list = response.body().getResults() != null ? response.body().getResults().getList() : null;
                if (list == null) list = new ArrayList<>();

                // A first page replaces the items and re-arms load-more, undoing any disarm left
                // by an earlier empty page.
                if (isFirstPage) {
                    adapter.setItems(list);
                    superRecyclerView.setAdapter(adapter);
                    superRecyclerView.setupMoreListener(FriendsFragmentViewController.this, 1);
                } else {
                    // Later pages drop entries the adapter already holds, matched with contains
                    // and remove. Example: adapter holds A and B, page returns B and C; B is
                    // removed and only C is appended.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (list.isEmpty() || !list.contains(adapter.getItem(i))) continue;
                        list.remove(adapter.getItem(i));
                    }
                    adapter.addItems(list);

                }
                // A page that is empty after de-duplication ends paging: progress hides and
                // load-more is disarmed until a refresh, even when the server sent only
                // duplicates.
                if (list.isEmpty()) {
                    superRecyclerView.hideProgress();
                    superRecyclerView.setupMoreListener(null, 1);

                }
                // The empty view appears only when the adapter holds no items at all, not merely
                // when this page was empty.
                if (adapter.getItem().isEmpty()) {
                    superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<FriendsModel> call, Throwable t) {
                super.onFailure(call, t);
                Log.d("TAG", "onFailure : " +
                        t.getMessage());
                // After the same late-callback guard, a network failure shows the error message
                // and the empty view regardless of pages already on screen.
                if(superRecyclerView == null) return;
                App.showMessage("حدث خطأ");
                superRecyclerView.hideProgress();
                superRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onRefresh() {
        if (superRecyclerView == null) return;
        // Refresh reads the current search text itself, so a swipe also applies whatever is typed,
        // then restarts from page 1 as a first page.
        searchInput = et_search.getText().toString();
        Page_num = 1;
        isFirstPage = true;
        superRecyclerView.showProgress();
        loadData(Page_num);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The counter advances before the request, and isFirstPage false makes the response append
        // rather than replace.
        Page_num++;
        isFirstPage = false;
        loadData(Page_num);
    }


    @Click(R.id.searchBtn)
    protected void searchBtn() {
        // Hide the keyboard if a view has focus
        View view = getActivity().getCurrentFocus();
        // The keyboard is hidden only when some view has focus, since that view's window token is
        // needed.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchInput = et_search.getText().toString();
        superRecyclerView.showProgress();
        // onRefresh re-reads et_search and restarts at page 1, so each search discards the pages
        // loaded so far.
        onRefresh();

    }

    /**
     * Sends the new status for one friend entry through UpdateFriendRequestModel with the user's
     * own school id, without the parent/child choice loadData makes; the progress dialog stays up
     * until a callback runs.
     */
    public void UpdateFriendStatus(FriendsList friendsList, int position, String status, WebServices webServices) {
        Utils.ShowProgressDialog(progressDialog, getActivity());
        UpdateFriendRequestModel.getInstance().updateFriendRequest(getContext(), webServices, new UserData(getContext()).getSchoolId(), String.valueOf(friendsList.getId()), status, new WebServiceProgressCallback() {
            @Override
            public void onServiceLoaded(WebServices webServices) {
                Utils.HideProgressDialog(progressDialog, getActivity());

            }

            @Override
            public void onServiceProgress(WebServices webServices, int position) {
                Utils.HideProgressDialog(progressDialog, getActivity());
                // The row at the callback's position is removed; onServiceLoaded, by contrast,
                // only hides the dialog.
                adapter.removeAt(position);
            }
        }, position);
    }
}
