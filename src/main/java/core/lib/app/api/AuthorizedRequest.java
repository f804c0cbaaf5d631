package core.lib.app.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norvaro.madrasatiApp.common.http.ApiHost;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley GET for a JSON object that carries a bearer access token, e.g. the signed-in Microsoft
 * account's profile. The host follows the API host setting (ApiHost), like the app's other calls.
 */
public final class AuthorizedRequest {

    private static RequestQueue sQueue;

    private AuthorizedRequest() {
    }

    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    public static void send(Context context, String url, final String accessToken,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                ApiHost.apply(url), null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };
        getQueue(context).add(request);
    }
}
