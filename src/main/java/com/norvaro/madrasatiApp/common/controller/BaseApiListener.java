package com.norvaro.madrasatiApp.common.controller;

/**
 * Base of the Services listeners: failed receives the network error or a Throwable standing for a
 * reply that could not be used.
 */
public interface BaseApiListener {
    void failed(Throwable throwable);
}
