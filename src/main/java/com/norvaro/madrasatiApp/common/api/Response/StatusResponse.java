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
    /** A number some replies carry with their status, such as the students' average percentage. */
    @JsonProperty("result")
    @SerializedName("result")
    private int result;

    public boolean getStatus() {
        return status;
    }

    public boolean getStatusNew() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
