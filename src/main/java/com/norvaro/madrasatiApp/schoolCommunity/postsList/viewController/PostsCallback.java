/*
 * Applies a page of posts to a PostsListFragment, reading and writing its fields directly. A first
 * load or refresh replaces the list and turns load-more on again. A later page drops posts already
 * shown and appends the rest. An empty page ends paging. A failure resets the spinners and gives
 * the page number back.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Datum;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.PostsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostsCallback implements Callback<PostsResponse> {
    final PostsListFragment fragment;

    PostsCallback(PostsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
        // The fragment nulls recyclerView when its view is destroyed, so a response that arrives
        // later is dropped.
        if (fragment.recyclerView == null) return;

        fragment.recyclerView.setRefreshing(false);
        fragment.recyclerView.hideProgress();
        if (response.body() != null && response.body().getStatus() != null) {
            if (response.body().getStatus().getData() != null) {
                List<Datum> posts = (response.body().getStatus().getData());
                // firstLoad is true on the initial load and after onRefresh, so the whole list is
                // replaced rather than extended.
                if (fragment.firstLoad) {
                    fragment.adapter.setItems(posts);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    //enable load more
                    fragment.recyclerView.setupMoreListener(fragment, 1);
                } else {
                    // This removes posts the adapter already holds, using Datum equality, so
                    // overlapping pages don't show duplicates. For example, if the adapter holds A
                    // and B and the page is B and C, only C is appended.
                    for (int i = 0; i < fragment.adapter.getItemCount(); i++)
                        if (!posts.isEmpty())
                            if (posts.contains(fragment.adapter.getItem(i)))
                                posts.remove(fragment.adapter.getItem(i));
                    fragment.adapter.addItems(posts);
                }
                // An empty page means there is nothing more to load. Removing the more listener
                // stops onMoreAsked until onRefresh registers it again.
                if (posts == null || posts.isEmpty()) {
                    fragment.recyclerView.hideProgress();
                    fragment.recyclerView.setupMoreListener(null, 1);
                }
                // With no items at all, the empty view is shown.
                if (fragment.adapter.getItems().isEmpty()) {
                    fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<PostsResponse> call, Throwable t) {
        // A request a refresh cancelled, or one ending after the view is gone, changes nothing.
        if (call.isCanceled() || fragment.recyclerView == null) return;

        // The spinners are reset here because no response arrived to reset them.
        App.showMessage("حدث خطأ");
        fragment.recyclerView.setRefreshing(false);
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.hideMoreProgress();
        // A failed load-more gives its page back, so the next scroll to the end asks for it again.
        if (!fragment.firstLoad) fragment.page--;
    }
}
