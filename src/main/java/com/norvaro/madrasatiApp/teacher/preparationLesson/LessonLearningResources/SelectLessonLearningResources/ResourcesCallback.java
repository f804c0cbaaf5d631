/*
 * Applies the result of one page request for learning resources to the owner's list screen. Each
 * response is first merged with the owner's kept selection through markSelected, then either
 * replaces the list on a first page or is appended on a later page after dropping entries already
 * shown. The owner's firstPage flag, set before each fetch, picks between the two paths, and a
 * later page that adds nothing turns paging off. After a response, or a failure of a call that was
 * not cancelled, the add button stays hidden whenever the adapter holds no items.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.LearningResourcesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ResourcesCallback extends LoggingCallback<LearningResourcesResponse> {
    final SelectLessonLearningResourcesBase owner;

    ResourcesCallback(SelectLessonLearningResourcesBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<LearningResourcesResponse> call, Throwable throwable) {
        super.onFailure(call, throwable);
        Log.d("TAG", "onFailure : " + throwable.getMessage());
        // A cancelled call ends quietly, with no message and no change to the views.
        if (!call.isCanceled()) {
            // When nothing is listed the empty view is shown and the add button hidden, so
            // nothing can be submitted from a failed load.
            App.showMessage("حدث خطأ");
            if (owner.resourcesAdapter.getItems().isEmpty()) {
                owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                owner.addButton.setVisibility(View.GONE);
            }
            owner.recyclerView.hideProgress();
            owner.recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<LearningResourcesResponse> call, Response<LearningResourcesResponse> response) {
        super.onResponse(call, response);
        owner.recyclerView.setRefreshing(false);
        // A missing body or missing list is treated as an empty page, so the steps below never see
        // null.
        List list;
        if (response.body() != null) {
            list = response.body().getList();
        } else {
            list = null;
        }
        if (list == null) {
            list = new ArrayList();
        }
        list = owner.markSelected(list);
        if (owner.firstPage) {
            if (list.isEmpty()) {
                owner.recyclerView.hideProgress();
                owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                owner.addButton.setVisibility(View.GONE);
                return;
            }
            owner.addButton.setVisibility(View.VISIBLE);
            owner.resourcesAdapter.setItems(list);
            owner.recyclerView.setAdapter(owner.resourcesAdapter);
            // Paging is switched on only here, after a non-empty first page; an empty first page
            // returns above without it.
            owner.recyclerView.setupMoreListener(owner, 1);
        } else {
            // Drop items that are already shown
            for (int i = 0; i < owner.resourcesAdapter.getItemCount(); i++) {
                if (!list.isEmpty() && list.contains(owner.resourcesAdapter.getItem(i))) {
                    list.remove(owner.resourcesAdapter.getItem(i));
                }
            }
            owner.resourcesAdapter.addItems(list);
        }
        // A later page that adds nothing, because it came back empty or held only duplicates,
        // unregisters the more-listener so no further pages are requested.
        if (list == null || list.isEmpty()) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }
        if (owner.resourcesAdapter.getItems().isEmpty()) {
            owner.addButton.setVisibility(View.GONE);
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            owner.addButton.setVisibility(View.VISIBLE);
        }
    }
}
