package com.norvaro.madrasatiApp.student.calendar.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply to adding, updating or deleting an event: the event id and a status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddEventRes extends UnusedPlaceholder {
    private long results;
    public UploadEventStatus status;

    public long getResults() {
        return results;
    }

    public UploadEventStatus getStatus() {
        return status;
    }

}
