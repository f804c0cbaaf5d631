package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

/**
 * Reply of a comment (feedback) save request: only its status block is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsResponse {
    @JsonProperty("status")
    private StatusResponse status;

    public StatusResponse getStatus() {
        return status;
    }
}
