/*
 * Jackson-mapped envelope that pairs a status object with a list of units under "results",
 * ignoring unknown keys. The fields are public and also have accessors, so callers can use either.
 * results stays null when the key is missing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitsBaseModel extends UnusedPlaceholder implements Serializable {
    @JsonProperty("status")
    public StatusResponse status;
    @JsonProperty("results")
    public List<TUnit> results;

    public List<TUnit> getResults() {
        return results;
    }

    public StatusResponse getStatus() {
        return status;
    }

    public void setResults(List<TUnit> results) {
        this.results = results;
    }

    public void setStatus(StatusResponse status) {
        this.status = status;
    }
}
