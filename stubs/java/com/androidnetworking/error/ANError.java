package com.androidnetworking.error;

/**
 * Stand-in for ANError (Fast Android Networking): why a request failed, either the server's
 * answer or the underlying I/O error.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
