/*
 * Plain stand-in for SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet): device
 * attestation cannot run here, so every check succeeds with a token. Only the members this app
 * calls.
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class SafetyNetClient {
    SafetyNetClient() {
    }

    /** Succeeds with a token made for the given site key. */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return new Task<>(new SafetyNetApi.RecaptchaTokenResponse(siteKey + ":" + UUID.randomUUID()), null);
    }
}
