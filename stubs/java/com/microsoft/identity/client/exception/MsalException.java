/*
 * Plain stand-in for MSAL (com.microsoft.identity.client:msal): Microsoft sign-in cannot run here,
 * so signIn answers at once with an account and access token made from the login hint, which the
 * app then takes to its own API. Only the members this app calls.
 */
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
