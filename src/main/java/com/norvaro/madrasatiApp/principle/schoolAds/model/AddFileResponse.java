/*
 * Holds the relative path read from the JSON key "relativePath"; any other JSON fields are ignored
 * when the response is deserialized.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFileResponse extends UnusedPlaceholder {
    /**
     * Jackson fills this from the "relativePath" key, and it stays null when the key is absent.
     */
    @JsonProperty("relativePath")
    String relativePath;

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }
}
