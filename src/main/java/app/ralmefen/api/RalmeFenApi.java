package app.ralmefen.api;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.b.d_2;
import retrofit2.b.e_2;
import retrofit2.b.n;

public interface RalmeFenApi {

    /**
     * Returns a Call that does nothing until the caller enqueues or executes it.
     */
    @e_2
    @n("api/RalmeFen/GetAll")
    Call<BaseResponse> fetchReadingClubs(@d_2 Map<String, String> fields);
}
