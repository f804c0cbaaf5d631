/*
 * Top-level Jackson envelope for the teacher's lesson-content preview reply: "results" holds the
 * preview payload and "status" carries the server's status block. Unknown properties are ignored,
 * so extra fields in the reply do not break parsing, and either field stays null when its key is
 * missing.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherPreviewLessonContentBaseResponse extends UnusedPlaceholder {

    @JsonProperty("results")
    TeacherPreviewLessonContentResultsResponse trackLessonContentsResultsResponse;

    @JsonProperty("status")
    public StatusResponse mResponseStatus;



    public TeacherPreviewLessonContentResultsResponse getTrackLessonContentsResultsResponse() {
        return trackLessonContentsResultsResponse;
    }

    public void setTrackLessonContentsResultsResponse(TeacherPreviewLessonContentResultsResponse trackLessonContentsResultsResponse) {
        this.trackLessonContentsResultsResponse = trackLessonContentsResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
