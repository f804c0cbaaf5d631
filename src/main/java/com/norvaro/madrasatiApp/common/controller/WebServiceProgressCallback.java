/*
 * Reports integer progress and completion for a call, each tagged by its WebServices constant.
 */
package com.norvaro.madrasatiApp.common.controller;

public interface WebServiceProgressCallback {

    void onServiceLoaded(WebServices service);
    void onServiceProgress(WebServices service, int percent);

}
