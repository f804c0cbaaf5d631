/*
 * Top-level envelope of the track-lesson endpoint's JSON. The lesson page sits under results and a
 * status block sits under status. TrackLessonCallback reads both: it treats a missing results
 * object as an error and shows the status message when that message is not empty.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackLessonBaseResponse extends UnusedPlaceholder {

    /**
     * Reached through its getter. It is null when the body has no results key, a case the callback
     * checks before reading the list.
     */
    @JsonProperty("results")
    TrackLessonResultsResponse trackLessonResultsResponse;
    /**
     * Public, and read directly by TrackLessonCallback, which shows its message text when present.
     */
    @JsonProperty("status")
    public
    StatusResponse mResponseStatus;

    public TrackLessonResultsResponse getTrackLessonResultsResponse() {
        return trackLessonResultsResponse;
    }

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setTrackLessonResultsResponse(TrackLessonResultsResponse trackLessonResultsResponse) {
        this.trackLessonResultsResponse = trackLessonResultsResponse;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
