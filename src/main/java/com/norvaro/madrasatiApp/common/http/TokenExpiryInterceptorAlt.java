/*
 * Application interceptor that createHttpClient puts on every client. It copies the session
 * headers onto the request, sends it, and passes the reply to ApiClient.handleTokenExpiry before
 * returning it unchanged.
 */
package com.norvaro.madrasatiApp.common.http;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session headers of AppUtils.getAuthHeaders with every request, and hands every reply to
 * ApiClient.handleTokenExpiry.
 */
public class TokenExpiryInterceptorAlt implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // Until App.appContext is set, the request goes out without session headers.
        if (App.appContext != null) {
            for (Map.Entry<String, String> header : AppUtils.getAuthHeaders(App.appContext).entrySet()) {
                // header() replaces any header of the same name already on the request.
                requestBuilder.header(header.getKey(), header.getValue());
            }
        }

        Response response = chain.proceed(requestBuilder.build());
        ApiClient.handleTokenExpiry(response, false);

        return response;
    }
}
