/*
 * Handles the reading-list request result for a RalmeFenFragment. On failure it shows an error
 * message and the empty view. On success it replaces the items for the first page and appends them
 * for later pages. It returns at once if the fragment's recycler is null, as after the view is
 * destroyed, and a null or empty page turns load-more off.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.ralmeFen.model.TRalmeFen;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class RalmeFenResponseCallback extends LoggingCallback<BaseResponse> {
    final RalmeFenFragment fragment;
    RalmeFenResponseCallback(RalmeFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable e) {
        super.onFailure(call, e);
        Log.d("TAG", "onFailure : " + e.getMessage());
        if (fragment.recyclerView == null)
            return;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        super.onResponse(call, response);
        Log.d(RalmeFenFragment.class.getSimpleName(), "onResponse");
        if (fragment.recyclerView == null)
            return;
        // A missing body shows the error message and hides the progress, leaving the current items
        // in place.
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }
        StatusResponse mResponseStatus = response.body().mResponseStatus;
        List<TRalmeFen> list = response.body().gettRalmeFenList();

        if (fragment.firstPage) {
            fragment.adapter.setItems(list);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Load-more is registered again for a first page, since an earlier empty page may have
            // removed it.
            fragment.recyclerView.setupMoreListener(fragment, 1);
        } else {
            fragment.adapter.addItems(list);
        }
        if (list == null || list.isEmpty()) {
            fragment.recyclerView.hideProgress();
            // With no listener no further pages are requested, so an empty page 3 means page 4 is
            // never asked for until the next first-page result.
            fragment.recyclerView.setupMoreListener(null, 1);

        }
        // The empty view shows when the adapter holds no items in total, for example a first-page
        // search with no match.
        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);

        }
    }
}
