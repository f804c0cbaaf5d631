/*
 * Volley success handler for NewLoginActivity that hides progress, logs the JSON reply and hands
 * it to onUserRequestSucess.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

// ==========================================
// Volley Network Callbacks Handlers
// ==========================================
class VolleyResponseListener implements Response.Listener<JSONObject> {
    final NewLoginActivity activity;

    VolleyResponseListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.dismissProgress();
        Log.d("MICROSOFT", "Response: " + response.toString());
        // A JSONException from onUserRequestSucess is only printed; the progress indicator has
        // already been hidden by then.
        try {
            activity.onUserRequestSucess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
