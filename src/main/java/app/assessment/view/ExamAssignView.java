/*
 * Callback that hands a view a string key, a list of LmsQuestion items and a ParentExamAssign in a
 * single call.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public interface ExamAssignView extends ErrorCallback {
    void onExamAssign(String key, List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign examAssign);
}
