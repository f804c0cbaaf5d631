package com.norvaro.madrasatiApp.common.api.Response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * The status block of a reply: whether the request succeeded, and the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusResponse {
    @JsonProperty("status")
    @SerializedName("status")
    private boolean status;
    @JsonProperty("message")
    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public boolean getStatusNew() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
