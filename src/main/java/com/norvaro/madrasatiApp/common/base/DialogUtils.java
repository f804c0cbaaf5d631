package com.norvaro.madrasatiApp.common.base;

/**
 * The loading dialog and file path helpers of AppUtils, under the name these callers use.
 */
public abstract class DialogUtils extends AppUtils {
}
