package com.norvaro.madrasatiApp.common.controller;

/**
 * Told which request finished, so the screen can update after it, or which one failed.
 */
public interface Updatable {
    void update(WebServices webServices);

    void error(WebServices webServices);
}
