/*
 * Retrofit interface that posts a filter map as form-encoded fields to the OurValue GetAll
 * endpoint and yields a BaseResponse.
 */
package app.api.values;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OurValueApi {

    @FormUrlEncoded
    @POST("api/OurValue/GetAll")
    Call<BaseResponse> getOurValues(@FieldMap Map<String, String> filter);

}
