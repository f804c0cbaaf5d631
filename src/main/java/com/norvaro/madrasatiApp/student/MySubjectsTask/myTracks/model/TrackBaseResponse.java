/*
 * Top-level reply of a track-list request, with the page of tracks under "results" and a status
 * under "status". Either can be null when its key is absent. The callbacks treat a null results
 * part as a failed load, and show the status message only when it has text.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackBaseResponse extends BaseModel {

    @JsonProperty("results")
    TrackResultsResponse trackResultsResponse;
    /**
     * Public, and the callbacks read this field directly rather than through the getter.
     */
    @JsonProperty("status")
    public StatusResponse mResponseStatus;


    public TrackResultsResponse getTrackResultsResponse() {
        return trackResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setTrackResultsResponse(TrackResultsResponse trackResultsResponse) {
        this.trackResultsResponse = trackResultsResponse;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
