package com.norvaro.madrasatiApp.student.calendar.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply of the event details: the event as it was saved.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenEventRes extends UnusedPlaceholder {
    private AddEventReq results;
    private UploadEventStatus status;

    public AddEventReq getResults() {
        return results;
    }

    public UploadEventStatus getStatus() {
        return status;
    }

}
