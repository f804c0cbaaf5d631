/*
 * Plain stand-in for Play Core in-app update (com.google.android.play:core): the app store cannot
 * run here, so it always answers that no update is available. Only the members this app calls.
 */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
