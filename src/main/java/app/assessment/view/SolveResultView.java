/*
 * Callback that hands a view a SolveQuestionResponse, alongside the inherited ErrorCallback
 * methods.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;

public interface SolveResultView extends ErrorCallback {
    void onSolveResult(SolveQuestionResponse result);
}
