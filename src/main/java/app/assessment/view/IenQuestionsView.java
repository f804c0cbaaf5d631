/*
 * Callback that delivers a list of IenQuestion items to a view, alongside the inherited
 * ErrorCallback methods.
 */
package app.assessment.view;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public interface IenQuestionsView extends ErrorCallback {
    void onIenQuestions(List<QuestionsAnswerModel.IenQuestion> ienQuestions);
}
