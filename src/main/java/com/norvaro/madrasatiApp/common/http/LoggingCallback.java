package com.norvaro.madrasatiApp.common.http;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback base: logs each reply and each failure. Subclasses call super first and then
 * handle the result.
 */
public class LoggingCallback<T> implements Callback<T> {
    private static final String TAG = "LoggingCallback";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.d(TAG, call.request().url() + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, call.request().url() + " failed: " + t.getMessage());
    }
}
