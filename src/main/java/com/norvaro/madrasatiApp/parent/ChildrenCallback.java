/*
 * Handles the reply to the children request sent by ChildrenFragment and writes the results
 * straight into that fragment's fields. On success it saves the list in the session, hands it to
 * the adapter and attaches the adapter again. On failure or an empty body it stops the progress
 * indicator and shows the empty view. Each path first checks that the fragment's recycler view is
 * still set, because it is cleared when the fragment's view is destroyed and the call can finish
 * after that.
 */
package com.norvaro.madrasatiApp.parent;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.parent.models.ChildModel;
import com.norvaro.madrasatiApp.parent.models.GetChildrenModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class ChildrenCallback extends LoggingCallback<GetChildrenModel> {
    final ChildrenFragment fragment;

    ChildrenCallback(ChildrenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(
        Call<GetChildrenModel> call, Throwable t
    ) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // A null recycler view means the fragment's view is gone, so there is nothing left to
        // update.
        if (fragment.recyclerView == null) return;
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(
        Call<GetChildrenModel> call, Response<GetChildrenModel> response
    ) {
        super.onResponse(call, response);
        Log.d("ChildrenFragment", "onResponse");
        if (fragment.recyclerView == null) {
            return;
        }

        if (response.body() == null) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            fragment.recyclerView.hideProgress();
            return;
        }
        List<ChildModel> children = response.body().getChildren();
        // A body without a list counts as zero children, so the session and the adapter never
        // receive null.
        if (children == null) children = new ArrayList<>();
        fragment.session.saveChildren(children);
        fragment.adapter.setItems(children);
        fragment.recyclerView.setAdapter(fragment.adapter);
        if (children.isEmpty()) {
            fragment.recyclerView.hideProgress();
            fragment.recyclerView.setupMoreListener(null, 1);
        }

        // This checks the adapter's items rather than the local list; after an empty response both
        // are empty, and the empty view is shown.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }


    }
}
