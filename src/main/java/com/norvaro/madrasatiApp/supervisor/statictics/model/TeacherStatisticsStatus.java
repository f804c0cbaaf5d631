package com.norvaro.madrasatiApp.supervisor.statictics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of the teacher statistics reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherStatisticsStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
