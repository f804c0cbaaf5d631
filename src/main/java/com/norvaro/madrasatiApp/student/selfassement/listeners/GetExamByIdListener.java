/*
 * Callback for an exam-questions request, receiving a list of LmsQuestion items together with a
 * ParentExamAssign on success.
 */
package com.norvaro.madrasatiApp.student.selfassement.listeners;

import com.norvaro.madrasatiApp.common.controller.BaseApiListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public interface GetExamByIdListener  extends BaseApiListener {
    void getExamQuestionsSuccess(List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign parentExamAssign);
}
