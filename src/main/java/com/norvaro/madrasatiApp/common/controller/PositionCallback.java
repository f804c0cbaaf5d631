/*
 * Receives a single int position reported by its caller.
 */
package com.norvaro.madrasatiApp.common.controller;

public interface PositionCallback {
    void onPosition(int position);
}
