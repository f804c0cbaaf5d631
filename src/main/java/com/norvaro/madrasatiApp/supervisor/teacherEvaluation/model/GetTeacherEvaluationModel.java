/*
 * Response wrapper for the teacher evaluations list. It pairs the result payload (the list and its
 * paging info) with the request status.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class GetTeacherEvaluationModel extends UnusedPlaceholder {

    private TeacherEvaluationResult result;
    private TeacherEvaluationStatus status;

    public TeacherEvaluationResult getResult() {
        return result;
    }

    public TeacherEvaluationStatus getStatus() {
        return status;
    }

    public void setResult(TeacherEvaluationResult result) {
        this.result = result;
    }

    public void setStatus(TeacherEvaluationStatus status) {
        this.status = status;
    }

}
