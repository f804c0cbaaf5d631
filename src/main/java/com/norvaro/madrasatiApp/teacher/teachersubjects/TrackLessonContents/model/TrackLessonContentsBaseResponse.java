/*
 * Top-level Jackson envelope for a page of track lesson contents: "results" holds the list and
 * paging block, and "status" holds the server status. The callback shows any non-empty status
 * message and treats a null results object as a failed load. Unknown properties are ignored.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackLessonContentsBaseResponse extends UnusedPlaceholder {

    @JsonProperty("results")
    TrackLessonContentsResultsResponse trackLessonContentsResultsResponse;

    @JsonProperty("status")
    public StatusResponse mResponseStatus;



    public TrackLessonContentsResultsResponse getTrackLessonContentsResultsResponse() {
        return trackLessonContentsResultsResponse;
    }

    public void setTrackLessonContentsResultsResponse(TrackLessonContentsResultsResponse trackLessonContentsResultsResponse) {
        this.trackLessonContentsResultsResponse = trackLessonContentsResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
