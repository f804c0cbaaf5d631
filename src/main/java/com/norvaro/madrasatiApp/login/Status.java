package com.norvaro.madrasatiApp.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The status block of a reply: whether the request succeeded, and the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Status {
    @JsonProperty("success")
    private boolean success;
    @JsonProperty("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
