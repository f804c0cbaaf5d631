package com.norvaro.madrasatiApp.supervisor.teacherProfile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of a profile reply. success is a Boolean, so it is null when the key is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherProfileStatus extends UnusedPlaceholder {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
