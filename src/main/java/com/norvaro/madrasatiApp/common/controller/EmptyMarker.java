/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.norvaro.madrasatiApp.common.controller;

public interface EmptyMarker {
}
