/*
 * Callback that delivers an assignment questions response to a view together with an Assignment,
 * alongside the inherited ErrorCallback methods.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;

public interface AssignmentQuestionsView extends ErrorCallback {
    void onAssignmentQuestions(GetAssignmentQuestionsRes questions,Assignment assignment);
}
