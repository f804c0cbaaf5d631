/*
 * Retrofit callback that fills AddEventFragment's classRooms list and rebuilds its spinner. Both
 * paths first dismiss the fragment's loading dialog.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.AdsResponse;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.Tads;

import retrofit2.Call;
import retrofit2.Response;

class ClassroomsCallback extends LoggingCallback<AdsResponse> {
    private final AddEventFragment fragment;

    ClassroomsCallback(AddEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<AdsResponse> call, Throwable t) {
        super.onFailure(call, t);
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
        Log.d("TAG", "onFailure : " + t.getMessage());
        App.showMessage("حدث خطأ");
        // On failure a placeholder entry with id -1 is appended to whatever list is already there,
        // so repeated failures add repeated entries.
        Tads tads = new Tads();
        tads.setId(-1);
        tads.setClassroomName("كل الفصول ");
        fragment.classRooms.add(tads);
        fragment.setupClassRoomSpinner();
    }

    @Override
    public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
        // A missing body, a missing status or a false status ends here, with the dialog closed and
        // the spinner not rebuilt.
        if (response.body() != null && response.body().getStatusResponse() != null && response.body().getStatusResponse().getStatus()) {

            if (response.body().getAdsResponse() != null && response.body().getAdsResponse().getTadsList() != null) {
                // An empty list keeps the current entries, but the spinner is still rebuilt below.
                // A non-empty list replaces the list object after the old one is cleared.
                if (response.body().getAdsResponse().getTadsList().size() != 0) {

                    fragment.classRooms.clear();
                    fragment.classRooms = response.body().getAdsResponse().getTadsList();
                }
                      fragment. setupClassRoomSpinner();
            }
        }
    }
}
