package com.norvaro.madrasatiApp.common;

import android.content.Context;

import com.norvaro.madrasatiApp.student.utils.AppUtils;

/**
 * The network check of student.utils.AppUtils, under the name these callers use.
 */
public abstract class NetworkUtils extends AppUtils {

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
