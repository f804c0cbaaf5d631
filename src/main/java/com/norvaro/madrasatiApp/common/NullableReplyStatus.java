package com.norvaro.madrasatiApp.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The status block of a reply whose success is a Boolean, so it is null when the key is missing;
 * each reply reads it under its own name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NullableReplyStatus {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
