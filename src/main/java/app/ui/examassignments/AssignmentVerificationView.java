/*
 * Screen contract that receives an assignment verification response as a result to display; errors
 * use the inherited callback.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

public interface AssignmentVerificationView extends ErrorCallback {
    void showVerificationResult(VerifyAssignmentResponse response);
}
