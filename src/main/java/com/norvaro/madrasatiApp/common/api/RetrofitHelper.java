package com.norvaro.madrasatiApp.common.api;

import com.norvaro.madrasatiApp.common.http.ApiClient;

import retrofit2.Retrofit;

/**
 * The clients of ApiClient without cache, under the names these callers use.
 */
public class RetrofitHelper {

    /**
     * Jackson converter.
     */
    public static Retrofit getRetrofit() {
        return ApiClient.getRetrofit();
    }

    /**
     * Gson converter.
     */
    public static Retrofit getRetrofitGson() {
        return ApiClient.getRetrofitAlt();
    }
}
