package com.norvaro.madrasatiApp.common.api;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;

/**
 * Retrofit callback base of the supervisor and community screens. The callers override
 * onResponse and onFailure and call super first, which logs the call.
 */
public class CallbackRetrofit2<T> extends LoggingCallback<T> {
}
