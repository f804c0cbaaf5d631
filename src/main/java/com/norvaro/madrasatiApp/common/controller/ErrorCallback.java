/*
 * Receives the Throwable reported by a failed operation.
 */
package com.norvaro.madrasatiApp.common.controller;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
