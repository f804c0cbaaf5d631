package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.garriBex.model.TTeachers;
import com.norvaro.madrasatiApp.student.garriBex.model.GarriBexResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the teacher list of a GarriBexBaseFragment. It reads the fragment's fields when the
 * reply arrives, so the reply is applied under whatever mode and flags the fragment has at that
 * moment.
 */
class GarriBexCallback extends LoggingCallback<GarriBexResponse> {

    final GarriBexBaseFragment fragment;


    GarriBexCallback(GarriBexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GarriBexResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());

        // A cancelled call was replaced or abandoned, so it changes nothing on screen.
        if (call.isCanceled()) return;

        // A null recyclerView means the fragment's view is gone, so nothing is shown.
        if (fragment.recyclerView == null) return;
        App.showMessage("حدث خطأ");
        fragment.recyclerView.hideProgress();
        fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<GarriBexResponse> call, Response<GarriBexResponse> response) {
        super.onResponse(call, response);
        if (fragment.recyclerView == null) return;

        Log.d("TeachersRoomFragment", "onResponse");

        // A reply that arrives after the fragment has switched to the questions list is dropped.
        if (!fragment.showTeachers) return;


        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            fragment.recyclerView.hideProgress();
            return;
        }

        List<TTeachers> tTeachersList = response.body().gettTeachersList();

        if (tTeachersList == null || tTeachersList.isEmpty()) {
            fragment.recyclerView.hideProgress();
        }
        // Only a replacing load rebinds the adapter. When replaceItems is false, the returned list
        // is not used at all.
        if (fragment.replaceItems) {
            fragment.adapter.setItems(tTeachersList);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }

        if (fragment.adapter.getItems().isEmpty()) {
            fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }
}
