/*
 * Status part of the calendar replies: a success flag, a message and an optional upload result.
 */
package com.norvaro.madrasatiApp.student.calendar.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.principle.schoolAds.model.AddFileResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadEventStatus extends UnusedPlaceholder {
    /**
     * Primitive, so a reply without success reads as false.
     */
    private boolean success;
    /**
     * Public and also behind accessors, so it can be written either way.
     */
    public String message;
    private AddFileResponse data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AddFileResponse getData() {
        return data;
    }

    public void setData(AddFileResponse data) {
        this.data = data;
    }
}
