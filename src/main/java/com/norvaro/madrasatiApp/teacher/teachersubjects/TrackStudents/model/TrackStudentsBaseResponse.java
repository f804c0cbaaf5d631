/*
 * Top-level shape of the track-students reply: a "status" object and a "results" object holding
 * the student list and paging data. Unknown keys are ignored on read. The response callback treats
 * a null results object as a failed load, and shows the status message to the user only when it is
 * present and non-empty.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackStudentsBaseResponse extends UnusedPlaceholder {

    @JsonProperty("results")
    TrackStudentsResultsResponse trackStudentsResultsResponse;
    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    public TrackStudentsResultsResponse getTrackStudentsResultsResponse() {
        return trackStudentsResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setTrackStudentsResultsResponse(TrackStudentsResultsResponse trackStudentsResultsResponse) {
        this.trackStudentsResultsResponse = trackStudentsResultsResponse;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
