/*
 * Reports success or failure, tagged with the WebServices constant of the call.
 */
package com.norvaro.madrasatiApp.common.controller;

public interface WebServiceCallback {
    void onServiceSuccess(WebServices service);
    void onServiceFailure(WebServices service);
}
