/*
 * Plain stand-in for Play Core in-app update (com.google.android.play:core): the app store cannot
 * run here, so it always answers that no update is available. Only the members this app calls.
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
