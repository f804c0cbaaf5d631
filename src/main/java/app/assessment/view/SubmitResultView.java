/*
 * Callback with two entry points: one delivers AssignmentResults, the other a Status from the
 * login package.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.exam_assignment.model.AssignmentResults;

public interface SubmitResultView extends ErrorCallback {
    void onSubmitResult(AssignmentResults results);
    void onStatus(Status status);
}
