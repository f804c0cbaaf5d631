package com.norvaro.madrasatiApp.supervisor.teachers.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of a recommendation reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecomendTeacherStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
