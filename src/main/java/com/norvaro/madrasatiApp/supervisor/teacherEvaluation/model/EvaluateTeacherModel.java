package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.ReplyStatus;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * Reply of sending an evaluation: the status and the stored evaluation's id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateTeacherModel extends UnusedPlaceholder {
    private ReplyStatus status;
    private Object result;

    public ReplyStatus getStatus() {
        return status;
    }

    public Object getResult() {
        return result;
    }
}
