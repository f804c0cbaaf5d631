/*
 * Plain stand-in for SafetyNet reCAPTCHA (com.google.android.gms:play-services-safetynet): device
 * attestation cannot run here, so every check succeeds with a token. Only the members this app
 * calls.
 */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class RecaptchaTokenResponse {
        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
