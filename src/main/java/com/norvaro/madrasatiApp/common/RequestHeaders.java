package com.norvaro.madrasatiApp.common;

/**
 * The session headers of AppUtils.getAuthHeaders, under the name these callers use.
 */
public class RequestHeaders extends AppUtils {
}
