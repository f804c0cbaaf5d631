/*
 * Volley error handler for NewLoginActivity: hides the progress indicator, logs the error and
 * passes it to showMsalError for display.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    final NewLoginActivity activity;

    VolleyErrorListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        Log.d("MICROSOFT", "Error: " + error.toString());
        activity.showMsalError(error);
    }
}
