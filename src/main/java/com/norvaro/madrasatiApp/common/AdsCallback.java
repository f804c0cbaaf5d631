/*
 * Hands an advertisements request's outcome to an AdvertisingView. Failures go to onError, and
 * every response becomes a showAdvertisements call.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.ads.model.AdsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdsCallback implements Callback<AdsModel> {
    final ApiRepository owner;
    final AdvertisingView callback;

    AdsCallback(ApiRepository owner, AdvertisingView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<AdsModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
        // The list sits two levels down (body, results, list). A null at any level, or an empty
        // list, yields a fresh empty list instead of null.
        if(response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null && !response.body().getResults().getList().isEmpty()) {
            this.callback.showAdvertisements(response.body().getResults().getList());
        } else {
            this.callback.showAdvertisements(new ArrayList<>());
        }

    }

}
