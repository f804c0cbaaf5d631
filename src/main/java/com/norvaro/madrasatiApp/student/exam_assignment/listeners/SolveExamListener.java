/*
 * Callback for a solve-exam request; it reuses the VerifyAssignmentResponse type for the exam
 * result.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

public interface SolveExamListener  extends BaseApiListener {
    void solveExamSuccess(VerifyAssignmentResponse verifyExamResponse);
}
