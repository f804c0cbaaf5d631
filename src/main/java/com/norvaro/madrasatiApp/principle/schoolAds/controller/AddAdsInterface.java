/*
 * Retrofit endpoints for school ads, each returning an AddAdsResponse. Ads are created and updated
 * from a JSON body, an image is uploaded as a multipart part, and an attached image or a whole ad
 * is deleted by ids placed in the URL path.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.controller;

import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface AddAdsInterface {
    /**
     * The caller builds the RequestBody, and the fixed headers declare JSON for both the request
     * and the reply.
     */
    @POST("api/Ads/AddAd")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AddAdsResponse> AddAd(@Body RequestBody json);

    @Multipart
    @POST("api/Ads/UploadAdImage")
    Call<AddAdsResponse> uploadImage(@Part MultipartBody.Part image);

    @DELETE("api/Ads/DeleteAttach/{schoolId}/{id}")
    Call<AddAdsResponse> deleteImage(@Path("schoolId") String schoolId, @Path("id") long id);

    @DELETE("api/Ads/{schoolId}/{id}")
    Call<AddAdsResponse> deleteAds(@Path("schoolId") String schoolId, @Path("id") String id);

    @PUT("api/Ads/UpdateAd")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AddAdsResponse> UpdateAd(@Body RequestBody json);
}
