package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply of sending an evaluation: the status and the stored evaluation's id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateTeacherModel extends UnusedPlaceholder {
    private EvaluateTeacherStatus status;
    private Object result;

    public EvaluateTeacherStatus getStatus() {
        return status;
    }

    public Object getResult() {
        return result;
    }
}
