package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Status block of the evaluation reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateTeacherStatus extends UnusedPlaceholder {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
