package com.norvaro.madrasatiApp.common.api.Response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A reply that carries one link, such as a channel or video URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkResponse {
    @JsonProperty("link")
    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
