package com.norvaro.madrasatiApp.student.studentsmeeting.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisteredMeetingsStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
