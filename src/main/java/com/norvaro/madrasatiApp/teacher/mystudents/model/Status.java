package com.norvaro.madrasatiApp.teacher.mystudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * Status part of the school replies: whether the call succeeded and the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Status extends UnusedPlaceholder implements Serializable {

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
