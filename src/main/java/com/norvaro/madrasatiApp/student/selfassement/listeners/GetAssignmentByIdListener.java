/*
 * Callback for an assignment-questions request, receiving a GetAssignmentQuestionsRes together
 * with an Assignment on success.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;

public interface GetAssignmentByIdListener extends BaseApiListener {

    void geAssignmentQuestionsSuccess(GetAssignmentQuestionsRes questionsResponse, Assignment assignment);
}
