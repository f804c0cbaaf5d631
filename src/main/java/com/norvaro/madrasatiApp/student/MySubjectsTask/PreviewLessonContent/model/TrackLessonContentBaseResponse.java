/*
 * Jackson model for a response that carries only a "status" object, read into mResponseStatus,
 * which is reachable both directly and through the getter and setter. Any other key in the payload
 * is ignored.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TrackLessonContentBaseResponse extends UnusedPlaceholder {

    @JsonProperty("status")
    public StatusResponse mResponseStatus;

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }
}
