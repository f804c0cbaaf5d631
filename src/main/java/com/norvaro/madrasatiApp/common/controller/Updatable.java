package com.norvaro.madrasatiApp.common.controller;

/**
 * Told which request finished, so the screen can update after it.
 */
public interface Updatable {
    void update(WebServices webServices);
}
