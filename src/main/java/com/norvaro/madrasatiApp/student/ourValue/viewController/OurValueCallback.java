/*
 * Applies the reply to one page request to the list fragment that sent it. A first page (reset
 * set) replaces the adapter's items, and later pages are appended after dropping entries already
 * shown. An empty or missing page ends paging, and the empty view appears whenever the adapter
 * ends up holding no items.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.ourValue.model.TOurValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class OurValueCallback extends LoggingCallback<BaseResponse> {

    final OurValueListFragment owner;

    OurValueCallback(OurValueListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // The fragment nulls recyclerView when its view is destroyed, so a reply arriving after
        // that is ignored.
        if (owner.recyclerView == null)
            return;
        App.showMessage("حدث خطأ");
        owner.recyclerView.hideProgress();
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> result) {
        super.onResponse(call, result);
        if (owner.recyclerView == null)
            return;
        if (result.body() == null) {
            App.showMessage("حدث خطأ");
            owner.recyclerView.hideProgress();
            if (owner.adapter.getItems() != null)
                if (owner.adapter.getItems().isEmpty())
                    owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            return;
        } else if (result.body().mResponseStatus != null) {
            App.showMessage(result.body().mResponseStatus.getMessage());
        }
        List<TOurValue> list = result.body().gettOurValues();
        // reset is read when the reply arrives, so it reflects the fragment's most recent request.
        if(owner.reset)
        {
            owner.adapter.setItems(list);
            owner.recyclerView.setAdapter(owner.adapter);
            // Paging is switched on here, after a first page has been shown.
            owner.recyclerView.setupMoreListener(owner, 1);
        }
        else {
            for (int i = 0; i < owner.adapter.getItemCount(); i++) {
                // remove relies on TOurValue.equals, so matching is by id: with ids 1 to 10 shown
                // and a page holding 9 to 18, only 11 to 18 are appended.
                if (list != null && !list.isEmpty() && list.contains(owner.adapter.getItem(i)))
                    list.remove(owner.adapter.getItem(i));
            }
            owner.adapter.addItems(list);
        }

        if(list == null || list.isEmpty()) {
            owner.recyclerView.hideProgress();
            owner.recyclerView.setupMoreListener(null, 1);
        }
        if (owner.adapter.getItems().isEmpty()) {
            owner.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

}
