package com.norvaro.madrasatiApp.common.api;

import com.norvaro.madrasatiApp.common.http.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson client over ApiClient's cached HTTP client (10 MB cache in the app's cache folder).
 */
public class RetrofitHelperWithCache {
    private static Retrofit retrofitGson;

    public static Retrofit getRetrofitGson() {
        if (retrofitGson == null) {
            retrofitGson = new Retrofit.Builder()
                    .baseUrl(ApiClient.getBaseUrl())
                    .client(ApiClient.createHttpClient(true))
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }

        return retrofitGson;
    }
}
