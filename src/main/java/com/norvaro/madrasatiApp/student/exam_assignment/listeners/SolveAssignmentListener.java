/*
 * Callback for a solve-assignment request, handing the resulting VerifyAssignmentResponse to the
 * implementer on success.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

public interface SolveAssignmentListener extends BaseApiListener {
    void solveAssignmentSuccess(VerifyAssignmentResponse verifyAssignmentResponse);
}
