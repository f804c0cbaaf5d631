/*
 * Lists the current user's friends with paging, pull-to-refresh and search. initialize resets
 * paging and builds the list, which loads page 1. Refresh and search start again at page 1 with
 * the current search text, and load-more asks for the next page. Each request passes a
 * FriendsCallback that reads isFirstPage to replace or append, and that may lower pageNumber on
 * failure, so these fields are shared across calls. Row actions go through updateFriendRequest and
 * FriendRequestCallback.
 */
package com.norvaro.madrasatiApp.student.friends.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.controller.WebServices;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.friends.models.FriendsList;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.FriendsModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FriendsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener{
    SuperRecyclerView recyclerView;

    EditText searchInput;

    List<FriendsList> friends;
    BindingAdapter adapter;

    TextView titleText;
    ImageView titleImage;
    SessionPrefs userSession;
    LoadingDialog loader;




    /**
     * One-based page to fetch next; load-more raises it and refresh resets it to 1.
     */
    int pageNumber = 1;
    /**
     * True while the pending request is for page 1; FriendsCallback then replaces the list instead
     * of appending to it.
     */
    boolean isFirstPage = true;
    /**
     * Sent as the search filter with every page request.
     */
    String searchText = "";

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A null animator stops item change animations, for example when a row is removed.
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        friends = new ArrayList<>();
        // The adapter starts on this empty list; FriendsCallback later replaces or extends its
        // items.
        adapter = new BindingAdapter(R.layout.friend_list_row,friends, recyclerView.getRecyclerView());
        // Passes this fragment as the item listener, which is how row actions can reach
        // updateFriendRequest.
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_red_light
        );
        // Load-more uses a threshold of 1; FriendsCallback switches it off with a null listener
        // after an empty page.
        recyclerView.setupMoreListener(this, 1);

        // pageNumber is 1 here because initialize has just reset it.
        loadFriendsPage(pageNumber);
    }


    // Setup titlebar
    private void setupTitle(){
        if (titleText != null && titleImage != null){
            titleImage.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.home_friends));
        }
    }

    public void initialize() {
        pageNumber = 1;
        isFirstPage = true;

        // The title views belong to the activity layout and may be absent; setupTitle only touches
        // them when both are found.
        titleText = getActivity().findViewById(R.id.titlebar_textview);
        titleImage = getActivity().findViewById(R.id.titlebar_imgview);

        // Created before setupRecyclerView because loadFriendsPage reads it.
        userSession = new SessionPrefs(getActivity());
        loader = LoadingDialog.create(getActivity());

        setupTitle();
        setupRecyclerView();
        // searchInput must already be bound when initialize runs.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(FriendsListFragment.this));
    }

    protected void performSearch() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(FragmentActivity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the focused view's window token, and this is skipped
            // when nothing has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        searchText = searchInput.getText().toString();
        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh can fire after the view is gone, when recyclerView is null.
        if (recyclerView == null) return;
        // The text is read again here, so a plain pull-to-refresh also applies whatever is in the
        // search field.
        searchText = searchInput.getText().toString();
        pageNumber = 1;
        isFirstPage = true;
        recyclerView.showProgress();
        loadFriendsPage(pageNumber);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Raised before the request; if the request fails, FriendsCallback lowers it again, so
        // page 3 failing returns it to 2 and the next load-more asks for 3 again.
        pageNumber++;
        isFirstPage = false;
        loadFriendsPage(pageNumber);
    }

    private void loadFriendsPage(int requestPage) {
        Map<String, Object> params = new HashMap<>();
        // For a parent session the child's school and user are sent, otherwise the user's own;
        // both ids are sent as strings and the page as an integer.
        params.put("SchoolId", String.valueOf(userSession.isParent() ? userSession.getChildSchoolId() : userSession.getSchoolId()));
        params.put("UId", String.valueOf(userSession.isParent() ? userSession.getChildUserId() : userSession.getId()));
        params.put("searchInput", searchText);
        params.put("pageNumber", requestPage);
        ApiService apiService = ApiClient.getPrimaryClient().create(ApiService.class);
        Call<FriendsModel> call = apiService.getFriends(params);
        // The reply is handled asynchronously, possibly after the view is gone.
        call.enqueue(new FriendsCallback(this));
    }

    /**
     * Shows the loader and then sends the update with the friend's id; FriendRequestCallback hides
     * the loader and removes the row at userPosition when progress is reported.
     */
    public void updateFriendRequest(FriendsList user, int userPosition, String modelPath, WebServices serviceTag) {
        AppUtils.showLoadingDialog(loader, getActivity());
        UpdateFriendRequestModel.getInstance().updateFriendRequest(
                getContext(),
                serviceTag,
                new SessionPrefs(getContext()).getSchoolId(),
                String.valueOf(user.getId()),
                modelPath,
                new FriendRequestCallback(this),
                userPosition);
    }
}
