/*
 * Application base that brings multidex support, and its onCreate adds nothing to that.
 */
package com.norvaro.madrasatiApp.common;

import androidx.multidex.MultiDexApplication;

public class MadrasatiApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
