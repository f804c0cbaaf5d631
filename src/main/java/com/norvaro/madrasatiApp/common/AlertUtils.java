package com.norvaro.madrasatiApp.common;

/**
 * The alert helpers of AppUtils, under the name these callers use.
 */
public class AlertUtils extends AppUtils {
}
