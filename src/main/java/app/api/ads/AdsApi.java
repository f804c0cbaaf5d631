package app.api.ads;

import com.norvaro.madrasatiApp.principle.schoolAds.model.AddAdsResponse;

import okhttp3.Q;

import retrofit2.Call;
import retrofit2.b.a_2;
import retrofit2.b.b_2;
import retrofit2.b.j_2;
import retrofit2.b.n;
import retrofit2.b.o;
import retrofit2.b.r;

public interface AdsApi {

    /**
     * Placeholders are filled from the same-named parameters; the id here is a long, while
     * deleteAd takes a String.
     */
    @b_2("api/Ads/DeleteAttach/{schoolId}/{id}")
    Call<AddAdsResponse> deleteAttachment(
            @r("schoolId") String schoolId,
            @r("id") long id);

    /**
     * These headers are sent on every call, whatever authData holds.
     */
    @j_2({"Content-Type: application/json", "Accept: application/json"})
    @n("api/Ads/AddAd")
    Call<AddAdsResponse> addAd(@a_2 Q authData);

    @j_2({"Content-Type: application/json", "Accept: application/json"})
    @o("api/Ads/UpdateAd")
    Call<AddAdsResponse> updateAd(@a_2 Q authData);

    @b_2("api/Ads/{schoolId}/{id}")
    Call<AddAdsResponse> deleteAd(@r("schoolId") String schoolId,
                                  @r("id") String adId);
}
