/*
 * Retrofit service for school ads. Adding and updating an ad send a JSON body that the caller
 * builds, while deleting an ad or one of its attachments puts the school and item in the URL path.
 * Every call returns an AddAdsResponse.
 */
package app.api.ads;

import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AdsApi {

    /**
     * The attachment id is a long here, whereas deleteAd takes its id as a String; both end up as
     * text in the path.
     */
    @DELETE("api/Ads/DeleteAttach/{schoolId}/{id}")
    Call<AddAdsResponse> deleteAttachment(
            @Path("schoolId") String schoolId,
            @Path("id") long id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/Ads/AddAd")
    Call<AddAdsResponse> addAd(@Body RequestBody authData);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("api/Ads/UpdateAd")
    Call<AddAdsResponse> updateAd(@Body RequestBody authData);

    @DELETE("api/Ads/{schoolId}/{id}")
    Call<AddAdsResponse> deleteAd(@Path("schoolId") String schoolId,
                                  @Path("id") String adId);
}
