package com.norvaro.madrasatiApp.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The status block of a reply: whether the request succeeded, and the server's message; each reply
 * reads it under its own name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReplyStatus implements Serializable {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
