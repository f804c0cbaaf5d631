/*
 * Callback for a quiz-solving request whose success method receives a SolveQuestionResponse.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;

public interface SolveQuizListener extends BaseApiListener {
    void solveQuizSuccess(SolveQuestionResponse solveQuizResponse);

}
