/*
 * Retrofit declaration of one form-encoded POST to api/RalmeFen/GetAll that sends the given fields
 * and returns a BaseResponse call.
 */
package app.ralmefen.api;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RalmeFenApi {

    @FormUrlEncoded
    @POST("api/RalmeFen/GetAll")
    Call<BaseResponse> fetchReadingClubs(@FieldMap Map<String, String> fields);
}
