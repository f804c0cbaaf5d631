/*
 * Jackson model for a lesson-preview response. It reads "status" into a StatusResponse and
 * "results" into a PreviewLessonResultsResponse, and ignores any other keys. It is Serializable.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PreviewLessonBaseResponse extends UnusedPlaceholder implements Serializable {
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    /**
     * This stays null when the payload has no "results" key.
     */
    @JsonProperty("results")
    PreviewLessonResultsResponse previewLessonResultsResponse;

    public PreviewLessonResultsResponse getPreviewLessonResultsResponse() {
        return previewLessonResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setPreviewLessonResultsResponse(PreviewLessonResultsResponse previewLessonResultsResponse) {
        this.previewLessonResultsResponse = previewLessonResultsResponse;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
