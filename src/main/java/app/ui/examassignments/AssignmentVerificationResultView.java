/*
 * Screen contract that is given an assignment verification response and shows its status; errors
 * use the inherited callback.
 */
package app.ui.examassignments;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;

public interface AssignmentVerificationResultView extends ErrorCallback {
    void showVerificationStatus(VerifyAssignmentResponse response);
}
