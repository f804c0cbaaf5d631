/*
 * Retrofit interface for two JSON POST calls to the Communication endpoints. Each call is returned
 * unexecuted, for the caller to run.
 */
package app.api.message;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.model.MsgResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MessageApi {

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/Communication/NewSearchConcept")
    Call<MsgResponse> searchConcept(@Body Map<String, String> body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("api/Communication/SaveMessage")
    Call<BaseResponse> saveMessage(@Body RequestBody body);

}
