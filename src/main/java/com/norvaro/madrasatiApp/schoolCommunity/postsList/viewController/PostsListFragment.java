/*
 * Shows the paged posts of one tab in a SuperRecyclerView. A subclass binds recyclerView and sets
 * currentTab, then calls setup, which builds the adapter and requests page 1. Scrolling to the end
 * calls onMoreAsked for the next page, and pull-to-refresh restarts from page 1. Each request's
 * PostsCallback reads and updates page, firstLoad, adapter and recyclerView.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import app.list.adapter.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.PostsResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.model.tabClassRoomItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class PostsListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {

    /**
     * The 1-based page last requested, sent as currentpage.
     */
    int page = 1;
    /**
     * True when the next response should replace the list instead of appending to it.
     */
    boolean firstLoad = true;

    /**
     * This must be set before setup, because loadPage reads it on every request.
     */
    tabClassRoomItem currentTab;

    SuperRecyclerView recyclerView;
    BindingAdapter adapter;

    /**
     * Only the latest request is kept, so onRefresh can cancel one still in flight.
     */
    Call<PostsResponse> postsCall;

    public void setup() {
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity sets this flag after a post is added. The flag is cleared before reloading
        // so that a later resume does not reload again.
        if(((SchoolCommunityBaseActivity)Objects.requireNonNull(getActivity())).shouldRefresh()) {
            ((SchoolCommunityBaseActivity) Objects.requireNonNull(getActivity())).setNeedsRefresh(false);
            onRefresh();
        }
    }

    private void setupRecycler() {
        // The list starts empty; the progress view stays on until PostsCallback fills or empties
        // it.
        List<Object> postsList = new ArrayList<>();
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        int layout = R.layout.row_posts_item;
        adapter = new BindingAdapter(layout, postsList, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this); //to refresh page (pull to refresh)
        recyclerView.showProgress();

        //register this fragment as OnMoreListener, onMoreAsked loads the next page
        recyclerView.setupMoreListener(this, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        loadPage(page);
    }

    private void loadPage(int page) {
        // All values are sent as strings in a JSON object. For example, page 2 of a classroom tab
        // with id 7 sends currentpage "2", take "10", pageName "ClassRoom", classRoomId "7" and
        // postType "1".
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", ((SchoolCommunityBaseActivity) getActivity()).schoolSession.getSchoolId());
        params.put("currentpage", page + "");
        params.put("take", "10");
        params.put("pageName", currentTab.getS_key());
        params.put("classRoomId", currentTab.getI_classRoom() + "");
        params.put("postType", currentTab.getI_type() + "");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(params)).toString());

        // The two fixed tabs, PublicPage and School (matched ignoring case), use the public-page
        // endpoint; every other key uses getPosts.
        if(currentTab.getS_key().equalsIgnoreCase("PublicPage") || currentTab.getS_key().equalsIgnoreCase("School")) {
            postsCall = ApiClient.getPrimaryClient().create(ApiService.class)
                    .getPostsOfPublicPage(body);
        } else {
            postsCall = ApiClient.getPrimaryClient().create(ApiService.class)
                    .getPosts(body);
        }
        postsCall.enqueue(new PostsCallback(this));
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Page advances before the request; a failed request rolls it back (PostsCallback).
        page += 1;
        firstLoad = false;
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // Cancelling keeps a stale page from landing after the reset; PostsCallback.onFailure
        // ignores cancelled calls.
        if (postsCall != null) {
            postsCall.cancel();
        }
        firstLoad = true;
        page = 1;
        // This registers again because an earlier empty page may have removed the more listener.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.showProgress();
        loadPage(page);
    }
}
