/*
 * Holds two Retrofit instances, each built on its first call and reused afterwards. Both use the
 * same base address passed through ApiHost.apply and a client from
 * ApiClient.createHttpClient(true). They differ only in JSON converter: getRetrofit uses Jackson
 * and getRetrofitAlt uses Gson. Any exception while building is rethrown wrapped in a
 * RuntimeException.
 */
package com.norvaro.madrasatiApp.common.http;

import retrofit2.Retrofit;

public class MadrasatiApiClient {
    private static Retrofit retrofitInstance;
    private static Retrofit retrofitInstanceAlt;

    public static Retrofit getRetrofit() {
        try {
            if (retrofitInstance == null) {
                retrofitInstance = new Retrofit.Builder()
                        .baseUrl(ApiHost.apply("https://mobile-api.example/"))
                        .client(ApiClient.createHttpClient(true))
                        .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create()).build();
            }
            return retrofitInstance;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Retrofit getRetrofitAlt() {
        try {

            if (retrofitInstanceAlt == null) {
                retrofitInstanceAlt = new Retrofit.Builder()
                        .baseUrl(ApiHost.apply("https://mobile-api.example/"))
                        .client(ApiClient.createHttpClient(true))
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
            }

            return retrofitInstanceAlt;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
