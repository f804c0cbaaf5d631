/*
 * Plain stand-in for SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet): device
 * attestation cannot run here, so every check succeeds with a token. Only the members this app
 * calls.
 */
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
